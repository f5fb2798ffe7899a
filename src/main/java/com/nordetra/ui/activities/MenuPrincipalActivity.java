/*
 * Main screen that hosts a navigation drawer and a bottom bar, which both switch the content
 * fragment, plus banner and interstitial ads, a rating prompt and a one-time tour of tip balloons.
 * selectScreen is the shared path for both menus: it swaps the fragment, sets the title, counts
 * switches toward the interstitial gap and closes the drawer. selectBottomTab keeps the bottom bar
 * in step without re-entering it. Feature and ad settings come from the first Configuracion in the
 * repository, read anew each time, and exceptions while reading it are caught so the affected
 * feature is hidden or skipped. After the first layout the tour runs, and when it ends
 * loadLaunchData checks ad consent before any ad is loaded.
 */
package com.nordetra.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import ads.InterstitialAd;

import app.analytics.AdProvider;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.nordetra.DiariosApplication;
import com.nordetra.about.AboutActivity;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Idioma;
import com.nordetra.setting.SettingsActivity;
import com.nordetra.ui.fragments.BreakingNewsFragment;
import com.nordetra.ui.fragments.CoversFragment;
import com.nordetra.ui.fragments.EstanteriaFragment;
import com.nordetra.ui.fragments.SearchNewspapersFragment;
import com.nordetra.ui.views.BannerContainer;
import com.tachanfil.diariosuruguayos.R;

import app.helpers.AppConfig;

import org.greenrobot.eventbus.EventBus;

import events.DrawerStateEvent;

import app.helpers.AppPreferences;
import app.helpers.ExternalIntentFactory;
import app.helpers.LanguageUtils;
import helpers.ScreenUtils;
import app.helpers.TourBalloons;

import repositories.ConfiguracionRepository;
import repositories.IdiomaRepository;

