/*
 * Static setters for the four dependencies of the add-shelf screen. Each copies its argument into
 * the activity field of the same name, with no null check. Every one touches a different field, so
 * they can be called in any order.
 */
package app.shelf;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import com.nordetra.setting.shelf.AddShelfActivity;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class AddShelfActivity_MembersInjector implements MembersInjector<AddShelfActivity> {
    public static void injectDiarioService(AddShelfActivity instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }

    /**
     * Sets the NombreRepository field, which is kept apart from the EstanteRepository field set
     * below.
     */
    public static void injectNombreEstanteService(AddShelfActivity instance, NombreRepository nombreEstanteService) {
        instance.nombreEstanteService = nombreEstanteService;
    }

    public static void injectEstanteService(AddShelfActivity instance, EstanteRepository estanteService) {
        instance.estanteService = estanteService;
    }

    public static void injectAnalyticsService(AddShelfActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
