/*
 * Static setters for the repository's two dependencies: each stores the given object, null
 * included, in the same-named field of the instance. The abstract class holds no state of its own.
 */
package app.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class EstanteRepository_MembersInjector implements MembersInjector<EstanteRepository> {
    public static void injectNombreEstanteService(EstanteRepository instance, NombreRepository nombreEstanteService) {
        instance.nombreEstanteService = nombreEstanteService;
    }

    public static void injectDiarioService(EstanteRepository instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }
}
