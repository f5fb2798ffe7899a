/*
 * Sets NewspaperSettingsAdapter's diarioService field by plain assignment with no null check. The
 * adapter triggers this through the component's inject call in its own constructor.
 */
package app.newspaper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class NewspaperSettingsAdapter_MembersInjector implements MembersInjector<NewspaperSettingsAdapter> {
    public static void injectDiarioService(NewspaperSettingsAdapter instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }
}
