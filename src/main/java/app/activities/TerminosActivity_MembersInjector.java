/*
 * Static setters for TerminosActivity's three injected dependencies, each writing one field of the
 * given instance. The preferences go into settingsStore and the analytics tracker into
 * screenTracker, while the configuration repository keeps a matching name.
 */
package app.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;
import com.nordetra.ui.activities.TerminosActivity;
import repositories.ConfiguracionRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class TerminosActivity_MembersInjector implements MembersInjector<TerminosActivity> {
    public static void injectPreference(TerminosActivity instance, AppPreferences preference) {
        instance.settingsStore = preference;
    }

    public static void injectAnalyticsService(TerminosActivity instance, AnalyticsTracker analyticsService) {
        instance.screenTracker = analyticsService;
    }

    public static void injectConfiguracionService(TerminosActivity instance, ConfiguracionRepository configuracionService) {
        instance.configuracionRepository = configuracionService;
    }
}
