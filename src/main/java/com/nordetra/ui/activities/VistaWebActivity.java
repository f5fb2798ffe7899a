/*
 * Shows an arbitrary web page in a WebView, with a bottom bar for favorites, sharing and opening
 * in an external browser, plus a banner ad, interstitial ads, adjustable text zoom, in-page search
 * and popup windows. openUrl sends a URL whose host belongs to a known Diario to the newspaper
 * view and opens any other URL here. onCreate reads the URL from saved state or the intent,
 * injects dependencies, loads the configuration, builds the views and loads the page; ad setup
 * follows half a second later. The WebViewClient keeps currentUrl, the favorite marker and the
 * back and forward items in step with navigation, and blocks ad requests when ads are disabled.
 * The chrome client creates and tears down the popup WebView and dialog, which it shares with
 * onDestroy and the render-crash handler. Back navigation first walks the WebView history, then
 * may show an interstitial, and then finishes or goes home.
 */
package com.nordetra.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Favorite;
import com.nordetra.ui.views.HideToolbarWrapper;
import com.nordetra.ui.views.NewsstandView;
import com.nordetra.ui.views.RelatedArticleView;
import com.tachanfil.diariosuruguayos.R;

import app.analytics.AdProvider;
import app.analytics.AnalyticsTracker;

import app.helpers.AppConfig;
import app.helpers.AppPreferences;
import app.helpers.DarkModeUtils;
import app.helpers.ExternalIntentFactory;
import app.helpers.FavoriteSaver;
import app.helpers.LanguageUtils;
import helpers.ShareTextBuilder;
import helpers.SwipeDetector;

import ads.BannerAd;
import ads.InterstitialAd;

import config.AppFlags;

import mappers.ConfiguracionMapper;
import mappers.FavoriteMapper;

import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.FavoriteRepository;
import repositories.IdiomaRepository;

import navigation.NavigationHelper;

import listeners.NewsstandActionListener;

import dto.ConfiguracionResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Also acts as the pull-to-refresh listener, and onRefresh reloads the page.
 */
