/*
 * Lets Dagger obtain ConfiguracionMapper from a NetworkModule: get() passes the stored module to
 * the static provideConfiguracionMapper, which calls the module and refuses a null result.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mappers.ConfiguracionMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideConfiguracionMapperFactory implements Factory<ConfiguracionMapper> {
    /**
     * The module is held for the factory's whole lifetime, and every get() asks this same
     * instance. Using a different module means building a new factory through create().
     */
    private final NetworkModule module;

    public NetworkModule_ProvideConfiguracionMapperFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public ConfiguracionMapper get() {
        return provideConfiguracionMapper(module);
    }

    public static NetworkModule_ProvideConfiguracionMapperFactory create(NetworkModule module) {
        return new NetworkModule_ProvideConfiguracionMapperFactory(module);
    }

    public static ConfiguracionMapper provideConfiguracionMapper(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfiguracionMapper());
    }
}
