/*
 * Sets the sixteen dependencies of VistaDiarioActivity: preferences, the intent builder,
 * analytics, the ad provider, and a repository and a mapper for each of idioma, nombre, diario,
 * estante, configuracion and favorite. Each static method copies one argument into one field of
 * the given instance. AppComponent's inject(VistaDiarioActivity) is the entry point Dagger uses to
 * fill these fields. Each method writes a different field, so the calls can run in any order. None
 * checks for null, so a null argument is stored as given. The class holds no state of its own;
 * only its static members do work.
 */
package app.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AdProvider;
import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;
import app.helpers.ExternalIntentFactory;
import com.nordetra.ui.activities.VistaDiarioActivity;
import mappers.ConfiguracionMapper;
import mappers.DiarioMapper;
import mappers.EstanteMapper;
import mappers.IdiomaMapper;
import mappers.NombreMapper;
import mappers.FavoriteMapper;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.FavoriteRepository;
import repositories.IdiomaRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class VistaDiarioActivity_MembersInjector implements MembersInjector<VistaDiarioActivity> {
    /**
     * The target field must stay public, because VistaDiarioActivity is in another package than
     * this class. Its name is preferences, while the parameter is preference.
     */
    public static void injectPreference(VistaDiarioActivity instance, AppPreferences preference) {
        instance.preferences = preference;
    }

    /**
     * The ExternalIntentFactory lands in the field named intentBuilder.
     */
    public static void injectExternalIntentFactory(VistaDiarioActivity instance, ExternalIntentFactory externalIntentFactory) {
        instance.intentBuilder = externalIntentFactory;
    }

    public static void injectIdiomaService(VistaDiarioActivity instance, IdiomaRepository idiomaService) {
        instance.idiomaRepository = idiomaService;
    }

    /**
     * The NombreRepository passed as nombreEstanteService is stored in nombreRepository.
     */
    public static void injectNombreEstanteService(VistaDiarioActivity instance, NombreRepository nombreEstanteService) {
        instance.nombreRepository = nombreEstanteService;
    }

    public static void injectDiarioService(VistaDiarioActivity instance, DiarioRepository diarioService) {
        instance.diarioRepository = diarioService;
    }

    public static void injectDiarioMapper(VistaDiarioActivity instance, DiarioMapper diarioMapper) {
        instance.diarioMapper = diarioMapper;
    }

    public static void injectAnalyticsService(VistaDiarioActivity instance, AnalyticsTracker analyticsService) {
        instance.analytics = analyticsService;
    }

    /**
     * The AdProvider is kept in the field adFactory.
     */
    public static void injectAdProvider(VistaDiarioActivity instance, AdProvider adProvider) {
        instance.adFactory = adProvider;
    }

    public static void injectEstanteService(VistaDiarioActivity instance, EstanteRepository estanteService) {
        instance.estanteRepository = estanteService;
    }

    public static void injectConfiguracionService(VistaDiarioActivity instance, ConfiguracionRepository configuracionService) {
        instance.configuracionRepository = configuracionService;
    }

    public static void injectEstanteMapper(VistaDiarioActivity instance, EstanteMapper estanteMapper) {
        instance.estanteMapper = estanteMapper;
    }

    public static void injectNombreMapper(VistaDiarioActivity instance, NombreMapper nombreMapper) {
        instance.nombreMapper = nombreMapper;
    }

    public static void injectConfiguracionMapper(VistaDiarioActivity instance, ConfiguracionMapper configuracionMapper) {
        instance.configuracionMapper = configuracionMapper;
    }

    public static void injectIdiomaMapper(VistaDiarioActivity instance, IdiomaMapper idiomaMapper) {
        instance.idiomaMapper = idiomaMapper;
    }

    public static void injectFavoritesService(VistaDiarioActivity instance, FavoriteRepository favoritesService) {
        instance.favoriteRepository = favoritesService;
    }

    /**
     * The argument is a FavoriteMapper and is stored in favoriteSaver. Renaming that field or
     * changing its type breaks this assignment at compile time.
     */
    public static void injectSessionManager(VistaDiarioActivity instance, FavoriteMapper sessionManager) {
        instance.favoriteSaver = sessionManager;
    }
}