public class VistaWebActivity extends DiariosActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to null once destroyed in onDestroy or removeAndDestroyWebView, so the helpers that may
     * run afterwards check it for null.
     */
    private WebView webView;
    /**
     * URL taken from the intent extra or saved state; getCurrentUrl falls back to it until a page
     * event sets currentUrl.
     */
    private String initialUrl;
    /**
     * Updated only by page events of the main WebView, never by the popup, so sharing and
     * favorites act on the page the user sees.
     */
    private String currentUrl;
    /**
     * Chooses between finishing and going home in finishWithTransition, and is saved across
     * recreation.
     */
    private boolean fromFavorites = false;
    private NewsstandView bottomBar;
    private GestureDetector swipeDetector;
    private ProgressBar progressBar;
    /**
     * Latch that lets one touch gesture change the bar visibility at most once; it is cleared on
     * ACTION_UP or ACTION_CANCEL.
     */
    private boolean isScrolling=false;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Captured in onCreateOptionsMenu and null before then, which is why the menu-item updaters
     * check it.
     */
    private Menu menu;
    /**
     * True after the first submit has started a search, so later submits step to the next match;
     * any text change clears it.
     */
    private boolean searchActive = false;
    /**
     * Popup window state set in onCreateWindow and cleared by resetPopup, onCloseWindow and
     * dismissPopupAndDestroy.
     */
    private WebView popupWebView;
    private AlertDialog popupDialog;
    private RelatedArticleView relatedArticleView;

    @Inject
    public AppPreferences displayPreferences;
    @Inject
    public ExternalIntentFactory externalIntentFactory;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public AdProvider adProvider;
    @Inject
    public FavoriteRepository favoriteRepository;
    @Inject
    public FavoriteMapper sessionManager;
  //  Propiedades para ahorrar consultas a la BD
    private Configuracion configuracion = null;
    /**
     * Substrings read from the configuration; when ads are disabled, any request URL containing
     * one of them gets an empty response.
     */
    private List adWords = new ArrayList<>();
    /**
     * Application context, used to build the popup WebView.
     */
    private Context appContext;

    // Layout opción cambiar proporción fuente
    private LinearLayout optionsLinearLayout;
    private SeekBar fontSizeSeekBar;
    private ImageView closeFontOptionImageView;

    private BannerAd bannerAd;
    private InterstitialAd interstitialAd;
    @Inject
    public IdiomaRepository idiomaRepository;
    @Inject
    public ConfiguracionRepository configuracionRepository;
    @Inject
    public ConfiguracionMapper configuracionMapper;
    private HideToolbarWrapper hideToolbarWrapper;

    /**
     * Last visibility the scroll gesture gave the bottom bar.
     */
    private int bottomBarVisibility;
    /**
     * Bound to the thread that creates the activity, so the delayed ad setup runs on the main
     * thread.
     */
    private final Handler adSetupHandler = new Handler();

    /**
     * Same as the three-argument form with fromFavorites false.
     */
    public static void openUrl(Context context, String url) {
        openUrl(context, url, false);
    }

    // Abre la URL en la vista del diario si su host pertenece a un diario conocido; si no, en esta actividad
    public static void openUrl(Context context, String url, boolean fromFavorites) {
        // Host lookup decides the target screen; a null result means the URL is opened in this
        // activity.
        Diario diario = new DiarioRepository().findByHost(Uri.parse(url).getHost());
        if (diario != null) {
            try {
                Intent intent = new Intent(context, VistaDiarioActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("deeplink://breakingnews?codigo=" + diario.getId() + "&url="
                        + URLEncoder.encode(url, "utf-8")));
                intent.putExtra("toolbarIconId", R.drawable.ic_action_back);
                intent.putExtra("IntentFromFavorites", fromFavorites);
                context.startActivity(intent);
            } catch (Exception e) {
                // If encoding or starting the newspaper view fails, diario is cleared so the block
                // below opens the URL here instead.
                diario = null;
            }
        }
        if (diario == null) {
            Intent intent = new Intent(context, VistaWebActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("IntentWebUrl", url);
            intent.putExtra("toolbarIconId", R.drawable.ic_action_back);
            intent.putExtra("IntentFromFavorites", fromFavorites);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state wins over the intent, so a recreated activity reopens the last URL stored by
        // onSaveInstanceState rather than the one it was first started with.
        Bundle intentExtras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        this.readIntentExtras(intentExtras);

        super.onCreate(savedInstanceState);

        appContext = getApplicationContext();
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);
        this.cargarConfiguracion();
        // The ad word list is fixed for this activity's lifetime; later configuration changes are
        // not picked up.
        this.adWords = Arrays.asList(configuracion.getAdsWordsArray());

        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_vista_diario);
        this.setupToolbar(findViewById(R.id.toolbar_vista_diario), R.drawable.ic_action_back);
        this.setTitle(null);

        this.hideToolbarWrapper = findViewById(R.id.hide_toolbar_wrapper);

        this.progressBar = findViewById(R.id.pb_diario);
        this.progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_accent), android.graphics.PorterDuff.Mode.SRC_IN);

        // Se obtienen los links relacionados a los objetos de los controles para su posterior uso
        this.optionsLinearLayout = findViewById(R.id.ll_opcion_proporcion_fuente);
        this.fontSizeSeekBar = findViewById(R.id.sb_proporcion_fuente);
        // Set before setupListeners attaches the seek bar listener, so this does not change the
        // text zoom; the zoom changes only when the user moves the bar.
        this.fontSizeSeekBar.setProgress(AppConfig.fontProportionDefault);
        this.closeFontOptionImageView = findViewById(R.id.iv_cerrar_opcion_proporcion_fuente);

        this.webView = findViewById(R.id.wv_sitio);
        // Transparent until onPageStarted swaps in the page background drawable.
        this.webView.setBackgroundColor(Color.TRANSPARENT);

        this.swipeRefreshLayout = findViewById(R.id.srl_diario);
        this.swipeRefreshLayout.setOnRefreshListener(this);

        this.bottomBar = findViewById(R.id.ll_web_view_bottom_bar);
        this.relatedArticleView = findViewById(R.id.related_article);

        // Each opening of this screen adds one to the interstitial counter, which the loaders
        // compare with the configured gap; e.g. with a gap of 3 and a stored count of 2, the count
        // becomes 3 and 3 >= 3 lets the interstitials load.
        this.displayPreferences.setInterAdQuantity(this.displayPreferences.getInterAdQuantity() + 1);

        // Applies the keep-screen-on preference to this window.
        updateKeepScreenOn();

        // Ad setup is delayed by 500 ms on the main thread, so bannerAd and interstitialAd stay
        // null until then, and the null checks in onResume, onPause and onDestroy cover that
        // window. onDestroy drops the setup if it has not run yet.
        this.adSetupHandler.postDelayed(new Runnable() {
            public void run() {
                updateBannerAd();
                loadInterstitialBack();
                loadInterstitialIn();
            }
        }, 500);

        // The page loads before the bottom bar listener and gestures are set; the bar view itself
        // was already found above, so page events can update it.
        this.loadWebPage(initialUrl);
        this.setupBottomBarAndGestures();
        this.setupListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by onCreate through readIntentExtras when the activity is recreated.
        outState.putString("IntentWebUrl", getCurrentUrl());
        outState.putBoolean("IntentFromFavorites", this.fromFavorites);
    }

    private void setupListeners() {
        // Text zoom changes only through this listener.
        this.fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Text zoom is the base zoom plus the seek value, with 0 mapped to 1 so the zoom
                // never equals the bare base; with a base of 100, seek 0 gives 101 and seek 20
                // gives 120.
                int seekValue = AppConfig.textZoomBase+(progress==0?1:progress);
                webView.getSettings().setTextZoom(seekValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The close icon hides the font panel and restores the toolbar area it replaced.
        this.closeFontOptionImageView.setOnClickListener(this::hideFontSizeOptions);
    }

    private void setupBottomBarAndGestures() {
        // The bar handle is hidden on this screen.
        this.bottomBar.setHandlerVisibility(View.GONE);
        this.bottomBar.setOnNewsstandActionSelectedListener(new NewsstandActionListener() {
            @Override
            public void onExternalBrowserSelected() {
                openInExternalBrowser(null);
            }

            @Override
            public void onShareSelected() {
                shareUrl();
            }

            @Override
            public void onAddFavoriteSelected() {
                toggleFavorite();
            }
        });
        this.bottomBarVisibility = View.VISIBLE;

        SwipeDetector swipeGestureListener = new SwipeDetector();
        swipeGestureListener.setListener(new SwipeDetector.Listener() {
            @Override
            public void onScroll(float velocity) {

                // Threshold of 11 dp converted to pixels on each call, so it scales with screen
                // density; e.g. at a density of 2.0 it is 22 px.
                float swipeThreshold = DarkModeUtils.dpToPx(11.0F, VistaWebActivity.this);

                if( !isScrolling ) {
                    // A value below minus the threshold shows both bars, one above the threshold
                    // hides them, and values in between leave them as they are.
                    if ( velocity < -swipeThreshold) {
                        isScrolling=true;
                        bottomBarVisibility=View.VISIBLE;
                        bottomBar.setVisibilityByScroll(bottomBarVisibility);
                        hideToolbarWrapper.show();
                    } else if ( velocity > swipeThreshold) {
                        isScrolling=true;
                        bottomBarVisibility=View.GONE;
                        bottomBar.setVisibilityByScroll(bottomBarVisibility);
                        hideToolbarWrapper.hide();
                    }
                }
            }
            @Override
            public void onFling(float velocity) {

                // Flings are stronger gestures than scrolls: below -2100 the WebView goes forward,
                // above 2100 it goes back, and anything in between does nothing.
                int swipeVelocityThreshold = 2100;

               if ( velocity < -swipeVelocityThreshold) {
                    VistaWebActivity.this.goForwardInWebView();
                } else if ( velocity > swipeVelocityThreshold) {
                    VistaWebActivity.this.goBackInWebView();
                }
            }
            @Override
            public void onDown(float velocity) {}
        });
        swipeDetector = new GestureDetector(this, swipeGestureListener);

        // The listener returns false so the WebView still receives every event and scrolls
        // normally; the detector only observes.
        this.webView.setOnTouchListener((view,motionEvent)->{
            int eventAction = motionEvent.getAction();

            // Si se deja de flinguear
            if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
               // Clearing the latch here re-arms onScroll for the next gesture.
               isScrolling=false;
            }

            // Se detecta el fling
            swipeDetector.onTouchEvent(motionEvent);
            return false;
        });
    }

    /**
     * Each call installs fresh clients and settings, including when onRelatedArticleOpened loads a
     * new page in the same WebView.
     */
    private void loadWebPage(String url) {
        this.webView.setWebViewClient(new VistaWebViewClient());
        this.webView.setWebChromeClient(new VistaWebChromeClient());

        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setSaveFormData(false);
        // Multiple-window support is what routes window.open and target links to onCreateWindow in
        // the chrome client.
        this.webView.getSettings().setSupportMultipleWindows(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);


        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE , null);

        // Runs after the settings above, so its false values for wide viewport and overview mode
        // are the ones in effect.
        configureWebSettings();

        webView.loadUrl(url);
    }
    /**
     * Keeps the back interstitial in interstitialAd for onNavigateBack; any failure is swallowed
     * and leaves the field null, so leaving the screen then just finishes.
     */
    private void loadInterstitialBack() {
        try {
            // Solo se carga el anuncio si hubieron mas de x vistas
            if (this.displayPreferences.getInterAdQuantity() >= this.configuracion.getInterAdGap() && this.configuracion.getInterAdDetailBackEnabled()) {
                this.interstitialAd = this.adProvider.createAdController(this, this.configuracion.getInterAdDetailBack(), null,false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The inside interstitial is not stored; closing it sets the counter back to 0, which also
     * keeps onNavigateBack from showing another one until the count reaches the gap again.
     */
    private void loadInterstitialIn() {
        try {
            // Solo se carga el anuncio si hubieron mas de x vistas
            if (this.displayPreferences.getInterAdQuantity() >= this.configuracion.getInterAdGap() && this.configuracion.getInterAdDetailInEnabled()) {
                this.adProvider.createAdController(this, this.configuracion.getInterAdDetailIn(), new InterstitialAd.Listener() {
                    @Override
                    public void onAdClosed() {
                        VistaWebActivity.this.displayPreferences.setInterAdQuantity(0);

                    }
                }, true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same keys that openUrl puts in the intent and onSaveInstanceState writes, and
     * finishes when there is no bundle at all.
     */
    private void readIntentExtras(Bundle intentExtras) {
        if (intentExtras != null) {
            this.initialUrl = intentExtras.getString("IntentWebUrl");
            this.fromFavorites = intentExtras.getBoolean("IntentFromFavorites", false);
        } else {
            this.finish();
        }
    }

    /**
     * Replaces any previous banner, destroying it first so only one is live; runs at ad setup and
     * on configuration changes. When banner ads are disabled or in test mode the container is left
     * untouched, and any exception hides it.
     */
    private void updateBannerAd() {
        LinearLayout bannerLayout = findViewById(R.id.ll_content_banner_view);
        try {
            if (this.configuracion.getAdDetailEnabled() && !AppFlags.isTestMode) {
                if (this.bannerAd != null) {
                    this.bannerAd.destroy();
                }
                this.bannerAd = this.adProvider.createAd(this, this.configuracion.getAdDetail());
                bannerLayout.removeAllViews();
                bannerLayout.addView(bannerAd.getView());
            }
        } catch (Exception e) {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to initialUrl until a page event sets currentUrl, and stores it so later calls
     * return the same value.
     */
    private String getCurrentUrl() {
        if (this.currentUrl == null) {
            this.currentUrl = this.initialUrl;
        }
        return this.currentUrl;
    }

    private void updateFavoriteState(String url) {
        boolean isFavorite = false;
        if (url != null) {
            String alternateSchemeUrl = this.toggleScheme(url);
            isFavorite = this.favoriteRepository.countByUrl(url) > 0 || this.favoriteRepository.countByUrl(alternateSchemeUrl) > 0;
        }

        this.bottomBar.setCurrentUrlIsFavorite(isFavorite);
    }

    private void openInExternalBrowser(View source) {
        String url = getCurrentUrl();
        if (url != null) {
            Intent browserIntent = this.externalIntentFactory.createExternalBrowserIntent(url);

            if (browserIntent != null) {
                try {
                    this.startActivity(browserIntent);
                } catch (Exception e) {
                }
            }
        }
    }

    private void toggleFavorite() {

        String url = getCurrentUrl();
        // As in updateFavoriteState, a favorite saved under the other scheme (http or https)
        // counts too, and is the one removed.
        String savedUrl = url != null && favoriteRepository.countByUrl(url) == 0 ? toggleScheme(url) : url;
        if( favoriteRepository.countByUrl(savedUrl) == 0 ) {
            // The marker is set before saving, so it shows as favorite even if the save fails.
            bottomBar.setCurrentUrlIsFavorite(true);
            this.addFavorite();
        } else {
            // Delete failures are ignored and the marker still switches to not favorite.
            try {
                Favorite favoriteToDelete = favoriteRepository.findByUrl(savedUrl).get(0);
                favoriteRepository.delete(favoriteToDelete);
            } catch(Exception e){

            }

            bottomBar.setCurrentUrlIsFavorite(false);
        }
    }

    /**
     * Saves the current URL as shown, not its scheme-toggled form.
     */
    private void addFavorite() {

        String url = getCurrentUrl();
        if( url != null ) {
           FavoriteSaver.saveFavorite(favoriteRepository,url,null,analyticsTracker,sessionManager);
        }
    }

    /**
     * Builds the share text from the generic template of the app's supported language, and shares
     * nothing when the URL or the intent is null.
     */
    private void shareUrl() {
        String url = getCurrentUrl();

        if (url != null) {

            String idiomaApp = LanguageUtils.findSupportedLanguage(this.idiomaRepository);

            String shareMessage = ShareTextBuilder.build(idiomaRepository.findByLanguage(idiomaApp).getVistaSitioCompartirGenerico(),url,null, idiomaRepository, configuracionRepository);
            Intent shareIntent = this.externalIntentFactory.createShareIntent(this, shareMessage);

            if (shareIntent != null) {
                startActivity(shareIntent);
            }
        }
    }

    /**
     * Null-safe because webView is cleared after it is destroyed.
     */
    private boolean canGoBack() {
        return this.webView != null && this.webView.canGoBack();
    }

    private boolean canGoForward() {
        return this.webView != null && this.webView.canGoForward();
    }

    /**
     * Tints the icon and shows the item only while the history allows going back; runs on menu
     * creation, on each finished page and after goBackInWebView.
     */
    private void updateBackMenuItem() {
        if (this.menu != null) {
            MenuItem backMenuItem = this.menu.findItem(R.id.i_volver);
            backMenuItem.getIcon().setColorFilter(getResources().getColor(R.color.icon), PorterDuff.Mode.SRC_ATOP);
            backMenuItem.setVisible(this.canGoBack());
        }
    }

    private void updateForwardMenuItem() {
        if (this.menu != null) {
            MenuItem forwardMenuItem = this.menu.findItem(R.id.i_avanzar);
            forwardMenuItem.getIcon().setColorFilter(getResources().getColor(R.color.icon), PorterDuff.Mode.SRC_ATOP);
            forwardMenuItem.setVisible(this.canGoForward());
        }
    }

    /**
     * Adds or clears the flag so the setting follows the current preference.
     */
    private void updateKeepScreenOn() {
        if (displayPreferences.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Schedules a related-article fetch only when the configured timeout is positive, the user
     * preference is on and the page is not a site root; called for each finished main page.
     */
    private void scheduleRelatedArticle(String currentUrl) {
        int timeout = this.configuracion.getRelatedArticleTimeout();
        boolean suggestArticles = this.displayPreferences.isSuggestRelatedArticles();

        if (timeout > 0 && suggestArticles){

            if (!isHomePage(currentUrl)) {
                this.relatedArticleView.setOnRelatedArticleOpenedListener(this::onRelatedArticleOpened);
                this.relatedArticleView.scheduleFetch(currentUrl, timeout);
            }
        }
    }

    private boolean isHomePage(String url) {
        boolean isHomePage = false;
        try {
            URL pageUrl = new URL(url);
            String path = pageUrl.getPath();
            isHomePage = (path.equals("") || path.equals("/"));
        } catch(Exception e){
        }

        return isHomePage;
    }

    /**
     * A related article opens in the same WebView, counts as a new view toward the interstitial
     * gap and may show the inside interstitial.
     */
    private void onRelatedArticleOpened(String url){

        this.relatedArticleView.setVisibility(View.GONE);
        this.loadWebPage(url);
        this.displayPreferences.setInterAdQuantity(this.displayPreferences.getInterAdQuantity() + 1);
        this.loadInterstitialIn();

    }

    /**
     * On the first run the repository is empty, so it is seeded from the bundled JSON resource;
     * after that the first stored row is always the one used.
     */
    private void cargarConfiguracion() {
        if (this.configuracionRepository.findAll().size() == 0) {
            Gson gson = new Gson();
            InputStreamReader reader = new InputStreamReader(this.getResources().openRawResource(R.raw.configuracion));
            ConfiguracionResponse configuracionResponse = gson.fromJson(reader, ConfiguracionResponse.class);
            try {
                // The reader is closed before mapping, and a failed close is ignored.
                reader.close();
            } catch (IOException e) {
            }
            Configuracion configuracionParsed = this.configuracionMapper.map(configuracionResponse.getConfiguracionDto());
            this.configuracionRepository.save(configuracionParsed);
        }
        this.configuracion = this.configuracionRepository.findAll().get(0);
    }

    private void configureWebSettings() {

            this.webView.getSettings().setUserAgentString("");

            this.webView.getSettings().setUseWideViewPort(false);
            this.webView.getSettings().setLoadWithOverviewMode(false);
            this.webView.getSettings().setSupportZoom(false);
            this.webView.getSettings().setBuiltInZoomControls(false);
            this.webView.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads; onPageFinished stops the spinner.
        this.webView.reload();
    }

    @Override
    public void onBackPressed() {
        // WebView history comes first; only when it is empty does back leave the screen.
        if (canGoBack()) {
            VistaWebActivity.this.goBackInWebView();
        } else {
            this.onNavigateBack();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The banner is rebuilt when the activity handles a configuration change itself.
        this.updateBannerAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to analytics on every resume.
        this.analyticsTracker.setScreen(this, "VistaWebLinks");

        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Banner and WebView are paused before super.onPause.
        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }
        if (this.webView != null) {
            this.webView.onPause();
        }
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so the back and forward items can be updated later from page events.
        this.menu = menu;
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.vista_diario, menu);

        SearchView searchView =
                (SearchView) menu.findItem(R.id.i_opcion_buscar).getActionView();
        // Lets the search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getResources().getText(R.string.newspaper_view_option_search_placeholder));
        searchView.setSubmitButtonEnabled(true);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {

                if (!s.isEmpty()) {
                    // The first submit starts an asynchronous search; later submits with the same
                    // text step to the next match.
                    if( !searchActive ) {
                        findInPage(s);
                        searchActive = true;
                        try {
                            // setFindIsUp is looked up by reflection, and any failure is ignored,
                            // so the search still runs without it.
                            Method m = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                            m.invoke(webView, true);
                        } catch(Throwable ignored) {
                        }

                    } else {
                        webView.findNext(true);
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Emptying the field clears the highlights.
                if( s.isEmpty() ) {
                    try {
                        webView.clearMatches();
                        Method m = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                        m.invoke(webView, false);
                    } catch(Throwable ignored) {
                    }
                }
                // Any change to the text means the next submit starts a new search.
                searchActive = false;
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                try {
                    // Closing the search view clears the highlights.
                    webView.clearMatches();
                    Method m = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                    m.invoke(webView, false);
                } catch(Throwable ignored) {
                }
                return false;
            }
        });

        // Shows the history buttons according to the history at menu creation.
        updateBackMenuItem();
        updateForwardMenuItem();

        return true;
    }

    private void findInPage(String s) {
        webView.findAllAsync(s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.i_volver) {

            VistaWebActivity.this.goBackInWebView();
            return true;
        } else if (itemId == R.id.i_avanzar) {
            VistaWebActivity.this.goForwardInWebView();
            return true;
        } else if (itemId == R.id.i_opcion_buscar) {
            // The search item is handled by its action view.
            return true;
        } else if (itemId == R.id.i_opcion_proporcion_fuente) {
            // The font panel takes the place of the toolbar and progress bar until its close icon
            // is tapped.
            this.optionsLinearLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar_and_progress).setVisibility(View.GONE);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        this.adSetupHandler.removeCallbacksAndMessages(null);
        // Popup first, then ads, then the main WebView is detached from its parent before it is
        // destroyed and cleared.
        this.dismissPopupAndDestroy();
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
        if (this.webView != null && this.webView.getParent() != null) {
            ((ViewGroup)this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onNavigateBack() {
        if (this.interstitialAd != null) {
            // An interstitial is shown only if it is loaded and the counter has reached the gap.
            // Both closing and failure finish the screen, so the user always leaves.
            if (this.interstitialAd.isLoaded() && this.displayPreferences.getInterAdQuantity() >= this.configuracion.getInterAdGap()) {
                this.interstitialAd.setListener(new InterstitialAd.Listener() {
                    @Override
                    public void onAdClosed() {
                        finishWithTransition();
                    }

                    @Override
                    public void onAdFailed() {
                        finishWithTransition();
                    }
                });
                // The counter is reset before showing, so the next views start counting from 0.
                this.displayPreferences.setInterAdQuantity(0);
                this.interstitialAd.show(this);
            } else {
                this.finishWithTransition();
            }
        } else {
            this.finishWithTransition();
        }
    }

    private void finishWithTransition() {
        // Started from favorites, the screen just finishes back to it; otherwise it goes home. The
        // exit animation mirrors the entering one.
        if (this.fromFavorites) {
            finish();
        } else {
            NavigationHelper.goHome(this);
        }
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private String toggleScheme(String url) {
        if (url.contains("http://")) {
            return url.replace("http://", "https://");
        }

        if (url.contains("https://")) {
            return url.replace("https://", "http://");
        }

        return url;
    }

    private void goBackInWebView() {
        this.webView.goBack();
        // Only the back item is refreshed here; both items are refreshed again when the page
        // finishes.
        this.updateBackMenuItem();
    }

    private void goForwardInWebView() {
        this.webView.goForward();
        this.updateForwardMenuItem();
    }

    private void dismissPopupAndDestroy() {
        // Acts only while a popup dialog exists, and errors from destroying the popup WebView are
        // ignored.
        if (this.popupDialog != null) {
            this.popupDialog.dismiss();
            try {
                if (this.popupWebView != null) {
                    this.popupWebView.destroy();
                }
            } catch (Exception e) {
            }
            this.popupDialog = null;
            this.popupWebView = null;
        }
    }

    private void removeAndDestroyWebView() {
        // After the renderer is gone the WebView is unusable, so it is detached, destroyed,
        // cleared and the activity closed; this happens only while it still has a parent.
        if (this.webView != null && this.webView.getParent() != null) {
            ((ViewGroup)this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
            this.finish();
        }
    }

    private void hideFontSizeOptions(View cancelButton) {
        // Reverses the switch made by the font option in onOptionsItemSelected.
        findViewById(R.id.toolbar_and_progress).setVisibility(View.VISIBLE);
        this.optionsLinearLayout.setVisibility(View.GONE);
    }

    //***************************************************************************************
    // Clientes asociados al componente de WebView
    //***************************************************************************************

    private class VistaWebViewClient extends WebViewClient {

        /**
         * Instances serve both the main and the popup WebView, which is why the handlers compare
         * view with webView.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Reloads do not change the favorite state, so only new history entries refresh it;
            // the popup's pages leave the main screen's state alone.
            if( url != null && !isReload && view == webView) {
                updateFavoriteState(url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Matching requests get an empty text/html response in place of the real one, and only
            // while ads are disabled in the configuration.
            if( !configuracion.getAdsEnabled() ) {
                if( request.getUrl() != null ) {
                    if (isBlockedUrl(request.getUrl().toString())) {
                        byte[] emptyResponse = new byte[0];
                        InputStream emptyResponseStream = new ByteArrayInputStream(emptyResponse);
                        return new WebResourceResponse("text/html", "UTF-8", emptyResponseStream);
                    }
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        private boolean isBlockedUrl(String url) {
            // Plain substring test against every configured word.
            for( Object adWord : adWords ) {
                if( url != null && url.contains((String)adWord) ) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Both history items are refreshed after each finished load.
            VistaWebActivity.this.updateBackMenuItem();
            VistaWebActivity.this.updateForwardMenuItem();

            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);
            VistaWebActivity.this.swipeRefreshLayout.setRefreshing(false);
            // Se comprueba si la configuración del ocultamiento de fotos está on/off
            if (VistaWebActivity.this.configuracion.getCaretaEnabled() && !AppFlags.isTestMode) {
                // The script hides every img element with display none; it runs after every
                // finished load in whichever view fired it, the popup included.
                String jsoDiario = "javascript:(function(){ var imgs=document.getElementsByTagName(" +
                        "'img'); for(i=0;i<imgs.length;i++) { imgs[i].style.display='none'; } })()";
                view.loadUrl(jsoDiario);
            }

            // Only the main view records the URL and schedules a related article.
            if( url != null && view == webView ) {
                currentUrl = url;
                scheduleRelatedArticle(currentUrl);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if(webView != null){
                webView.setBackgroundResource(R.drawable.bg_webview);
            }
            // Popup pages do not change currentUrl or the favorite marker.
            if (view == webView) {
                currentUrl = url;
                updateFavoriteState(currentUrl);
            }
            // Both bars reappear on every page start, undoing a scroll hide.
            bottomBar.show();
            hideToolbarWrapper.show();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Las URL que no son http se abren con una aplicación externa
            if (url != null && !url.startsWith("http")) {
                // Stops the load so the WebView does not try to open the scheme itself.
                if( view != null ){
                    view.stopLoading();
                }
                VistaWebActivity.this.launchExternalIntent(view, url);
                return true;
            }
            // False lets the WebView load http and https URLs itself.
            return false;
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The main view is torn down only when its renderer crashed; a renderer killed on
            // Android O or later falls through to the default. The popup is dismissed in either
            // case, and returning true reports the loss as handled.
            if (view == VistaWebActivity.this.webView && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || detail.didCrash())) {
                VistaWebActivity.this.removeAndDestroyWebView();
                return true;
            }
            if (view == VistaWebActivity.this.popupWebView) {
                VistaWebActivity.this.dismissPopupAndDestroy();
                return true;
            }
            return super.onRenderProcessGone(view, detail);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    private void launchExternalIntent(WebView view, String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

        // Starts the view intent only if some activity can handle it; otherwise the link does
        // nothing.
        if (intent.resolveActivity(VistaWebActivity.this.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            VistaWebActivity.this.startActivity(intent);
        }
    }

    private class VistaWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is shown again when a new load starts after it was hidden, and hidden again
            // at 100.
            if( newProgress < 100 && progressBar.getVisibility() == ProgressBar.GONE ){
                progressBar.setVisibility(ProgressBar.VISIBLE);
            }

            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(ProgressBar.GONE);
            }
        }

        /**
         * Destroys the popup WebView and clears both fields; dismissing the dialog is left to the
         * caller or to the cancel itself.
         */
        private void resetPopup() {
            try {
                if( popupWebView != null ) {
                    popupWebView.destroy();
                }
            } catch(Exception e){}

            popupDialog = null;
            popupWebView = null;
        }

        /**
         * Reached by the back key, since touches outside the dialog do not cancel it.
         */
        private void onPopupCancel(DialogInterface dialog) {
            resetPopup();
        }

        private void onPopupClose(DialogInterface dialog, int which) {
            resetPopup();
            dialog.dismiss();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The hit-test extra holds the link URL under the last touch, or null when there is
            // none.
            WebView.HitTestResult result = view.getHitTestResult();
            String data = null;
            if (result != null) {
                data = result.getExtra();
            }
            // A non-dialog window request loads the link in the main WebView instead; resultMsg is
            // not sent, so no new window is created.
            if (isDialog == false) {
                if (result != null && data != null && webView != null) {
                    webView.loadUrl(data);
                }
            } else if( data != null && !data.startsWith("http") ) {
                VistaWebActivity.this.launchExternalIntent(view, data);
            } else {
                // Popup window, in its own WebView with fresh clients, shown inside a dialog.
                popupWebView = new WebView(appContext);
                popupWebView.setVerticalScrollBarEnabled(false);
                popupWebView.setHorizontalScrollBarEnabled(false);
                popupWebView.setWebViewClient(new VistaWebViewClient());
                popupWebView.setWebChromeClient(new VistaWebChromeClient());
                popupWebView.getSettings().setJavaScriptEnabled(true);
                popupWebView.getSettings().setSavePassword(true);
                popupWebView.getSettings().setSaveFormData(true);

                popupDialog = new MaterialAlertDialogBuilder(VistaWebActivity.this, R.style.AlertDialogTheme)
                        .create();
                popupDialog.setOnCancelListener(this::onPopupCancel);
                popupDialog.setCanceledOnTouchOutside(false);
                popupDialog.setTitle("");
                popupDialog.setView(popupWebView);
                popupDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.popup_close), this::onPopupClose);

                popupDialog.show();

                Window window = popupDialog.getWindow();
                if(window != null) {
                    // Clearing these flags lets the WebView inside the dialog take focus and bring
                    // up the keyboard.
                    window.clearFlags( android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                }

                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // The popup accepts cookies, including third-party ones.
                cookieManager.setAcceptThirdPartyCookies(popupWebView, true);

                // Handing the popup WebView to the transport and sending the message completes
                // window creation, so the page's new window loads in the popup.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popupWebView);
                resultMsg.sendToTarget();
            }
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            // Called when the page closes its window; failures, such as fields already cleared,
            // are ignored before both fields are cleared.
            try {
                VistaWebActivity.this.popupWebView.destroy();
            } catch(Exception e){}
            try {
                VistaWebActivity.this.popupDialog.dismiss();
            } catch(Exception e){}

            VistaWebActivity.this.popupDialog = null;
            VistaWebActivity.this.popupWebView = null;
        }
    }
}
