/*
 * Static setters for four dependencies of the settings screen, each assigning its argument to one
 * public field of the activity. No checks are made, so a null argument leaves the field null.
 */
package app.setting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;
import com.nordetra.setting.SettingsActivity;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    /**
     * The target fields carry other names than the methods: preference goes to settings, and
     * below, analyticsService goes to tracker and diarioService to diarioRepository.
     */
    public static void injectPreference(SettingsActivity instance, AppPreferences preference) {
        instance.settings = preference;
    }

    public static void injectAnalyticsService(SettingsActivity instance, AnalyticsTracker analyticsService) {
        instance.tracker = analyticsService;
    }

    public static void injectDiarioService(SettingsActivity instance, DiarioRepository diarioService) {
        instance.diarioRepository = diarioService;
    }

    public static void injectConfiguracionService(SettingsActivity instance, ConfiguracionRepository configuracionService) {
        instance.configRepository = configuracionService;
    }
}
