/*
 * Binds the outside services (settings, analytics, ads and location), each to one concrete class
 * and as a singleton. The Context given at construction is used only to start the analytics
 * tracker.
 */
package app.modules;

import android.content.Context;

import javax.inject.Singleton;

import app.analytics.AdMobProvider;
import app.analytics.AdProvider;
import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsTracker;
import app.analytics.LocationProvider;
import app.analytics.LocationUpdateProvider;
import app.services.SettingsRepository;
import dagger.Module;
import dagger.Provides;

/**
 * The outside services: ads, analytics, location and the settings binding.
 */
@Module
public class DataModule {

    /**
     * The context is fixed when the module is built and is read only by provideAnalyticsService.
     */
    public final Context context;

    public DataModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public SettingsRepository provideSettingsService() {
        // A plain new instance; DiariosApplication receives it through its settingsService field.
        return new SettingsRepository();
    }

    @Provides
    @Singleton
    public AnalyticsTracker provideAnalyticsService() {
        // The tracker's other methods need init to have run.
        final AnalyticsTracker tracker = new FirebaseAnalyticsTracker();
        // With the singleton scope, this init runs once per component rather than on every
        // injection.
        tracker.init(context);
        return tracker;
    }

    @Provides
    @Singleton
    public AdProvider provideAdProvider() {
        return new AdMobProvider();
    }

    @Provides
    @Singleton
    public LocationProvider provideLocationProvider() {
        return new LocationUpdateProvider();
    }
}
