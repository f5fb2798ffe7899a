/*
 * Supplies EstanteLoader with the estante and nombre repositories and their two mappers. There is
 * one static method per dependency, and each assigns its argument to a public field of the loader
 * without checks.
 */
package app.loader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import loaders.EstanteLoader;
import mappers.EstanteMapper;
import mappers.NombreMapper;
import repositories.EstanteRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class EstanteLoader_MembersInjector implements MembersInjector<EstanteLoader> {
    public static void injectEstanteService(EstanteLoader instance, EstanteRepository estanteService) {
        instance.estanteService = estanteService;
    }

    public static void injectEstanteMapper(EstanteLoader instance, EstanteMapper estanteMapper) {
        instance.estanteMapper = estanteMapper;
    }

    /**
     * The NombreRepository parameter and the field it fills share the name nombreEstanteService.
     */
    public static void injectNombreEstanteService(EstanteLoader instance, NombreRepository nombreEstanteService) {
        instance.nombreEstanteService = nombreEstanteService;
    }

    public static void injectNombreMapper(EstanteLoader instance, NombreMapper nombreMapper) {
        instance.nombreMapper = nombreMapper;
    }
}
