/*
 * Static setters for SplashActivity's twelve injected dependencies: five repositories, five
 * mappers, the preferences and the analytics tracker. Each setter writes one field of the given
 * instance and touches nothing else, so the calls can run in any order. Several field names differ
 * from their setter names, which matters when tracing where a dependency ends up.
 */
package app.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;
import com.nordetra.ui.activities.SplashActivity;
import mappers.ConfiguracionMapper;
import mappers.DiarioMapper;
import mappers.EstanteMapper;
import mappers.IdiomaMapper;
import mappers.NombreMapper;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.IdiomaRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    public static void injectDiarioService(SplashActivity instance, DiarioRepository diarioService) {
        instance.diarioRepository = diarioService;
    }

    public static void injectDiarioMapper(SplashActivity instance, DiarioMapper diarioMapper) {
        instance.diarioMapper = diarioMapper;
    }

    public static void injectPreference(SplashActivity instance, AppPreferences preference) {
        // AppPreferences is stored in the field settingsStore.
        instance.settingsStore = preference;
    }

    public static void injectAnalyticsService(SplashActivity instance, AnalyticsTracker analyticsService) {
        // The analytics tracker is stored in the field screenTracker.
        instance.screenTracker = analyticsService;
    }

    public static void injectEstanteService(SplashActivity instance, EstanteRepository estanteService) {
        instance.estanteRepository = estanteService;
    }

    public static void injectNombreEstanteService(SplashActivity instance, NombreRepository nombreEstanteService) {
        // The NombreRepository passed to injectNombreEstanteService is stored in the field
        // nombreRepository.
        instance.nombreRepository = nombreEstanteService;
    }

    public static void injectConfiguracionService(SplashActivity instance, ConfiguracionRepository configuracionService) {
        instance.configuracionRepository = configuracionService;
    }

    public static void injectIdiomaService(SplashActivity instance, IdiomaRepository idiomaService) {
        instance.idiomaRepository = idiomaService;
    }

    public static void injectEstanteMapper(SplashActivity instance, EstanteMapper estanteMapper) {
        instance.estanteMapper = estanteMapper;
    }

    public static void injectNombreMapper(SplashActivity instance, NombreMapper nombreMapper) {
        instance.nombreMapper = nombreMapper;
    }

    public static void injectConfiguracionMapper(SplashActivity instance, ConfiguracionMapper configuracionMapper) {
        instance.configuracionMapper = configuracionMapper;
    }

    public static void injectIdiomaMapper(SplashActivity instance, IdiomaMapper idiomaMapper) {
        instance.idiomaMapper = idiomaMapper;
    }
}
