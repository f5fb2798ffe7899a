/*
 * Shows the terms and conditions page in a DiariosWebView, with a progress bar and
 * pull-to-refresh. The page address is built from the device language and a 0 or 1 dark mode flag.
 * The inner chrome client and web view client keep the progress bar, the refresh spinner and the
 * error page in step with page loading. When started with INTENT_SHOULD_ACCEPT_TERMS, a bottom bar
 * appears whose accept item stores the configuration's terms version and starts SplashActivity
 * again. Otherwise the bar is hidden and the screen is read-only.
 */
package com.nordetra.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.ui.views.DiariosWebView;
import com.tachanfil.diariosuruguayos.R;

import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;
import app.helpers.DarkModeUtils;
import app.helpers.LanguageUtils;

import repositories.ConfiguracionRepository;

import javax.inject.Inject;

public class TerminosActivity extends DiariosActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Inject
    public AnalyticsTracker screenTracker;
    @Inject
    public ConfiguracionRepository configuracionRepository;
    @Inject
    public AppPreferences settingsStore;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public DiariosWebView webView;

    public class TermsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar reappears only for a partial load and hides once progress reaches 100.
            if (newProgress < 100 && TerminosActivity.this.progressBar.getVisibility() == View.GONE) {
                TerminosActivity.this.progressBar.setVisibility(View.VISIBLE);
            }
            TerminosActivity.this.progressBar.setProgress(newProgress);
            // At 100 the bar is hidden right after its progress is set, so a finished load leaves
            // it gone.
            if (newProgress == 100) {
                TerminosActivity.this.progressBar.setVisibility(View.GONE);
            }
        }
    }

    public class TermsWebViewClient extends WebViewClient {
        public TermsWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clears both indicators, which ends a pull-to-refresh as well as a first load.
            TerminosActivity.this.progressBar.setVisibility(View.GONE);
            TerminosActivity.this.swipeRefresh.setRefreshing(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Opaque white replaces the transparent background set in onCreate while a page loads.
            TerminosActivity.this.webView.setBackgroundColor(Color.WHITE);
            TerminosActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // A failed image or script leaves the page as it is; only the page itself failing
            // shows the error page.
            if (!request.isForMainFrame()) {
                return;
            }
            try {
                // Stopping can throw inside the view; that is ignored so the error page is still
                // shown.
                TerminosActivity.this.webView.stopLoading();
            } catch (Exception e) {
            }
            // Steps back to the last good page, if there is one, before the error page is drawn
            // over it.
            if (TerminosActivity.this.webView.canGoBack()) {
                TerminosActivity.this.webView.goBack();
            }
            TerminosActivity.this.webView.showErrorPage();
        }

        /**
         * Returning true keeps the WebView from loading the URL. Links beginning with the
         * deep_schema1 string followed by "://" are sent out as a view intent for whichever app
         * handles that scheme, and every other URL loads in place.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            if (url.startsWith(TerminosActivity.this.getString(R.string.deep_schema1) + "://")) {
                result = true;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                TerminosActivity.this.startActivity(intent);
            }
            return result;
        }

        /**
         * Request-based overload with the same rule; it also checks for a null request or URL
         * before comparing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean result = false;
            if (request != null && request.getUrl() != null && request.getUrl().toString().startsWith(TerminosActivity.this.getString(R.string.deep_schema1) + "://")) {
                result = true;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(request.getUrl().toString()));
                TerminosActivity.this.startActivity(intent);
            }
            return result;
        }
    }

    /**
     * Called at the end of setupWebView, so its false values for wide viewport and overview mode
     * replace the true values set there.
     */
    public final void configureWebSettings() {
        this.webView.getSettings().setUserAgentString("");
        this.webView.getSettings().setUseWideViewPort(false);
        this.webView.getSettings().setLoadWithOverviewMode(false);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setDisplayZoomControls(false);
    }

    /**
     * Both clients are attached before loadUrl, so the first page start and its progress reach the
     * progress bar.
     */
    public final void setupWebView(String url) {
        this.webView.setWebViewClient(new TermsWebViewClient());
        this.webView.setWebChromeClient(new TermsChromeClient());
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setSaveFormData(false);
        // Links that target a new window open in this view, as no chrome client creates windows.
        this.webView.getSettings().setSupportMultipleWindows(false);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        configureWebSettings();
        this.webView.loadUrl(url);
    }

    @Override
    public void onRefresh() {
        // An about:blank page is replaced by a fresh load of the terms address with the current
        // language and theme, since reloading would only reload the blank page. Any other page is
        // simply reloaded.
        if (this.webView.getUrl().equals("about:blank")) {
            int theme = DarkModeUtils.isDarkModeEnabled(this) ? 1 : 0;
            this.webView.loadUrl("https://terms.newsapp.example/URU/" + LanguageUtils.getDeviceLanguage() + "?darkMode=" + theme);
            return;
        }
        this.webView.reload();
    }

    @Override
    public void onBackPressed() {
        // Back goes through onNavigateBack so that it uses the reverse slide animation.
        onNavigateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_vista_terms);
        // Read before the bottom bar is set up; it defaults to false, which gives the read-only
        // mode.
        boolean shouldAccept = getIntent().getBooleanExtra("INTENT_SHOULD_ACCEPT_TERMS", false);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);
        Toolbar toolbar = findViewById(R.id.toolbar_vista_diario);
        setupToolbar(toolbar, R.drawable.ic_action_back);
        this.progressBar = findViewById(R.id.pb_diario);
        // Tints the progress drawable with the accent colour using SRC_IN.
        this.progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_accent), PorterDuff.Mode.SRC_IN);
        this.webView = findViewById(R.id.wv_sitio);
        // Stays transparent until the first page starts, when onPageStarted turns it white.
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.swipeRefresh = findViewById(R.id.srl_diario);
        this.swipeRefresh.setOnRefreshListener(this);
        BottomNavigationView bottomBar = findViewById(R.id.bottomBar);
        bottomBar.inflateMenu(R.menu.menu_terms);
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Accepting copies the first configuration row's terms version into preferences,
                // so SplashActivity's checkTermsOutdated then returns false and routes to the main
                // menu.
                if (item.getItemId() == R.id.terms_accept) {
                    Configuracion configuracion = TerminosActivity.this.configuracionRepository.findAll().get(0);
                    TerminosActivity.this.settingsStore.setTermsVersion(configuracion.getTermsVersion());
                    Intent splashIntent = new Intent(TerminosActivity.this, SplashActivity.class);
                    TerminosActivity.this.startActivity(splashIntent);
                }
                // Every item closes this screen; items other than accept close it without storing
                // a version, so the terms remain unaccepted.
                TerminosActivity.this.finish();
                // Returning false leaves the tapped item unselected in the bar.
                return false;
            }
        });
        if (shouldAccept) {
            // The close icon replaces the back arrow while acceptance is required.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        // 1 when dark mode is on and 0 otherwise, passed to the page as its darkMode query value.
        final int theme = DarkModeUtils.isDarkModeEnabled(this) ? 1 : 0;
        setupWebView("https://terms.newsapp.example/URU/" + LanguageUtils.getDeviceLanguage() + "?darkMode=" + theme);
    }

    @Override
    public void onDestroy() {
        // The view is destroyed before super.onDestroy; the null check covers an activity that
        // never reached findViewById.
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.screenTracker.setScreen(this, "Terminos_y_Condiciones");
    }

    @Override
    public void onNavigateBack() {
        // The reverse slide pair undoes the enter_from_right and exit_to_left animation played in
        // onCreate.
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
