/*
 * Supplies EstanteRepository to Dagger from NetworkModule.provideEstanteService, through get() or
 * the static method of the same name, with a null check on the result. The module method builds a
 * new EstanteRepository on each call, so the Singleton scope recorded here is what keeps a single
 * instance.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repositories.EstanteRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideEstanteServiceFactory implements Factory<EstanteRepository> {
    private final NetworkModule module;

    public NetworkModule_ProvideEstanteServiceFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public EstanteRepository get() {
        return provideEstanteService(module);
    }

    public static NetworkModule_ProvideEstanteServiceFactory create(NetworkModule module) {
        return new NetworkModule_ProvideEstanteServiceFactory(module);
    }

    public static EstanteRepository provideEstanteService(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideEstanteService());
    }
}
