/*
 * Sets the two repositories SearchNewspapersFragment needs, configuracion and diario, with one
 * static method each that writes a public field of the fragment.
 */
package app.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import com.nordetra.ui.fragments.SearchNewspapersFragment;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class SearchNewspapersFragment_MembersInjector implements MembersInjector<SearchNewspapersFragment> {
    /**
     * The configuracion repository goes into configRepository, a shorter name than the activities
     * use for the same type.
     */
    public static void injectConfiguracionService(SearchNewspapersFragment instance, ConfiguracionRepository configuracionService) {
        instance.configRepository = configuracionService;
    }

    public static void injectDiarioService(SearchNewspapersFragment instance, DiarioRepository diarioService) {
        instance.diarioRepository = diarioService;
    }
}
