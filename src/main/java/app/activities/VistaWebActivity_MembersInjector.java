/*
 * Gives VistaWebActivity its nine dependencies: display preferences, the external intent factory,
 * analytics, ads, the favorite and idioma repositories, the configuracion repository and mapper,
 * and a FavoriteMapper. Each static method assigns one argument to one public field of the
 * instance. The fields are all distinct, so call order does not matter, and no argument is checked
 * for null.
 */
package app.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AdProvider;
import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;
import app.helpers.ExternalIntentFactory;
import com.nordetra.ui.activities.VistaWebActivity;
import mappers.ConfiguracionMapper;
import mappers.FavoriteMapper;
import repositories.ConfiguracionRepository;
import repositories.FavoriteRepository;
import repositories.IdiomaRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class VistaWebActivity_MembersInjector implements MembersInjector<VistaWebActivity> {
    /**
     * The preferences go into displayPreferences here, while VistaDiarioActivity keeps them in a
     * field named preferences.
     */
    public static void injectPreference(VistaWebActivity instance, AppPreferences preference) {
        instance.displayPreferences = preference;
    }

    public static void injectExternalIntentFactory(VistaWebActivity instance, ExternalIntentFactory externalIntentFactory) {
        instance.externalIntentFactory = externalIntentFactory;
    }

    public static void injectAnalyticsService(VistaWebActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsTracker = analyticsService;
    }

    public static void injectAdProvider(VistaWebActivity instance, AdProvider adProvider) {
        instance.adProvider = adProvider;
    }

    public static void injectFavoritesService(VistaWebActivity instance, FavoriteRepository favoritesService) {
        instance.favoriteRepository = favoritesService;
    }

    public static void injectIdiomaService(VistaWebActivity instance, IdiomaRepository idiomaService) {
        instance.idiomaRepository = idiomaService;
    }

    public static void injectConfiguracionMapper(VistaWebActivity instance, ConfiguracionMapper configuracionMapper) {
        instance.configuracionMapper = configuracionMapper;
    }

    /**
     * The field named sessionManager receives a FavoriteMapper, the same type VistaDiarioActivity
     * stores as favoriteSaver.
     */
    public static void injectSessionManager(VistaWebActivity instance, FavoriteMapper sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectConfiguracionService(VistaWebActivity instance, ConfiguracionRepository configuracionService) {
        instance.configuracionRepository = configuracionService;
    }
}
