/*
 * Holds app-wide objects and hands them out through getters that build each one on its first call
 * and return the same object afterwards. onCreate publishes the application through a static
 * field, starts crash reporting, and builds the component and injects the application. It then
 * installs a lifecycle listener that counts started activities and posts an AppStateEvent on the
 * event bus when the first one starts and when the last one stops. The HTTP clients and the
 * request runner both take their cache from NetworkCacheControl.getOrCreateCache(this).
 */
package com.nordetra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.nordetra.services.network.ApiServices;
import com.nordetra.services.network.BreakingNewsService;
import com.nordetra.services.network.JournalistService;
import com.nordetra.services.network.MainApiService;
import com.nordetra.services.network.NetworkCacheControl;
import com.nordetra.services.network.NewspaperService;
import com.nordetra.services.network.RequestRunner;

import org.greenrobot.eventbus.EventBus;

import app.analytics.CrashlyticsReporter;
import app.consent.ConsentManager;
import app.consent.ConsentValidator;
import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.modules.AppModule;
import app.modules.DataModule;
import app.modules.NetworkModule;
import app.services.SettingsRepository;
import events.AppStateEvent;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import session.DaoMaster;
import session.DaoSession;

/**
 * The application: holds the component, the database session, the consent helpers and the
 * network services, and tells when the app comes back to the foreground.
 */
public class DiariosApplication extends Application {
    /**
     * Set in onCreate; getInstance() returns null until then.
     */
    private static DiariosApplication instance;

    public SettingsRepository settingsService;

    private AppComponent appComponent;
    private DaoSession daoSession;
    private ConsentValidator consentValidator;
    private ConsentManager consentFlow;

    private ApiServices apiServices;
    private BreakingNewsService breakingNewsService;
    private JournalistService journalistService;
    private MainApiService mainApiService;
    private NewspaperService newspaperService;
    private RequestRunner requestRunner;

    /**
     * Activities started and not yet stopped; only ForegroundTracker changes it.
     */
    private int startedActivities;

    public static DiariosApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the component is built, so getInstance() already returns this
        // application while injection runs.
        instance = this;
        new CrashlyticsReporter().init(this);
        // The first call builds the component, and inject then fills this application's injected
        // members.
        getAppComponent().inject(this);
        registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Lazy: the first call builds the component from AppModule, NetworkModule and a DataModule
     * given this application. Later calls reuse it.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .setAppModule(new AppModule())
                    .setNetworkModule(new NetworkModule())
                    .setDataModule(new DataModule(this))
                    .build();
        }
        return appComponent;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            // Opens or creates the database file named diarios-db. greenDAO's DevOpenHelper drops
            // and recreates every table when the schema version rises, so stored rows do not
            // survive an upgrade.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "diarios-db", null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    public ConsentValidator getConsentValidator() {
        if (consentValidator == null) {
            consentValidator = new ConsentValidator(this);
        }
        return consentValidator;
    }

    public ConsentManager getConsentFlow() {
        if (consentFlow == null) {
            consentFlow = new ConsentManager(this);
        }
        return consentFlow;
    }

    public OkHttpClient createHttpClient(Interceptor requestInterceptor, Interceptor networkInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(NetworkCacheControl.getOrCreateCache(this));
        // The "diarios.api" setting (a base URL) sends every API request there, keeping path and query.
        final String apiBase = System.getProperty("diarios.api");
        // This interceptor is added before the caller's interceptors, so they see the rewritten
        // URL. Only scheme, host and port are replaced: a request for /noticias?p=2 keeps that
        // path and query on the new origin, and any path in the setting is ignored. A malformed
        // setting makes HttpUrl.get throw while the client is built.
        if (apiBase != null) {
            final okhttp3.HttpUrl base = okhttp3.HttpUrl.get(apiBase);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
                    .build()));
        }
        if (requestInterceptor != null) {
            builder.addInterceptor(requestInterceptor);
        }
        // A network interceptor runs only for calls that reach the network, not for responses
        // served from the cache.
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        return builder.build();
    }

    public ApiServices getApiServices() {
        if (apiServices == null) {
            apiServices = new ApiServices();
        }
        return apiServices;
    }

    public BreakingNewsService getBreakingNewsService() {
        if (breakingNewsService == null) {
            breakingNewsService = new BreakingNewsService();
        }
        return breakingNewsService;
    }

    public JournalistService getJournalistService() {
        if (journalistService == null) {
            journalistService = new JournalistService();
        }
        return journalistService;
    }

    public MainApiService getMainApiService() {
        if (mainApiService == null) {
            mainApiService = new MainApiService();
        }
        return mainApiService;
    }

    public NewspaperService getNewspaperService() {
        if (newspaperService == null) {
            newspaperService = new NewspaperService();
        }
        return newspaperService;
    }

    public RequestRunner getRequestRunner() {
        if (requestRunner == null) {
            // Gets its cache from the same getOrCreateCache call the HTTP clients use.
            requestRunner = new RequestRunner(NetworkCacheControl.getOrCreateCache(this));
        }
        return requestRunner;
    }

    /** Posts an AppStateEvent when the first activity starts and after the last one stops. */
    private class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment: true only when the count goes from 0 to 1. When moving from activity
            // A to B, B starts (count 2) before A stops (count 1), so no event is posted.
            if (startedActivities++ == 0) {
                EventBus.getDefault().post(new AppStateEvent(false));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pre-decrement: true only when the count drops from 1 to 0, that is, after the last
            // started activity stops.
            if (--startedActivities == 0) {
                EventBus.getDefault().post(new AppStateEvent(true));
            }
        }

        /**
         * The remaining callbacks are required by the interface and have nothing to do here.
         */
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
