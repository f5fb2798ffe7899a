/*
 * Writes six dependencies into AddNewspaperActivity's fields, one static method per field, each a
 * bare assignment. Nothing is checked, so a null argument is stored as null, and each field holds
 * its value only after its own method has run. The methods do not depend on one another and can
 * run in any order.
 */
package app.newspaper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import mappers.ConfiguracionMapper;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class AddNewspaperActivity_MembersInjector implements MembersInjector<AddNewspaperActivity> {
    public static void injectConfiguracionService(AddNewspaperActivity instance, ConfiguracionRepository configuracionService) {
        // The activity sits in another package, so every field assigned here must stay public for
        // these assignments to compile.
        instance.configuracionRepository = configuracionService;
    }

    public static void injectEstanteService(AddNewspaperActivity instance, EstanteRepository estanteService) {
        instance.estanteRepository = estanteService;
    }

    /**
     * The NombreRepository goes into the field seccionRepository, not a field named after the
     * parameter, so renaming that field means editing this line.
     */
    public static void injectNombreEstanteService(AddNewspaperActivity instance, NombreRepository nombreEstanteService) {
        instance.seccionRepository = nombreEstanteService;
    }

    public static void injectDiarioService(AddNewspaperActivity instance, DiarioRepository diarioService) {
        instance.diarioRepository = diarioService;
    }

    public static void injectConfiguracionMapper(AddNewspaperActivity instance, ConfiguracionMapper configuracionMapper) {
        instance.configuracionMapper = configuracionMapper;
    }

    /**
     * The AnalyticsTracker parameter is named analyticsService but fills the field
     * analyticsTracker.
     */
    public static void injectAnalyticsService(AddNewspaperActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsTracker = analyticsService;
    }
}
