/*
 * Stores the given DiarioRepository in the public diarioService field of a NewspaperAdapter, its
 * only member handled here. A null argument is kept as is.
 */
package app.adapters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import adapters.NewspaperAdapter;
import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class NewspaperAdapter_MembersInjector implements MembersInjector<NewspaperAdapter> {
    public static void injectDiarioService(NewspaperAdapter instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }
}
