/*
 * One static setter that stores the DiarioRepository in the view's diarioService field, passing
 * null through unchanged.
 */
package app.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import com.nordetra.ui.views.EstanteView;
import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class EstanteView_MembersInjector implements MembersInjector<EstanteView> {
    public static void injectDiarioService(EstanteView instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }
}
