/*
 * Shows a web page of newspaper covers in the view found at R.id.wv_sitio. onCreateView injects
 * dependencies, builds the page URL from AppConfig.coversUrl with the device language and a 0/1
 * dark-mode flag, and loadPage applies the clients and settings before loading it. WebClient
 * passes URLs in the app's own link scheme to an ACTION_VIEW intent and, on a main-frame failure,
 * steps back and calls showErrorPage. The refresh menu item calls reload, which loads the same
 * kind of URL without applying the settings again.
 */
package com.nordetra.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.helpers.AppConfig;
import app.helpers.DarkModeUtils;
import app.helpers.LanguageUtils;

import com.nordetra.DiariosApplication;
import com.nordetra.ui.views.DiariosWebView;
import com.tachanfil.diariosuruguayos.R;

public class CoversFragment extends Fragment {

    public DiariosWebView webView;

    public AnalyticsTracker tracker;

    /**
     * Both shouldOverrideUrlLoading variants apply the same rule: a URL in the
     * R.string.deep_schema1 scheme starts an activity carrying a "toolbarIconId" extra, and
     * returning true stops the WebView from loading it itself; false lets any other URL load in
     * place.
     */
    private class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView webView, @NonNull String url) {
            // getString and startActivity need the fragment to be attached, so a detached fragment
            // lets every URL load in the view.
            if (isAdded()) {
                if (url.startsWith(getString(R.string.deep_schema1) + "://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.putExtra("toolbarIconId", R.drawable.ic_action_back);
                    startActivity(intent);
                    return true;
                }
            }
            return false;
        }

        /**
         * The WebView calls this variant on API 24 and later, and the String one on older
         * versions, so both must keep the same scheme check.
         */
        @RequiresApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView webView, @NonNull WebResourceRequest request){
            if (isAdded()){
                if (request != null && request.getUrl() != null) {
                    if (request.getUrl().toString().startsWith(getString(R.string.deep_schema1) + "://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(request.getUrl().toString()));
                        intent.putExtra("toolbarIconId", R.drawable.ic_action_back);
                        startActivity(intent);
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            // A failed image or script leaves the page as it is; only the page itself failing
            // shows the error view.
            if (!request.isForMainFrame()) {
                return;
            }
            try {
                getWebView(CoversFragment.this).stopLoading();
            } catch (Exception ignore) {

            }
            // Going back first leaves the last page that loaded in the history before the error
            // page is shown over it.
            if (getWebView(CoversFragment.this).canGoBack()) {
                getWebView(CoversFragment.this).goBack();
            }

            getWebView(CoversFragment.this).showErrorPage();
        }
    }

    public static DiariosWebView getWebView(@NonNull CoversFragment fragment) {
        return fragment.webView;
    }

    /**
     * Must run after webView is assigned; it installs new clients each call, so calling it again
     * replaces any earlier WebClient.
     */
    private void loadPage(@NonNull String url) {

        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new WebChromeClient());

        // General settings
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(false);
        // Links that target a new window open in this view, as no chrome client creates windows.
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // User agent and zoom
        this.configureWebView();

        // configureWebView runs after the general settings, so its values win if the two ever
        // differ.
        webView.loadUrl(url);
    }

    /**
     * Rebuilds the URL the same way onCreateView does; both must change together. For example, a
     * dark theme with language "es" appends "&lang=es&darkMode=1". The "&" assumes coversUrl
     * already ends in a query string.
     */
    public void reload() {
        boolean isDark = DarkModeUtils.isDarkModeEnabled(getContext());
        int darkMode = isDark ? 1 : 0;
        webView.loadUrl(AppConfig.coversUrl + "&lang=" + LanguageUtils.getDeviceLanguage() +  "&darkMode=" + darkMode);
    }

    /**
     * Sets a fixed desktop-browser user agent string and turns on zoom, both pinch gestures and
     * the on-screen buttons.
     */
    public final void configureWebView() {
        webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);

        // allow pinch to zoom
        webView.getSettings().setBuiltInZoomControls(true);

        // show the on-screen zoom controls
        webView.getSettings().setDisplayZoomControls(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Dependency injection happens here, so tracker is set before onResume uses it.
        View rootView = inflater.inflate(R.layout.fragment_covers, container, false);

        (((DiariosApplication) getActivity().getApplication()).getAppComponent()).inject(this);

        this.webView = rootView.findViewById(R.id.wv_sitio);
        this.webView.setBackgroundColor(Color.TRANSPARENT);

        boolean isDark = DarkModeUtils.isDarkModeEnabled(getContext());
        int darkMode = isDark ? 1 : 0;
        this.loadPage(AppConfig.coversUrl + "&lang=" + LanguageUtils.getDeviceLanguage() +  "&darkMode=" + darkMode);

        return rootView;
    }

    @Override
    public void onPause() {

        // webView is null until onCreateView has run, hence the check in both lifecycle methods.
        if (this.webView != null) {
            this.webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.setScreen(getActivity(), "Portadas");
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initializing the MenuProvider
        MenuHost menuHost = getActivity();
        if (menuHost != null) {
            menuHost.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                    // Clearing first drops items other providers added, so only menu_covers shows
                    // while this view exists; the provider goes away with the view lifecycle
                    // owner.
                    menu.clear();
                    menuInflater.inflate(R.menu.menu_covers, menu);
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    int id = menuItem.getItemId();
                    if (id == R.id.i_refresh) {
                        reload();
                        return true;
                    }
                    return false;
                }
            }, getViewLifecycleOwner());
        }

    }
}
