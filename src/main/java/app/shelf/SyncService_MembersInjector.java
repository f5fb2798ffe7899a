/*
 * Static setters that fill the two public repository fields of SyncService, each assigning its
 * argument as given. Neither depends on the other, so the order of the two calls does not matter.
 */
package app.shelf;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import repositories.EstanteRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class SyncService_MembersInjector implements MembersInjector<SyncService> {
    public static void injectNombreEstanteService(SyncService instance, NombreRepository nombreEstanteService) {
        instance.nombreEstanteService = nombreEstanteService;
    }

    public static void injectEstanteService(SyncService instance, EstanteRepository estanteService) {
        instance.estanteService = estanteService;
    }
}
