/*
 * Shows a newspaper site in a WebView and adds the app's reading tools around it: a bottom
 * newsstand bar for switching papers, sharing, favorites and opening in a browser, plus font
 * scaling, in-page search, swipe navigation, related-article suggestions and ads. onCreate seeds
 * the local repositories from bundled JSON on first run and reads the configuration. It then works
 * out which newspaper and url to show from the launching intent (deep link, favorite or plain
 * selection) and hands them to setupWebView, which configures the WebView and loads the page. The
 * nested WebViewClient and WebChromeClient drive each page's lifecycle: they track the current
 * url, refresh the favorite mark, block ad requests, inject the newspaper's script, open popups in
 * a dialog and send non-web links to other apps. A counter kept in preferences goes up on each
 * open and back to 0 when an interstitial is shown, and it gates every interstitial against the
 * configured gap.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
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

import ads.BannerAd;
import ads.InterstitialAd;
import app.analytics.AdProvider;
import app.analytics.AnalyticsTracker;
import config.AppFlags;
import dto.ConfiguracionResponse;
import dto.DiarioResponse;
import dto.EstanteDto;
import dto.EstanteResponse;
import dto.IdiomaResponse;
import events.EventDispatcher;
import app.helpers.AppConfig;
import app.helpers.AppPreferences;
import app.helpers.DarkModeUtils;
import app.helpers.ExternalIntentFactory;
import app.helpers.FavoriteSaver;
import app.helpers.LanguageUtils;
import helpers.ShareTextBuilder;
import helpers.SwipeDetector;
import listeners.NewspaperSelectListener;
import listeners.NewsstandActionListener;
import mappers.ConfiguracionMapper;
import mappers.DiarioMapper;
import mappers.EstanteMapper;
import mappers.IdiomaMapper;
import mappers.NombreMapper;
import mappers.FavoriteMapper;
import navigation.NavigationHelper;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.FavoriteRepository;
import repositories.IdiomaRepository;
import repositories.NombreRepository;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Favorite;
import com.nordetra.ui.views.DiariosWebView;
import com.nordetra.ui.views.HideToolbarWrapper;
import com.nordetra.ui.views.NewsstandView;
import com.nordetra.ui.views.RelatedArticleView;
import com.tachanfil.diariosuruguayos.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Also acts as the pull-to-refresh listener for swipeRefresh; onRefresh reloads the page.
 */
