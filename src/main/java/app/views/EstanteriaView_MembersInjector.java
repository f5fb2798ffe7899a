/*
 * Static setters for the four dependencies of EstanteriaView. Each writes its argument straight
 * into one public field of the view, with no null check. None reads another field, so any call
 * order gives the same result.
 */
package app.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.helpers.AppPreferences;
import com.nordetra.ui.views.EstanteriaView;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class EstanteriaView_MembersInjector implements MembersInjector<EstanteriaView> {
    public static void injectEstanteService(EstanteriaView instance, EstanteRepository estanteService) {
        instance.estanteService = estanteService;
    }

    public static void injectNombreEstanteService(EstanteriaView instance, NombreRepository nombreEstanteService) {
        instance.nombreEstanteService = nombreEstanteService;
    }

    public static void injectDiarioService(EstanteriaView instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }

    /**
     * The AppPreferences object lands in the view's preference field.
     */
    public static void injectPreference(EstanteriaView instance, AppPreferences preference) {
        instance.preference = preference;
    }
}