public class MenuPrincipalActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public NavigationView navigationView;
    public BottomNavigationView bottomNavigation;

    /**
     * True only during the first selectScreen call in a fresh onCreate, so the default screen does
     * not count toward the interstitial gap.
     */
    public boolean isInitialLoad = false;
    public ConfiguracionRepository configurations;
    public AppPreferences sessionPreferences;
    public ExternalIntentFactory feedbackEmailSender;
    /**
     * Stays null until consent leads to loadInterstitialAd, and is replaced with a new controller
     * on every reload.
     */
    public InterstitialAd interstitialAd;
    public AdProvider adLoader;
    public BannerContainer bannerContainer;
    public IdiomaRepository idiomaRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal);

        ((DiariosApplication)getApplication()).getAppComponent().inject(this);

        bannerContainer = findViewById(R.id.ll_content_banner_view);

        // Barra de navegación que tiene el sandwich y la navegación principal
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Panel de navegación (cajón)
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // Enlaza el ícono de la barra con el panel
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.panel_open, R.string.panel_close);
        // The toggle animates the toolbar icon. The second listener posts a DrawerStateEvent
        // carrying true on open and false on close, so other components can react.
        drawer.addDrawerListener(toggle);
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {

                EventBus.getDefault().post(new DrawerStateEvent(false));
            }

            @Override
            public void onDrawerOpened(View drawerView) {

                EventBus.getDefault().post(new DrawerStateEvent(true));
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Aligns the toolbar icon with the drawer's current open or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        setupBottomBar();
        setupDrawerMenu();

        // Si no recuperó ninguna instancia...
        if (savedInstanceState == null) {
            isInitialLoad = true;
            // Cargamos la estantería de diarios por defecto
            selectScreen(R.id.nav_newspapers);
            isInitialLoad = false;
        } else {
            // Si no, recuperamos el título de la última instancia
            setTitle(savedInstanceState.getCharSequence("SavedInstanceMainPrincipalTitle"));
        }
        // Runs on every onCreate, after the default screen is selected. The actual launch-time
        // work waits for the first layout of the bottom bar.
        showRatingDialog();
        runWhenLayoutReady(this::loadLaunchData);
    }

    @Override
    public void onPause() {
        if (bannerContainer != null) {
            bannerContainer.pause();
        }

        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Forces a new banner load even when one is already loaded.
        refreshBanner(true);
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and leaves the screen only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

        // The key must match the one read back in onCreate.
        savedInstanceState.putCharSequence("SavedInstanceMainPrincipalTitle",
                getSupportActionBar().getTitle());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        return selectScreen(item.getItemId());
    }

    /**
     * Every path returns true. The newspapers, covers, breaking-news and search cases replace the
     * content fragment and increment the interstitial counter. Favorites and about start an
     * activity and return at once, and settings starts an activity and only closes the drawer.
     */
    public final boolean selectScreen(int itemId) {

        Fragment fragmentToNavigate = null;
        boolean navigationSuccess = false;
        String drawerMenuTitle = getResources().getString(R.string.menu_title);

        switch (itemId) {
            case R.id.nav_newspapers:
                // The shelf keeps the menu_title string as its title, so an equal title means the
                // shelf is already showing. Re-selecting it returns without rebuilding the
                // fragment or counting toward the interstitial.
                if (((String)getSupportActionBar().getTitle()).equals(drawerMenuTitle)) {
                    return true;
                }

                selectBottomTab(R.id.tab_newspapers);
                fragmentToNavigate = new EstanteriaFragment();
                if (!isInitialLoad) {
                    // Each fragment switch after launch adds one, and showInterstitialIfDue
                    // compares the count with the configured gap.
                    sessionPreferences.setInterAdQuantity(sessionPreferences.getInterAdQuantity() + 1);
                }
                navigationSuccess = true;
                break;
            case R.id.nav_favorites:
                Intent intent = new Intent(MenuPrincipalActivity.this, FavoritesActivity.class);
                startActivity(intent);
                return true;
            case R.id.nav_covers:
                selectBottomTab(R.id.tab_covers);
                fragmentToNavigate = new CoversFragment();
                drawerMenuTitle = getResources().getString(R.string.drawer_covers);
                if (!isInitialLoad) {
                    sessionPreferences.setInterAdQuantity(sessionPreferences.getInterAdQuantity() + 1);
                }
                navigationSuccess = true;
                break;
            case R.id.nav_breaking_news:
                selectBottomTab(R.id.tab_breaking_news);
                fragmentToNavigate = new BreakingNewsFragment();
                drawerMenuTitle = getResources().getString(R.string.drawer_breaking_news);
                if (!isInitialLoad) {
                    sessionPreferences.setInterAdQuantity(sessionPreferences.getInterAdQuantity() + 1);
                }
                navigationSuccess = true;
                break;
            case R.id.nav_search:
                selectBottomTab(R.id.tab_search);
                fragmentToNavigate = SearchNewspapersFragment.newInstance();
                drawerMenuTitle = getResources().getString(R.string.drawer_search);
                if (!isInitialLoad) {
                    sessionPreferences.setInterAdQuantity(sessionPreferences.getInterAdQuantity() + 1);
                }
                navigationSuccess = true;
                break;
            case R.id.nav_about:
                Intent intentAbout = new Intent(MenuPrincipalActivity.this, AboutActivity.class);
                startActivity(intentAbout);
                return true;
            // Has no return and leaves navigationSuccess false, so only the drawer is closed
            // below.
            case R.id.nav_settings:
                Intent intentSettings = new Intent(MenuPrincipalActivity.this, SettingsActivity.class);
                startActivity(intentSettings);
        }

        // Si el fragmento a navegar no está vacío
        if (navigationSuccess) {
            // Navegamos
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, fragmentToNavigate)
                    .commit();
            // Cambio el título de la barra
            getSupportActionBar().setTitle(drawerMenuTitle);

            // Banner refresh and interstitial checks run only once the ad provider reports that
            // ads are loaded. The banner is not forced, so an existing banner stays in place.
            if (adLoader.isAdLoaded()) {
                refreshBanner(false);
                showInterstitialIfDue();
            }
        }
        // Cierro el panel de navegación
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    public final void showRatingDialog() {

        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                        .icon(this.getResources().getDrawable(R.drawable.ic_launcher_app_rate))
                        .negativeButtonText(this.getString(R.string.rating_dialog_never))
                        .negativeButtonTextColor(R.color.color_primary_dark)
                        .positiveButtonText(this.getString(R.string.rating_dialog_maybe_later))
                        .positiveButtonTextColor(R.color.color_primary_dark)
                        .formSubmitText(this.getString(R.string.rating_dialog_submit))
                        .formCancelText(this.getString(R.string.rating_dialog_cancel))
                        .feedbackTextColor(R.color.color_primary_dark)
                        .formHint(this.getString(R.string.rating_dialog_suggestions))
                        .title(this.getString(R.string.rating_dialog_experience))
                        .formTitle(this.getString(R.string.rating_dialog_feedback_title))
                        .ratingBarColor(R.color.color_primary_dark)
                        .threshold(3)
                        .session(50)
                        .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                            @Override
                            public void onFormSubmitted(String feedback) {
                                // The feedback address comes from the repository entry for the
                                // user's supported language, and the chooser opens only when an
                                // email intent could be built.
                                Idioma userLanguage = idiomaRepository.findByLanguage(LanguageUtils.findSupportedLanguage(idiomaRepository));
                                Intent intent = feedbackEmailSender.createEmailIntent(
                                        userLanguage.getAcercaDeEmailCuenta(),
                                        getString(R.string.rating_dialog_feedback_title),
                                        feedback);
                                if (intent != null) {
                                    startActivity(Intent.createChooser(intent, getString(R.string.rating_dialog_feedback_title)));
                                }
                            }
                        }).build();

        ratingDialog.show();
    }

    /**
     * Called from onResume, so a change to the keep-screen-on preference takes effect when the
     * user returns to this screen.
     */
    private void applyKeepScreenOn() {
        if (sessionPreferences.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Without stored consent the banner is hidden. With consent it loads only if ads are enabled
     * in config and not removed, and then either force is true or no banner is loaded yet. For
     * example, a tab switch passes false and keeps the current banner. Any exception, including an
     * empty config list, hides the banner.
     */
    public final void refreshBanner(boolean force) {
        if (sessionPreferences.isGdprConsentValid()) {
            try {
                Configuracion configuracion = configurations.findAll().get(0);
                if (configuracion.getAdDetailHomeEnabled() && !AppConfig.adsRemoved && (force || !bannerContainer.isLoaded())) {
                    bannerContainer.loadBanner(adLoader, configuracion.getAdDetailHome());
                }
            } catch (Exception e) {
                bannerContainer.setBannerVisible(false);
            }
            return;
        }

        bannerContainer.setBannerVisible(false);
    }

    public final void setupBottomBar() {
        // The listener is attached before the disabled tabs are removed. The bar is made visible
        // only after the config is read without error, and otherwise keeps its layout visibility.
        bottomNavigation = findViewById(R.id.bnv_shelving_bar);
        bottomNavigation.inflateMenu(R.menu.menu_bottom_bar_shelving);
        bottomNavigation.setOnNavigationItemSelectedListener(bottomNavListener);

        try {
            Configuracion configuracion = configurations.findAll().get(0);
            if (!configuracion.getPortadasEnabled()) {
                bottomNavigation.getMenu().removeItem(R.id.tab_covers);
            }
            if (!configuracion.getBreakingnewsEnabled()) {
                bottomNavigation.getMenu().removeItem(R.id.tab_breaking_news);
            }
            bottomNavigation.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disabled sections are hidden in the drawer, whereas the bottom bar removes them. The header
     * is pushed down by the status bar height, and a failure there is only logged.
     */
    public final void setupDrawerMenu() {
        final Menu drawerMenu = navigationView.getMenu();
        try {
            Configuracion configuracion = configurations.findAll().get(0);
            if (!configuracion.getPortadasEnabled()) {
                drawerMenu.findItem(R.id.nav_covers).setVisible(false);
            }
            if (!configuracion.getBreakingnewsEnabled()) {
                drawerMenu.findItem(R.id.nav_breaking_news).setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            View navigationHeader = navigationView.getHeaderView(0);
            navigationHeader.setPadding(
                    navigationHeader.getPaddingLeft(),
                    navigationHeader.getPaddingTop() + ScreenUtils.getStatusBarHeight(this),
                    navigationHeader.getPaddingRight(),
                    navigationHeader.getPaddingBottom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void selectBottomTab(int itemId) {
        // Detaching the listener stops setSelectedItemId from calling bottomNavListener, which
        // would call selectScreen a second time for the same change.
        bottomNavigation.setOnNavigationItemSelectedListener(null);
        bottomNavigation.setSelectedItemId(itemId);
        bottomNavigation.setOnNavigationItemSelectedListener(bottomNavListener);
    }

    public final void runWhenLayoutReady(TourBalloons.DismissListener listener) {
        final ViewGroup shelvingBar = findViewById(R.id.bnv_shelving_bar);
        ViewTreeObserver viewTree = shelvingBar.getViewTreeObserver();

        // Espera al primer layout de la barra inferior y muestra los globos un segundo después
        viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself on the first callback makes the tour start only once, one second
                // after the bottom bar is first laid out.
                shelvingBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                new Handler().postDelayed(() -> {
                    showPromoTip(listener);
                }, 1000L);
            }
        });
    }

    /**
     * isBalloonShown true means the balloon is still pending. The order is breaking news, search,
     * then settings. Each tap clears its flag and calls this again. Once none is pending, the
     * listener is notified.
     */
    public final void showPromoTip(TourBalloons.DismissListener listener) {
        // Muestra el primer globo pendiente; al tocarlo se pasa al siguiente
        try {
            // The last boolean tells TourBalloons whether another balloon is still pending after
            // this one. The settings balloon is last and always passes false.
            Configuracion configuracion = configurations.findAll().get(0);
            if (configuracion.getBreakingnewsEnabled() && sessionPreferences.isBalloonShown("HOME_BOTTOM_BREAKING_NEWS")) {
                boolean hasSearchHint = configuracion.getRemoteSearchEnabled() && sessionPreferences.isBalloonShown("HOME_BOTTOM_SEARCH");
                TourBalloons.showBreakingNewsBalloon(this, this, view -> {
                    onBreakingNewsTipClicked(listener, view);
                }, bottomNavigation, hasSearchHint);
                return;
            }

            if (configuracion.getRemoteSearchEnabled() && sessionPreferences.isBalloonShown("HOME_BOTTOM_SEARCH")) {
                boolean hasSettingsHint = sessionPreferences.isBalloonShown("HOME_TOOLBAR_SETTINGS");
                TourBalloons.showSearchBalloon(this, this, view -> {
                    onSearchTipClicked(listener, view);
                }, bottomNavigation, hasSettingsHint);
                return;
            }

            if (sessionPreferences.isBalloonShown("HOME_TOOLBAR_SETTINGS")) {
                TourBalloons.showSettingsBalloon(this, this, view -> {
                    onSettingsTipClicked(listener, view);
                }, findViewById(R.id.toolbar), false);
                return;
            }

            // Reached when no balloon is pending. The catch block also calls the listener, so
            // loadLaunchData still runs when the config cannot be read.
            if (listener != null) {
                listener.onDismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public final void loadLaunchData() {
        // Stores consent validity in preferences first, because refreshBanner,
        // showInterstitialIfDue and loadInterstitialAd all read that stored flag.
        boolean gdprConsentValid = DiariosApplication.getInstance().getConsentValidator().isConsentValid();
        sessionPreferences.setGdprConsentValid(gdprConsentValid);
        // Ad consent is observed only after the privacy options flow calls back.
        DiariosApplication.getInstance().getConsentFlow().showPrivacyOptions(this, false, DiariosApplication.getInstance().getConsentValidator(), () -> {
            observeAdConsent();
        });
    }

    public final void observeAdConsent() {
        adLoader.createAdObservable(this).subscribe(adConsent -> {
            onConsentResult(adConsent);
        });
    }

    /**
     * Only a true result loads the interstitial and forces a banner load. A false result leaves
     * both untouched.
     */
    public final void onConsentResult(Boolean isConsentValid) {
        if (isConsentValid) {
            loadInterstitialAd();
            refreshBanner(true);
        }
    }

    /**
     * For example, with a gap of 3 and the counter reset to 0 after the last ad, the third
     * fragment switch makes the count 3, which is no longer below the gap, so the ad shows and the
     * counter returns to 0. If no ad is loaded yet, the counter keeps growing and a later switch
     * shows the ad. Both listener callbacks reload, so a new interstitial is prepared after each
     * close or failure.
     */
    public final boolean showInterstitialIfDue() {
        if (sessionPreferences.isGdprConsentValid()) {
            try {
                Configuracion configuracion = configurations.findAll().get(0);
                if (sessionPreferences.getInterAdQuantity() < configuracion.getInterAdGap() || !configuracion.getInterAdTabsEnabled()) {
                    return false;
                }

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.setListener(new InterstitialAd.Listener() {
                        @Override
                        public void onAdClosed() {
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailed() {
                            loadInterstitialAd();
                        }
                    });
                    interstitialAd.show(this);
                    sessionPreferences.setInterAdQuantity(0);
                    return true;
                }
            } catch (Exception e) {
            }
        }

        return false;
    }

    /**
     * Builds a fresh controller for the configured tabs ad unit only when consent is stored.
     * Exceptions are ignored, which leaves the previous controller in place.
     */
    private void loadInterstitialAd() {
        if (sessionPreferences.isGdprConsentValid()) {
            try {
                Configuracion configuracion = configurations.findAll().get(0);
                interstitialAd = adLoader.createAdController(this, configuracion.getInterAdTabs(), null, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Maps each bottom tab to the matching drawer id and always returns true so the tab shows as
     * selected. As a field initializer it is set before onCreate passes it to the bar.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.tab_newspapers:
                    selectScreen(R.id.nav_newspapers);
                    break;
                case R.id.tab_covers:
                    selectScreen(R.id.nav_covers);
                    break;
                case R.id.tab_breaking_news:
                    selectScreen(R.id.nav_breaking_news);
                    break;
                case R.id.tab_search:
                    selectScreen(R.id.nav_search);
                    break;
            }
            return true;
        }
    };

    public final void onBreakingNewsTipClicked(TourBalloons.DismissListener listener, View view) {
        // Clearing the flag and calling showPromoTip again advances the tour to the next pending
        // balloon.
        sessionPreferences.setBalloonShown("HOME_BOTTOM_BREAKING_NEWS", false);
        showPromoTip(listener);
    }

    public final void onSearchTipClicked(TourBalloons.DismissListener listener, View view) {
        sessionPreferences.setBalloonShown("HOME_BOTTOM_SEARCH", false);
        showPromoTip(listener);
    }

    public final void onSettingsTipClicked(TourBalloons.DismissListener listener, View view) {
        sessionPreferences.setBalloonShown("HOME_TOOLBAR_SETTINGS", false);
        showPromoTip(listener);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        applyKeepScreenOn();
        if (bannerContainer != null) {
            bannerContainer.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner and interstitial before the activity is destroyed.
        if (bannerContainer != null) {
            bannerContainer.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
