/*
 * Supplies ConfiguracionRepository, which NetworkModule builds in provideConfiguracionService, to
 * Dagger. get() and the static method share one path, which ends in a null check.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repositories.ConfiguracionRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideConfiguracionServiceFactory implements Factory<ConfiguracionRepository> {
    private final NetworkModule module;

    public NetworkModule_ProvideConfiguracionServiceFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public ConfiguracionRepository get() {
        // get() does no memoising: each call returns a fresh repository from the module's
        // constructor call unless the scoped holder caches it.
        return provideConfiguracionService(module);
    }

    public static NetworkModule_ProvideConfiguracionServiceFactory create(NetworkModule module) {
        return new NetworkModule_ProvideConfiguracionServiceFactory(module);
    }

    public static ConfiguracionRepository provideConfiguracionService(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfiguracionService());
    }
}
