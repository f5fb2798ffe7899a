/*
 * Holds one static setter that puts a DiarioRepository into a NewspaperItem's public diarioService
 * field, the same type and field name the newspaper adapter uses.
 */
package app.adapters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import adapters.NewspaperItem;
import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class NewspaperItem_MembersInjector implements MembersInjector<NewspaperItem> {
    public static void injectDiarioService(NewspaperItem instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }
}
