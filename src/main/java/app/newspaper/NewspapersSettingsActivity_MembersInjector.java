/*
 * Fills five fields of NewspapersSettingsActivity, one static method per field, each a bare
 * assignment that accepts null. The activity lives in another package, so these fields must stay
 * public for the assignments to compile. Each field shares its name with the parameter, so
 * renaming a field means renaming the assignment that targets it.
 */
package app.newspaper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import com.nordetra.setting.newspaper.NewspapersSettingsActivity;
import mappers.DiarioMapper;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class NewspapersSettingsActivity_MembersInjector implements MembersInjector<NewspapersSettingsActivity> {
    public static void injectDiarioService(NewspapersSettingsActivity instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }

    public static void injectDiarioMapper(NewspapersSettingsActivity instance, DiarioMapper diarioMapper) {
        instance.diarioMapper = diarioMapper;
    }

    public static void injectEstanteService(NewspapersSettingsActivity instance, EstanteRepository estanteService) {
        instance.estanteService = estanteService;
    }

    public static void injectNombreEstanteService(NewspapersSettingsActivity instance, NombreRepository nombreEstanteService) {
        instance.nombreEstanteService = nombreEstanteService;
    }

    public static void injectAnalyticsService(NewspapersSettingsActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
