/*
 * Assigns the DiarioRepository to the public diarioService field of a Tab. The static method keeps
 * no state between calls.
 */
package app.adapters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import adapters.Tab;
import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class Tab_MembersInjector implements MembersInjector<Tab> {
    public static void injectDiarioService(Tab instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }
}