public class VistaDiarioActivity extends DiariosActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    @Inject
    public DiarioRepository diarioRepository;

    @Inject
    public AnalyticsTracker analytics;

    /**
     * Created by loadBannerAdView, then paused, resumed and destroyed along with the activity
     * lifecycle.
     */
    public BannerAd bannerAd;
    /**
     * Set only by loadInterstitialBack; onNavigateBack shows it when it has loaded and the gap has
     * been reached.
     */
    public InterstitialAd interstitialAd;
    public Context appContext;
    /**
     * Null until onCreateOptionsMenu runs; the menu update methods check for that.
     */
    public Menu menu;
    public GestureDetector gestureDetector;
    /**
     * Last newsstand-bar visibility that a scroll gesture asked for, either VISIBLE or GONE;
     * setupGestures starts it at VISIBLE.
     */
    public int scrollVisibility;

    public HideToolbarWrapper toolbarWrapper;

    public ProgressBar progressBar;
    public DiariosWebView webView;
    public NewsstandView newsstandView;
    public RelatedArticleView relatedArticleView;
    public SwipeRefreshLayout swipeRefresh;

    public SeekBar fontSeekBar;
    public ImageView fontCloseButton;
    public LinearLayout fontSizeLayout;

    /**
     * True from a submitted search until the query text changes; it decides whether the next
     * submit starts a new search or moves to the next match.
     */
    public boolean searchActive = false;
    /**
     * Set by handleIntent for a deep link that carries only a url; the delayed setup in onCreate
     * then skips the newsstand actions.
     */
    public boolean fromExternalLink = false;
    /**
     * Set when handleIntent fails and redirects to the main menu; onCreate then skips the delayed
     * ad setup.
     */
    public boolean errorOccurred = false;
    /**
     * Latches after the first scroll past the threshold in a touch, so the bars change at most
     * once per gesture; it is cleared on ACTION_UP or ACTION_CANCEL.
     */
    public boolean touchScrolling = false;
    public Diario diario;
    /**
     * Filled by loadStaticData in onCreate. Several WebView callbacks read it without a null
     * check, so it must be set before any page loads.
     */
    public Configuracion configuracion = null;
    /**
     * Substrings that mark a request as an ad. It starts with the global configured list, and
     * setupWebView replaces it with the newspaper's own list when that list is not empty.
     */
    public List adsWords = new ArrayList();

    /**
     * Url of the main WebView's page, updated when a page starts and finishes; popup pages leave
     * it unchanged.
     */
    public String currentUrl;
    /**
     * Holds at most one download: each finished page cancels the previous task before it starts a
     * new one.
     */
    public ScriptDownloadTask scriptTask;
    /**
     * Both fields are non-null only while a popup opened by a page is on screen, and they are set
     * back to null together when it closes.
     */
    public WebView popupWebView;
    public AlertDialog popupDialog;

    /**
     * Drawable for the toolbar's navigation icon, taken from the intent extra or else the back
     * arrow.
     */
    public int toolbarIconId;
    /**
     * Position of the current newspaper in the bottom bar's list.
     */
    public int selectedNewspaper;

    @Inject
    public AppPreferences preferences;

    /**
     * When true, leaving returns to the calling screen instead of going home.
     */
    public boolean openedFromFavorite = false;
    public final boolean isSameArticle(String url1, String url2) {
        try {
            URL u1 = new URL(url1);
            URL u2 = new URL(url2);
            if (u1.getHost().equals(u2.getHost())) {
                String path1 = u1.getPath();
                String path2 = u2.getPath();
                return path1.equals(path2) || path1.equals("/");
            }
        } catch (Exception e) {
        }
        return false;
    }
    @Inject
    public FavoriteRepository favoriteRepository;
    @Inject
    public ConfiguracionRepository configuracionRepository;
    @Inject
    public IdiomaRepository idiomaRepository;
    @Inject
    public NombreRepository nombreRepository;
    @Inject
    public EstanteRepository estanteRepository;

    @Inject
    public AdProvider adFactory;

    /**
     * Mapper passed to FavoriteSaver when a favorite is stored.
     */
    @Inject
    public FavoriteMapper favoriteSaver;

    @Inject
    public DiarioMapper diarioMapper;

    @Inject
    public ConfiguracionMapper configuracionMapper;

    @Inject
    public IdiomaMapper idiomaMapper;

    @Inject
    public NombreMapper nombreMapper;

    @Inject
    public ExternalIntentFactory intentBuilder;

    @Inject
    public EstanteMapper estanteMapper;

    // Downloads a script and injects it, Base64-encoded, into the page's head
    public static class ScriptDownloadTask extends AsyncTask<String, String, String> {
        /**
         * Kept so onPostExecute can reach the activity's WebView, which may be null by the time
         * the download ends.
         */
        public VistaDiarioActivity activity;
        public ScriptDownloadTask(VistaDiarioActivity activity) {
            this.activity = activity;
        }

        /**
         * Runs off the main thread. It reads the whole response for params[0] into memory in 1 KB
         * chunks and returns it Base64-encoded. Any failure while connecting or reading returns
         * null instead.
         */
        @Override
        public String doInBackground(String... params) {
            String downloadedData = null;
            InputStream in = null;
            try {
                URL url = new URL(params[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                in = new BufferedInputStream(urlConnection.getInputStream(), 20 * 25600);

                ByteArrayOutputStream dataStream = new ByteArrayOutputStream(20 * 25600);

                byte data[] = new byte[1024];
                int count;

                while ((count = in.read(data)) != -1) {
                    dataStream.write(data, 0, count);
                }
                dataStream.flush();
                dataStream.close();

                byte[] bb = dataStream.toByteArray();
                // NO_WRAP keeps the encoding on one line. The Base64 alphabet holds only letters,
                // digits, '+', '/' and '=', so the text cannot end the single-quoted JavaScript
                // literal it is placed in.
                byte[] encoded = Base64.encode(bb, Base64.NO_WRAP);
                downloadedData = new String(encoded);
            } catch (Exception e) {
                e.getMessage();
            } finally {
                // Closing the connection's stream releases it, also when reading failed
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                }
            }
            return downloadedData;
        }

        /**
         * Runs on the main thread once the download ends, and not at all if the task was
         * cancelled. It appends a script element to the page head whose body is the download,
         * decoded by window.atob. Nothing is injected when the download failed or the WebView is
         * gone.
         */
        @Override
        public void onPostExecute(String downloadedData) {
            System.out.println("Downloaded");
            if (activity.webView != null && downloadedData != null) {
                activity.webView.loadUrl("javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var script = document.createElement('script');" +
                        "script.type = 'text/javascript';" +
                        "script.innerHTML = window.atob('" + downloadedData + "'); " +
                        "parent.appendChild(script)" +
                        "})()");
            }
        }
    }

    /**
     * Used for both the main WebView and popups. Popup creation, closing and load progress all
     * pass through here and share the activity's popup fields.
     */
    public class DiarioWebChromeClient extends WebChromeClient {

        /**
         * Destroys the popup WebView and drops both references. It does not dismiss the dialog;
         * its callers do that when needed.
         */
        public final void closePopup() {
            try {
                if (popupWebView != null) {
                    popupWebView.destroy();
                }
            } catch (Exception e) {
            }

            popupDialog = null;
            popupWebView = null;
        }

        /**
         * Cancel listener of the popup dialog; the builder makes the dialog non-cancelable, so
         * back presses and outside touches do not reach it.
         */
        public final void onPopupCancel(DialogInterface dialog) {
            closePopup();
        }

        /**
         * Handler for the dialog's close button: it frees the popup WebView and then dismisses the
         * dialog.
         */
        public final void onPopupClose(DialogInterface dialog, int which) {
            closePopup();
            dialog.dismiss();
        }

        /**
         * Runs when the popup's page closes its own window. Each step has its own try, so a
         * failure while destroying the view still lets the dialog be dismissed, and both fields
         * end null either way.
         */
        @Override
        public void onCloseWindow(WebView window) {
            try {
                popupWebView.destroy();
            } catch (Exception e) {
            }

            try {
                popupDialog.dismiss();
            } catch (Exception e) {
            }

            popupDialog = null;
            popupWebView = null;
        }

        /**
         * Decides how a page's request for a new window is handled. A non-dialog request loads the
         * link under the last touch into the main WebView. A dialog request for a non-http url
         * goes to another app. Any other dialog request gets a fresh WebView shown in a dialog and
         * handed back through the WebViewTransport in resultMsg. Returns true in every case,
         * telling the WebView the request was taken.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg) {
            // The hit test gives the url of the link or image last touched; getExtra is null when
            // the touch was on neither.
            WebView.HitTestResult result = view.getHitTestResult();
            String data = null;

            if (result != null) {
                data = result.getExtra();
            }

            if (!isDialog) {
                if (result != null && data != null && webView != null) {
                    webView.loadUrl(data);
                }
            } else if (data != null && !data.startsWith("http")) {
                openExternalLink(view, data);
            } else {
                // The popup uses this activity's clients, so its non-web links, window requests
                // and ad blocking follow the same rules as the main page.
                popupWebView = new WebView(appContext);
                popupWebView.setVerticalScrollBarEnabled(false);
                popupWebView.setHorizontalScrollBarEnabled(false);
                popupWebView.setWebViewClient(new DiarioWebViewClient());
                popupWebView.setWebChromeClient(new DiarioWebChromeClient());
                popupWebView.getSettings().setJavaScriptEnabled(true);
                popupWebView.getSettings().setSaveFormData(true);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(VistaDiarioActivity.this, R.style.AlertDialogTheme);

                builder.setOnCancelListener(DiarioWebChromeClient.this::onPopupCancel);
                // Back presses and outside touches do not close it; it closes through its button,
                // through the page, or through the activity's own cleanup.
                builder.setCancelable(false);
                builder.setTitle("");

                builder.setView(popupWebView);
                builder.setPositiveButton(
                        getResources().getString(R.string.popup_close),
                        DiarioWebChromeClient.this::onPopupClose);

                popupDialog = builder.show();

                Window window = popupDialog.getWindow();

                if (window != null) {
                    // Clearing these flags lets the dialog take focus and bring up the soft
                    // keyboard, so forms in the popup accept typing.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                }

                CookieManager manager = CookieManager.getInstance();
                manager.setAcceptCookie(true);
                // Third-party cookies are a per-WebView setting, so the new popup needs its own
                // call, as the main WebView gets in setupWebView.
                manager.setAcceptThirdPartyCookies(popupWebView, true);

                // Handing the new WebView to the transport and sending the message lets the
                // opening page's window request continue in the popup.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popupWebView);
                resultMsg.sendToTarget();
            }

            return true;
        }

        /**
         * Shows the bar when a load under 100 begins while it is hidden, follows the percentage,
         * and hides it at 100. This client is also set on popups, so popup loads move the same
         * bar.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }

            progressBar.setProgress(newProgress);

            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set on both the main WebView and popups. The view == webView checks keep popup pages from
     * changing the main screen's url, favorite mark and related articles.
     */
    public class DiarioWebViewClient extends WebViewClient {

        // True when the url contains one of the configured ad words
        public final boolean isAdUrl(String url) {
            for (String adWord : (List<String>)adsWords) {
                if (url != null && url.contains(adWord)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Logs each new history entry except reloads, tagged with the current newspaper's name.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);

            if (!isReload && url != null) {
                analytics.logEventWithName("IrLink", url, diario.getNombre());
                // The popup's pages leave the main screen's favorite state alone
                if (view == webView) {
                    refreshFavoriteState(url);
                }
            }
        }

        /**
         * Runs after each page load, in this order: refresh the back and forward items, hide the
         * progress and refresh indicators, hide images when careta is on for non-premium users,
         * restart the custom script download, and, for the main view only, record the url and
         * schedule related articles.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            updateBackMenu();
            updateForwardMenu();
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

            // setupWebView also blocks image loading under the same condition; this script hides
            // any img elements still in the page.
            if (configuracion.getCaretaEnabled() && !AppFlags.isPremium) {
                view.loadUrl("javascript:(function(){ " +
                        "var imgs=document.getElementsByTagName('img');" +
                        " for(i=0;i<imgs.length;i++)" +
                        " {" +
                        " imgs[i].style.display='none';" +
                        " } " +
                        "})()");
            }
            // Cancels a download still running for the previous page, so only one script task
            // exists at a time.
            if (scriptTask != null)
                scriptTask.cancel(true);

            if (diario.getCustomJs()) {
                scriptTask = new ScriptDownloadTask(VistaDiarioActivity.this);
                // The script is named after the newspaper id; the task injects it into this page
                // once it has downloaded.
                scriptTask.execute("https://scripts.example/dinamic/diarios-uru/configV3/custom/" + diario.getId() + ".js");
            }

            if (url != null && view == webView) {
                currentUrl = url;
                loadRelated(url, diario);
            }
        }

        /**
         * Returning true reports the dead render process as handled, so the app keeps running. For
         * the main WebView, it is destroyed and the activity finished when the renderer crashed or
         * on versions before O. For the popup, only the popup is closed. Any other case falls to
         * the default handling.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            Log.i("RenderProcess", "onRenderProcessGone");
            if (view.equals(webView)
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || detail.didCrash())) {
                destroyWebView();
                return true;
            }

            if (view.equals(popupWebView)) {
                dismissPopupWindow();
                return true;
            }

            return super.onRenderProcessGone(view, detail);
        }

        /**
         * Also runs for popup pages. Only the main view's url is stored, but the progress bar, the
         * newsstand bar and the toolbar change in both cases.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (webView != null) {
                webView.setBackgroundResource(R.drawable.bg_webview);
            }

            if (view == webView) {
                currentUrl = url;
            }

            progressBar.setVisibility(View.VISIBLE);

            newsstandView.setVisibility(View.VISIBLE);
            newsstandView.show();

            toolbarWrapper.hide();
        }

        /**
         * Runs on a WebView worker thread for every resource. When ads are off in the
         * configuration, a request whose url contains an ad word gets an empty text/html response
         * instead of network data; every other request loads normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(
                WebView view, WebResourceRequest request) {
            if (!configuracion.getAdsEnabled() && request.getUrl() != null) {
                if (isAdUrl(request.getUrl().toString())) {
                    byte[] emptyResponse = new byte[0];
                    ByteArrayInputStream emptyResponseStream = new ByteArrayInputStream(emptyResponse);
                    return new WebResourceResponse("text/html", "UTF-8", emptyResponseStream);
                }
            }

            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Schemes other than http and https, such as tel: or mailto:, are handed to another app
         * and the load is stopped. Returning false lets the WebView load web urls itself; because
         * the prefix check is "http", https urls pass too.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && !url.startsWith("http")) {
                openExternalLink(view, url);
                return true;
            }

            return false;
        }
    }

    /**
     * Runs when a newspaper is picked in the bottom bar: it loads that newspaper's home page, may
     * show the button interstitial, and records the position.
     */
    public final NewspaperSelectListener newspaperSelectListener = new NewspaperSelectListener() {

        @Override
        public void onNewspaperSelected(int index, Diario diario) {
            // The menus are refreshed before the new load starts; onPageFinished refreshes them
            // again when it ends.
            updateBackMenu();
            updateForwardMenu();

            loadDiario(diario);
            loadInterstitialButton();

            selectedNewspaper = index;

            newsstandView.setSelectedItemOnBottomBar(index);
            newsstandView.show();
        }

    };

    /**
     * Back first steps through the WebView history. Once no history is left, onNavigateBack may
     * show an interstitial and then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (canNavigateBack()) {
            goBack();
        } else {
            onNavigateBack();
        }
    }

    /**
     * Order matters here. Injection must come before loadStaticData, which reads the repositories
     * and sets configuracion, and the views must exist before handleIntent loads a page. Ads are
     * set up 500 ms later, and only if handleIntent did not redirect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = getApplicationContext();

        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        loadStaticData();

        // The global ad word list; setupWebView may replace it with the newspaper's own list.
        adsWords = Arrays.asList(configuracion.getAdsWordsArray());

        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

        setContentView(R.layout.activity_vista_diario);

        readToolbarIcon();

        setupToolbar(
            findViewById(R.id.toolbar_vista_diario),
            toolbarIconId
        );

        toolbarWrapper = findViewById(R.id.hide_toolbar_wrapper);

        newsstandView = findViewById(R.id.ll_web_view_bottom_bar);
        relatedArticleView = findViewById(R.id.related_article);

        selectedNewspaper = 0;

        progressBar = findViewById(R.id.pb_diario);
        progressBar.getProgressDrawable().setColorFilter(
            getResources().getColor(R.color.color_accent),
            PorterDuff.Mode.SRC_IN
        );

        webView = findViewById(R.id.wv_sitio);
        webView.setBackgroundColor(Color.TRANSPARENT);

        swipeRefresh = findViewById(R.id.srl_diario);
        swipeRefresh.setOnRefreshListener(this);

        fontSeekBar = findViewById(R.id.sb_proporcion_fuente);
        fontCloseButton = findViewById(R.id.iv_cerrar_opcion_proporcion_fuente);
        fontSizeLayout = findViewById(R.id.ll_opcion_proporcion_fuente);

        // Each opening of this screen counts toward the interstitial gap; showing an interstitial
        // resets the count to 0.
        preferences.setInterAdQuantity(preferences.getInterAdQuantity() + 1);

        updateKeepScreenOn();
        setupFontControls();

        Intent intent = getIntent();
        // May finish the activity and set errorOccurred when the intent cannot be resolved.
        handleIntent(intent);

        if (!errorOccurred) {
            // A Handler created this way uses the current thread's looper, the main one here, so
            // the delayed ad setup runs on the UI thread.
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The screen may be destroyed within the delay; ads made after that would never be destroyed
                    if (isDestroyed()) {
                        return;
                    }
                    if (!fromExternalLink) {
                        setupNewspaperActions();
                    }
                    loadBannerAdView();
                    loadInterstitialBack();
                    loadInterstitialIn();
                }
            }, 500);
        }

        // Swipe navigation is wired only when the user enabled it; otherwise gestureDetector stays
        // null and the WebView keeps its default touch handling.
        if (preferences.isNavigationWithGestures()) {
            setupGestures();
        }
    }

    /**
     * The extra is read as a Serializable and cast, so it must have been stored as an Integer;
     * when it is absent, the back arrow is used.
     */
    public final void readToolbarIcon() {
        Integer icon = (Integer) getIntent().getSerializableExtra("toolbarIconId");

        if (icon != null) {
            toolbarIconId = icon;
            return;
        }

        toolbarIconId = R.drawable.ic_action_back;
    }

    /**
     * Used for related articles. It switches diario to the newspaper whose stored host matches the
     * url's host, keeping the current one when none matches or the url is malformed, and then
     * loads the url. This open also counts toward the interstitial gap and may show the entry
     * interstitial.
     */
    public final void loadDiarioFromUrl(String url) {
        try {
            URL currentUrl = new URL(url);
            Diario newDiario = diarioRepository.findByHost(currentUrl.getHost());
            if (newDiario != null) {
                this.diario = newDiario;
            }
        } catch (Exception e) {
        }
        setupNewspaperActions();
        setupWebView(url);
        preferences.setInterAdQuantity(preferences.getInterAdQuantity() + 1);
        this.loadInterstitialIn();
    }

    /**
     * Feeds every touch on the WebView to a SwipeDetector. Fast horizontal flings move through the
     * history, and the first vertical scroll past the threshold in a touch shows or hides the
     * bars.
     */
    public final void setupGestures() {
        scrollVisibility = View.VISIBLE;

        SwipeDetector gestureListener = new SwipeDetector();

        gestureListener.setListener(new SwipeDetector.Listener() {

            @Override
            public void onFling(float velocityX) {
                // A fling with velocityX below -2100 goes forward and one above 2100 goes back;
                // anything in between does nothing.
                if (velocityX < -2100) {
                    goForward();
                } else if (velocityX > 2100) {
                    goBack();
                }
            }

            @Override
            public void onFlingCancel(float velocityX) {
            }

            @Override
            public void onScroll(float distanceY) {
                // Threshold for distanceY; only a scroll beyond it in either direction changes the
                // bars.
                float minimumDistance = DarkModeUtils.dpToPx(11, VistaDiarioActivity.this);

                if (!touchScrolling) {
                    // A negative distance beyond the threshold shows the newsstand bar and hides
                    // the toolbar; a positive one hides the bar and shows the toolbar.
                    if (distanceY < -minimumDistance) {
                        touchScrolling = true;

                        scrollVisibility = View.VISIBLE;

                        newsstandView.setVisibilityByScroll(scrollVisibility);
                        toolbarWrapper.hide();
                    } else if (distanceY > minimumDistance) {
                        touchScrolling = true;

                        scrollVisibility = View.GONE;

                        newsstandView.setVisibilityByScroll(scrollVisibility);
                        toolbarWrapper.show();
                    }
                }
            }
        });

        gestureDetector = new GestureDetector(VistaDiarioActivity.this, gestureListener);

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                // Clearing the latch when the finger lifts or the gesture is cancelled lets the
                // next touch change the bars again.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    touchScrolling = false;
                }

                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event to the WebView, so scrolling, taps and links
                // keep working.
                return false;
            }
        });
    }

    /**
     * The seek bar changes the text zoom live while it moves and stores the size only when the
     * finger lifts, so a drag saves once.
     */
    public final void setupFontControls() {
        fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same zoom rule as loadDiario: the base, scaled by the newspaper's factor when
                // that factor is positive, plus the bar position, with 0 counted as 1. Example:
                // with a textZoomBase of 100 and a factor of 0.5, progress 20 gives 50 + 20 = 70.
                int factor =
                        diario.getFactorEscalaFuente() > 0.0 ?
                                (int) (AppConfig.textZoomBase * diario.getFactorEscalaFuente()) :
                                AppConfig.textZoomBase;
                webView.getSettings().setTextZoom(factor + (progress == 0 ? 1 : progress));
                diario.setTamanioFuente(progress == 0 ? 1 : progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves the size that onProgressChanged wrote on diario.
                diarioRepository.saveFontSize(diario);
            }
        });

        fontCloseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Brings back the toolbar that opening the font panel hid.
                findViewById(R.id.toolbar_and_progress).setVisibility(View.VISIBLE);
                fontSizeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows an interstitial only when loadInterstitialBack created one, it has loaded, and the
     * open count has reached the configured gap; the activity finishes when the ad closes or
     * fails. In every other case, it finishes at once. Example: with a gap of 3, a count of 3 or
     * more shows the ad.
     */
    @Override
    public void onNavigateBack() {
        if (this.interstitialAd != null) {
            if (this.interstitialAd.isLoaded() && preferences.getInterAdQuantity() >= configuracion.getInterAdGap()) {
                this.interstitialAd.setListener(new InterstitialAd.Listener() {

                    @Override
                    public void onAdClosed() {
                        finishWithAnimation();
                    }

                    @Override
                    public void onAdFailed() {
                        finishWithAnimation();
                    }
                });

                // Reset before showing, so the next interstitial waits for another full gap.
                preferences.setInterAdQuantity(0);
                this.interstitialAd.show(this);
            } else {
                finishWithAnimation();
            }
        } else {
            finishWithAnimation();
        }
    }

    // Configure WebView settings before loading a page
    private void configureWebSettings() {
        // Reset UserAgent
        webView.getSettings().setUserAgentString("");

        // Configure viewport behavior
        webView.getSettings().setUseWideViewPort(false);
        // The load methods call this after setupWebView's settings, so these false values for wide
        // viewport and overview mode are the ones in effect when the page loads.
        webView.getSettings().setLoadWithOverviewMode(false);

        // Disable zoom
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
    }

    /**
     * Puts the clients and settings on the main WebView and then loads url through
     * loadDiarioContent. diario must already be set, because loadDiarioContent reads it without a
     * null check.
     */
    private void setupWebView(String url) {
        // Initialize adsWords list with diario ad words
        if (diario != null) {
            // A newspaper with its own ad words replaces the current list; an empty array leaves
            // the list as it is.
            String[] diarioAdWords = diario.getAdsWordsArray();
            if (diarioAdWords.length > 0) {
                adsWords = Arrays.asList(diarioAdWords);
            }
        }

        webView.setWebViewClient(new DiarioWebViewClient());
        webView.setWebChromeClient(new DiarioWebChromeClient());

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // Together with setSupportMultipleWindows, this lets page scripts open windows, which then
        // reach onCreateWindow.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Compatibility mode lets an https page load some http content.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Under careta for non-premium users, images are neither loaded nor fetched;
        // onPageFinished also hides the img elements.
        if (configuracion.getCaretaEnabled() && !AppFlags.isPremium) {
            webView.getSettings().setLoadsImagesAutomatically(false);
            webView.getSettings().setBlockNetworkImage(true);
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Enable cookies for the webview
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are a per-WebView setting, unlike the global accept flag above.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        loadDiarioContent(diario, url);
    }

    /**
     * Switches to another newspaper from the bottom bar. A positive stored size wins over the
     * default proportion scaled by the newspaper's factor. The seek bar moves to that value, and
     * the text zoom becomes the scaled base plus it. Example: if fontProportionDefault were 10, a
     * factor of 1.5 and no stored size would give a proportion of 15.
     */
    public void loadDiario(Diario selectedDiario) {
        int proportion =
                selectedDiario.getFactorEscalaFuente() > 0.0 ?
                        (int) (AppConfig.fontProportionDefault * selectedDiario.getFactorEscalaFuente()) :
                        AppConfig.fontProportionDefault;

        proportion = selectedDiario.getTamanioFuente() > 0 ? selectedDiario.getTamanioFuente() : proportion;
        diario = selectedDiario;
        // Moving the seek bar fires its listener, which sets the zoom and writes the size on
        // diario, so diario is assigned first.
        fontSeekBar.setProgress(proportion);

        int factor =
                selectedDiario.getFactorEscalaFuente() > 0.0 ?
                        (int) (AppConfig.textZoomBase * selectedDiario.getFactorEscalaFuente()) :
                        AppConfig.textZoomBase;

        // Set here as well, because the listener runs only when the bar's value actually changes.
        webView.getSettings().setTextZoom(factor + proportion);

        configureWebSettings();

        webView.loadUrl(selectedDiario.getUrl());

        diarioRepository.updateLastOpened(selectedDiario);
    }

    /**
     * Applies the same font computation as loadDiario for the given newspaper, then loads url, or
     * the newspaper's home page when url is null.
     */
    public final void loadDiarioContent(Diario diario, String url) {
        setTitle(null);

        int proportion =
                diario.getFactorEscalaFuente() > 0.0 ?
                        (int) (AppConfig.fontProportionDefault * diario.getFactorEscalaFuente()) :
                        AppConfig.fontProportionDefault;

        proportion = diario.getTamanioFuente() > 0 ? diario.getTamanioFuente() : proportion;
        fontSeekBar.setProgress(proportion);

        int factor =
                diario.getFactorEscalaFuente() > 0.0 ?
                        (int) (AppConfig.textZoomBase * diario.getFactorEscalaFuente()) :
                        AppConfig.textZoomBase;

        webView.getSettings().setTextZoom(factor + proportion);

        configureWebSettings();

        if (url != null) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(diario.getUrl());
        }

        diarioRepository.updateLastOpened(diario);
    }

    // Reads the whole resource and closes its stream, so the reader handed to Gson holds nothing open
    private Reader readRawResource(int id) {
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android. An
        // IOException is rethrown unchecked, so a missing or unreadable bundled file stops
        // loadStaticData and onCreate.
        try (InputStream stream = getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int count;
            while ((count = stream.read(data)) != -1) {
                bytes.write(data, 0, count);
            }
            return new StringReader(bytes.toString());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Seeds each table from its bundled JSON only while that table is empty, so later launches
     * read what is stored and skip parsing. Shelves and names are seeded together, keyed on the
     * names table being empty. It ends by taking the first stored configuration, which exists once
     * seeding has run.
     */
    public final void loadStaticData() {
        Gson gson = new Gson();

        if (nombreRepository.findAll().size() == 0) {
            EstanteResponse estanteResponse = gson.fromJson(
                    readRawResource(R.raw.estanteria), EstanteResponse.class
            );
            estanteRepository.saveAll(estanteMapper.map(estanteResponse.getEstantesDto()));

            // Each shelf carries its own list of names, which are saved one shelf at a time.
            for (EstanteDto estanteUnidadDto : estanteResponse.getEstantesDto()) {
                nombreRepository.saveAll(nombreMapper.map(estanteUnidadDto.getNombresDTO()));
            }
        }

        if (diarioRepository.findAll().size() == 0) {
            DiarioResponse diariosResponse = gson.fromJson(
                    readRawResource(R.raw.diarios), DiarioResponse.class
            );
            diarioRepository.saveAll(diarioMapper.map(diariosResponse.getDiariosDto()));
        }

        if (configuracionRepository.findAll().size() == 0) {
            ConfiguracionResponse configuracionResponse = gson.fromJson(
                    readRawResource(R.raw.configuracion), ConfiguracionResponse.class
            );
            configuracionRepository.save(configuracionMapper.map(configuracionResponse.getConfiguracionDto()));
        }

        if (idiomaRepository.findAll().size() == 0) {
            IdiomaResponse idiomaResponse = gson.fromJson(
                    readRawResource(R.raw.social), IdiomaResponse.class);
            idiomaRepository.saveAll(idiomaMapper.map(idiomaResponse.getIdiomasDto()));
        }

        // get(0) throws if the table is still empty, and nothing in onCreate catches it.
        configuracion = configuracionRepository.findAll().get(0);
    }

    /**
     * Schedules a related-article fetch for url after the configured timeout. It does so only when
     * the timeout is positive, the user preference is on, and isSameArticle says the page is not
     * the newspaper's home. A chosen article opens through openRelatedArticle.
     */
    public final void loadRelated(String url, Diario diario) {
        int relatedTimeOut = configuracion.getRelatedArticleTimeout();
        boolean enabled = preferences.isSuggestRelatedArticles();
        if (relatedTimeOut > 0 && enabled && !isSameArticle(url, diario.getUrl())) {
            relatedArticleView.setOnRelatedArticleOpenedListener(VistaDiarioActivity.this::openRelatedArticle);
            relatedArticleView.scheduleFetch(url, relatedTimeOut);
        }
    }

    /**
     * Hides the suggestion and opens the article, which may change the newspaper by host.
     */
    public final void openRelatedArticle(String articleUrl) {
        relatedArticleView.setVisibility(View.GONE);
        loadDiarioFromUrl(articleUrl);
    }

    /**
     * Creates the detail banner when it is enabled and the user is not premium, and places it as
     * the only child of the banner container. Any exception during creation hides the container
     * instead of failing the screen.
     */
    public final void loadBannerAdView() {
        LinearLayout adView =
                findViewById(R.id.ll_content_banner_view);

        try {
            if (configuracion.getAdDetailEnabled() && !AppFlags.isPremium) {
                // A reload (e.g. on rotation) replaces the banner, so the old one is destroyed
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = adFactory.createAd(
                        VistaDiarioActivity.this,
                        configuracion.getAdDetail()
                );

                adView.removeAllViews();
                adView.addView(bannerAd.getView());
            }
        } catch (Exception e) {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the interstitial that onNavigateBack may show, only when the open count has reached
     * the gap and the back interstitial is enabled. It is created without a listener;
     * onNavigateBack sets one before showing. An error leaves interstitialAd as it was.
     */
    public final void loadInterstitialBack() {
        try {
            if (preferences.getInterAdQuantity() >= configuracion.getInterAdGap()) {
                if (configuracion.getInterAdDetailBackEnabled()) {
                    interstitialAd = adFactory.createAdController(
                            VistaDiarioActivity.this,
                            configuracion.getInterAdDetailBack(),
                            null,
                            Boolean.FALSE
                    );
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks the ad factory for the entry interstitial under the same gap rule. The returned
     * controller is not kept, and closing the ad resets the open count to 0. Errors are ignored.
     */
    public final void loadInterstitialIn() {
        try {
            if (preferences.getInterAdQuantity() >= configuracion.getInterAdGap()) {
                if (configuracion.getInterAdDetailInEnabled()) {
                    adFactory.createAdController(
                            VistaDiarioActivity.this,
                            configuracion.getInterAdDetailIn(),
                            new InterstitialAd.Listener() {

                                @Override
                                public void onAdClosed() {
                                    preferences.setInterAdQuantity(0);
                                }
                            },
                            Boolean.TRUE
                    );
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Same gap rule and reset as loadInterstitialIn, for the interstitial tied to picking a
     * newspaper in the bottom bar.
     */
    public void loadInterstitialButton() {
        try {
            if (preferences.getInterAdQuantity() >= configuracion.getInterAdGap()) {
                if (configuracion.getInterAdDetailButtonEnabled()) {
                    adFactory.createAdController(
                            VistaDiarioActivity.this,
                            configuracion.getInterAdDetailButton(),
                            new InterstitialAd.Listener() {

                                @Override
                                public void onAdClosed() {
                                    preferences.setInterAdQuantity(0);
                                }
                            },
                            Boolean.TRUE
                    );
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works out what to show from the launching intent. A VIEW intent with data is a deep link
     * handled by its codigo and url query parameters; any other intent carries the newspaper as an
     * extra, with an optional favorite url. Any exception prints its trace, sets errorOccurred and
     * replaces this screen with the main menu. A deep link with neither parameter loads nothing.
     */
    public void handleIntent(Intent intent) {
        try {
            String action = intent.getAction();
            Uri data = intent.getData();

            // The flags are reset first so each intent starts from the same state.
            fromExternalLink = false;
            errorOccurred = false;
            openedFromFavorite = intent.getBooleanExtra("IntentFromFavorites", false);

            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                // Handle deep link
                if (data.getQueryParameter("codigo") != null && data.getQueryParameter("url") != null) {
                    // Both codigo and url are present
                    Long codigo = Long.parseLong(data.getQueryParameter("codigo"));
                    String url = data.getQueryParameter("url");
                    // Only a web page is loaded from a link; any other url fails the link
                    if (!URLUtil.isNetworkUrl(url)) {
                        throw new IllegalArgumentException("Not a web url: " + url);
                    }

                    // Known newspaper plus a specific page: the bar is set up for that newspaper,
                    // and the given page loads instead of its home.
                    diario = diarioRepository.findById(codigo);
                    setupNewspaperActions();
                    setupWebView(url);
                } else if (data.getQueryParameter("codigo") != null && data.getQueryParameter("url") == null) {
                    // Codigo without url
                    Long codigo = Long.parseLong(data.getQueryParameter("codigo"));
                    diario = diarioRepository.findById(codigo);
                    // If no newspaper has this codigo, diario is null and getUrl throws, which
                    // leads to the redirect.
                    setupWebView(diario.getUrl());
                } else if (data.getQueryParameter("codigo") == null && data.getQueryParameter("url") != null) {
                    // No codigo but with url (external link)
                    String url = data.getQueryParameter("url");
                    // Only a web page is loaded from a link; any other url fails the link
                    if (!URLUtil.isNetworkUrl(url)) {
                        throw new IllegalArgumentException("Not a web url: " + url);
                    }
                    // The page is shown under the first stored newspaper, which supplies the font
                    // and ad settings used while loading it.
                    diario = diarioRepository.findAll().get(0); // Get first available diario
                    setupWebView(url);
                    // Set after setupWebView and read 500 ms later by onCreate's delayed step.
                    fromExternalLink = true;
                    // Do not load or show newsstand menu for external links
                }
            }
            else {
                // Normal intent provided
                diario = (Diario) getIntent().getSerializableExtra("IntentNewspaper");
                setupNewspaperActions();

                String intentFavoriteNewspaperUrl = (String) getIntent().getSerializableExtra("IntentFavoriteNewspaperUrl");

                // A non-empty favorite url opens that page and marks it in the bar; otherwise the
                // newspaper's home page opens.
                if (intentFavoriteNewspaperUrl != null && !intentFavoriteNewspaperUrl.isEmpty()) {
                    openedFromFavorite = true;
                    refreshFavoriteState(intentFavoriteNewspaperUrl);
                    setupWebView(intentFavoriteNewspaperUrl);
                } else {
                    setupWebView(diario.getUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorOccurred = true;
            // Redirect to main activity on error
            Intent mainIntent = new Intent(this, MenuPrincipalActivity.class);
            startActivity(mainIntent);
            finish();
        }
    }

    public final void refreshFavoriteState(String url) {
        boolean isFavorite = false;

        if (url != null) {
            String urlWithProtocolSwitched = toggleScheme(url);

            isFavorite = favoriteRepository.countByUrl(url) > 0 ||
                    favoriteRepository.countByUrl(urlWithProtocolSwitched) > 0;
        }

        newsstandView.setCurrentUrlIsFavorite(isFavorite);
    }

    /**
     * Wires the bar's browser, share and favorite actions. When a newspaper is known, it also
     * fills the bar with the newspapers of its section and selects this one. It runs again on
     * configuration changes and when the newspaper changes by url.
     */
    public final void setupNewspaperActions() {
        NewsstandActionListener onNewsstandActionListener = new NewsstandActionListener() {

            @Override
            public void onExternalBrowserSelected() {
                openInExternalBrowser();
            }

            @Override
            public void onShareSelected() {
                shareCurrentPage();
            }

            @Override
            public void onAddFavoriteSelected() {
                toggleFavoriteState();
            }
        };

        newsstandView.setOnNewsstandActionSelectedListener(onNewsstandActionListener);

        if (diario != null) {
            newsstandView.setNewspapers(diario.getSeccion(), newspaperSelectListener);
            selectedNewspaper = newsstandView.indexOfDiario(diario);
            newsstandView.setSelectedItemOnBottomBar(selectedNewspaper);
        }
    }

    /**
     * menu is null until onCreateOptionsMenu has run, so page loads before that skip the update.
     */
    public void updateForwardMenu(){
        if (menu != null) {
            MenuItem forwardMenuItem = menu.findItem(R.id.i_avanzar);
            forwardMenuItem.setVisible(canNavigateForward());
        }
    }

    public void updateBackMenu() {
        if (menu != null) {
            MenuItem backMenuItem = menu.findItem(R.id.i_volver);
            backMenuItem.setVisible(canNavigateBack());
        }
    }

    /**
     * Applies the keep-screen-on preference to this window by adding or clearing the flag.
     */
    public final void updateKeepScreenOn() {
        if (preferences.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Keeps the menu so page callbacks can show or hide the back and forward items, and sets up
     * in-page search on the search item's action view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.vista_diario, menu);

        SearchView searchView = (SearchView)
                menu.findItem(R.id.i_opcion_buscar).getActionView();
        // Lets the expanded search box take the full width of the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getResources().getText(
                R.string.newspaper_view_option_search_placeholder));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Any edit ends the current search, so the next submit starts a new one; emptying the
            // text also removes the highlights.
            @Override
            public boolean onQueryTextChange(String text) {
                // Query was cleared
                if (text.isEmpty()) {
                    // Clear searched positions
                    try {
                        webView.clearMatches();
                        // setFindIsUp is called by reflection; any failure to find or invoke it is
                        // ignored, leaving only the cleared matches.
                        Class.forName("android.webkit.WebView")
                                .getMethod("setFindIsUp", Boolean.TYPE)
                                .invoke(webView, false);
                    } catch (Throwable e) {
                    }
                }

                searchActive = false;
                return true;
            }

            // The first submit of a query highlights all matches, and each later submit moves
            // forward to the next match. Empty text is ignored. Returning false leaves the
            // SearchView's default submit handling in place.
            @Override
            public boolean onQueryTextSubmit(String text) {
                if (!text.isEmpty()) {
                    // Search word
                    if (!searchActive) {
                        searchPage(text);
                        searchActive = true;
                        try {
                            Class.forName("android.webkit.WebView")
                                    .getMethod("setFindIsUp", Boolean.TYPE)
                                    .invoke(webView, true);
                        } catch (Throwable e) {
                        }
                    } else {
                        webView.findNext(true);
                    }
                }

                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            // Closing the search box removes the highlights; returning false lets the SearchView
            // close as usual.
            @Override
            public boolean onClose() {
                // Clear searched positions
                try {
                    webView.clearMatches();
                    Class.forName("android.webkit.WebView")
                            .getMethod("setFindIsUp", Boolean.TYPE)
                            .invoke(webView, false);
                } catch (Throwable e) {
                }

                return false;
            }
        });

        // The WebView may already have history by the time the menu is built, so the items are set
        // right away.
        updateBackMenu();
        updateForwardMenu();

        return true;
    }

    /**
     * The search item is consumed here because its action view handles searching. The font item
     * swaps the toolbar for the font panel, and the panel's close button reverses that.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.i_volver) {
            goBack();
            return true;
        } else if (id == R.id.i_avanzar) {
            goForward();
            return true;
        } else if (id == R.id.i_opcion_buscar) {
            return true;
        } else if (id == R.id.i_opcion_proporcion_fuente) {
            fontSizeLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar_and_progress).setVisibility(View.GONE);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Navigation handling
    public final boolean canNavigateBack() {
        // A null webView, after destroyWebView or onDestroy, counts as having no history.
        return webView != null && webView.canGoBack();
    }

    public final boolean canNavigateForward() {
        return webView != null && webView.canGoForward();
    }

    /**
     * Only the back item is refreshed here; both items are refreshed again when the page finishes.
     */
    public final void goBack() {
        webView.goBack();
        updateBackMenu();
    }

    public final void goForward() {
        webView.goForward();
        updateForwardMenu();
    }

    /**
     * Acts only while the WebView is still attached. It detaches and destroys it, clears the field
     * and finishes the activity, which has nothing left to show.
     */
    public final void destroyWebView() {
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;

            finish();
        }
    }

    /**
     * Matches are found asynchronously and highlighted in the page.
     */
    public final void searchPage(String query) {
        webView.findAllAsync(query);
    }

    /**
     * Stops the current load in the given view and sends the url to whichever app handles it. If
     * no app resolves it, nothing else happens and the load stays stopped.
     */
    public final void openExternalLink(WebView view, String url) {
        if (view != null) {
            view.stopLoading();
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        if (intent.resolveActivity(getPackageManager()) != null) {
            // NEW_TASK starts the target in its own task; SINGLE_TOP reuses the target if it is
            // already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * Opens the current page, or the newspaper home when no page has been tracked yet, in an
     * external browser.
     */
    public final void openInExternalBrowser() {
        String urlToOpen = getCurrentUrl();

        if (urlToOpen != null) {
            Intent intent = intentBuilder.createExternalBrowserIntent(urlToOpen);

            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * The url checked is the current one, or its other-scheme twin when the current one has no
     * row. If no row exists under the chosen url, the page is saved as a favorite; otherwise the
     * first row with that url is deleted. A failed delete is ignored, and the bar still shows the
     * page as not favorite.
     */
    public final void toggleFavoriteState() {
        String urlToOpen = getCurrentUrl();
        // Saved under the other scheme is the same favorite, as refreshFavoriteState shows it
        String favoriteUrl = urlToOpen != null && favoriteRepository.countByUrl(urlToOpen) == 0 ? toggleScheme(urlToOpen) : urlToOpen;

        boolean isCurrentUrlFavorite =
                favoriteRepository.countByUrl(favoriteUrl) == 0;

        // True here means no favorite row was found, so this branch adds the page.
        if (isCurrentUrlFavorite) {
            newsstandView.setCurrentUrlIsFavorite(true);
            saveFavorite();
        } else {
            try {
                Favorite favoriteToDelete =
                        favoriteRepository.findByUrl(favoriteUrl).get(0);

                favoriteRepository.delete(favoriteToDelete);
            } catch (Exception ex) {
            }

            newsstandView.setCurrentUrlIsFavorite(false);
        }
    }

    public final String toggleScheme(String url) {
        if (url.contains("http://")) {
            return url.replace("http://", "https://");
        } else if (url.contains("https://")) {
            return url.replace("https://", "http://");
        }

        return url;
    }

    /**
     * Stores the current url with the current newspaper through FavoriteSaver; it does nothing
     * when there is no url.
     */
    public final void saveFavorite() {
        String urlToFavorite = getCurrentUrl();

        if (urlToFavorite != null) {
            FavoriteSaver.saveFavorite(
                    this.favoriteRepository,
                    urlToFavorite,
                    this.diario,
                    this.analytics,
                    this.favoriteSaver
            );
        }
    }

    /**
     * Falls back to the newspaper home and stores it, so later calls return the same value until a
     * page start or finish replaces it. Returns null only when neither is known.
     */
    public String getCurrentUrl() {
        if (currentUrl == null && diario != null) {
            currentUrl = diario.getUrl();
        }

        return currentUrl;
    }

    /**
     * Builds the share text from the supported language's generic share message, which
     * ShareTextBuilder fills in with the url and the newspaper id, and starts the share intent
     * when one is created.
     */
    public final void shareCurrentPage() {
        String urlToShare = getCurrentUrl();

        if (urlToShare != null) {

            // A null result from findByLanguage would make the chained call throw.
            String idiomaShareMessage = idiomaRepository.findByLanguage(
                    LanguageUtils.findSupportedLanguage(idiomaRepository)
            ).getVistaSitioCompartirGenerico();

            String  shareMessage = ShareTextBuilder.build(idiomaShareMessage,
                    urlToShare, diario.getId().toString(), idiomaRepository, configuracionRepository);


            Intent shareIntent = intentBuilder.createShareIntent(
                    VistaDiarioActivity.this, shareMessage);

            if (shareIntent != null) {
                startActivity(shareIntent);
            }
        }
    }

    /**
     * A screen opened from favorites simply finishes and returns to its caller; any other goes
     * home through NavigationHelper. Either way, the reverse of the entry animation plays.
     */
    public final void finishWithAnimation() {
        if (openedFromFavorite) {
            finish();
        } else {
            NavigationHelper.goHome(this);
        }

        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Unlike closePopup, this also dismisses the dialog; it does nothing when no popup dialog is
     * open.
     */
    public final void dismissPopupWindow() {
        if (popupDialog != null) {
            popupDialog.dismiss();
            try {
                if (popupWebView != null) {
                    popupWebView.destroy();
                }
            } catch (Exception e) {
            }
            popupDialog = null;
            popupWebView = null;
        }
    }

    /**
     * Pull-to-refresh reloads the page, and onPageFinished stops the spinner.
     */
    @Override
    public void onRefresh() {
        webView.reload();
    }

    /**
     * Runs when the activity handles a configuration change itself instead of being recreated. The
     * banner is rebuilt, and the bar's actions and list are set again for the new layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        loadBannerAdView();

        setupNewspaperActions();
    }

    /**
     * Reports the screen to analytics and resumes the banner and the WebView that onPause paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.analytics.setScreen(this, "VistaWebDiarios");

        if (bannerAd != null) bannerAd.resume();
        if (webView != null) webView.onResume();
    }

    /**
     * Releases everything this screen owns: ads, the popup, the script download and the WebView.
     * Each is nulled after release so late callbacks see it gone, and the WebView is detached from
     * its parent before it is destroyed. Errors during cleanup are printed so super.onDestroy
     * still runs.
     */
    @Override
    public void onDestroy() {

        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        try {
            dismissPopupWindow();

            if (scriptTask != null) {
                // cancel(true) interrupts the download and keeps onPostExecute from touching the
                // destroyed WebView.
                scriptTask.cancel(true);
                scriptTask = null;
            }

            if (webView != null) {
                if (webView.getParent() != null) {
                    ((ViewGroup)webView.getParent()).removeView(webView);
                }

                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Pauses the WebView and the banner while the screen is hidden, and unregisters from the event
     * dispatcher before the superclass runs.
     */
    @Override
    public void onPause() {
        EventDispatcher.getInstance().unregister(this);
        if (bannerAd != null) bannerAd.pause();
        if (webView != null) webView.onPause();
        super.onPause();
    }

}
