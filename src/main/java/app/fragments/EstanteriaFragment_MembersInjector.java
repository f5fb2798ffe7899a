/*
 * Assigns EstanteriaFragment's three dependencies: preferences, the analytics tracker and the
 * location provider. Each has its own static method that writes one public field, and the calls
 * need no particular order.
 */
package app.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import app.analytics.LocationProvider;
import app.helpers.AppPreferences;
import com.nordetra.ui.fragments.EstanteriaFragment;

@DaggerGenerated
@QualifierMetadata
public abstract class EstanteriaFragment_MembersInjector implements MembersInjector<EstanteriaFragment> {
    public static void injectPreference(EstanteriaFragment instance, AppPreferences preference) {
        instance.preferences = preference;
    }

    public static void injectAnalyticsService(EstanteriaFragment instance, AnalyticsTracker analyticsService) {
        instance.tracker = analyticsService;
    }

    /**
     * The LocationProvider is kept in the field locationClient, which DataModule fills with a
     * LocationUpdateProvider.
     */
    public static void injectLocationProvider(EstanteriaFragment instance, LocationProvider locationProvider) {
        instance.locationClient = locationProvider;
    }
}
