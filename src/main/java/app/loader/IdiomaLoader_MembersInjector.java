/*
 * Sets the idioma repository and the idioma mapper on an IdiomaLoader, one static method each.
 * Both assign straight into public fields with no null check and no required order.
 */
package app.loader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import loaders.IdiomaLoader;
import mappers.IdiomaMapper;
import repositories.IdiomaRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class IdiomaLoader_MembersInjector implements MembersInjector<IdiomaLoader> {
    public static void injectIdiomaService(IdiomaLoader instance, IdiomaRepository idiomaService) {
        instance.idiomaService = idiomaService;
    }

    public static void injectIdiomaMapper(IdiomaLoader instance, IdiomaMapper idiomaMapper) {
        instance.idiomaMapper = idiomaMapper;
    }
}
