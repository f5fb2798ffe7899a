/*
 * Gives a DiarioLoader its diario repository and mapper through two static setters on public
 * fields. Each writes a separate field, so they may be called in either order.
 */
package app.loader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import loaders.DiarioLoader;
import mappers.DiarioMapper;
import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class DiarioLoader_MembersInjector implements MembersInjector<DiarioLoader> {
    public static void injectDiarioService(DiarioLoader instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }

    public static void injectDiarioMapper(DiarioLoader instance, DiarioMapper diarioMapper) {
        instance.diarioMapper = diarioMapper;
    }
}
