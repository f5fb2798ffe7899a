/*
 * Provides EstanteMapper by delegating to the NetworkModule held in its final field. The instance
 * method get() and the static provideEstanteMapper share one path.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mappers.EstanteMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideEstanteMapperFactory implements Factory<EstanteMapper> {
    private final NetworkModule module;

    public NetworkModule_ProvideEstanteMapperFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public EstanteMapper get() {
        return provideEstanteMapper(module);
    }

    public static NetworkModule_ProvideEstanteMapperFactory create(NetworkModule module) {
        return new NetworkModule_ProvideEstanteMapperFactory(module);
    }

    public static EstanteMapper provideEstanteMapper(NetworkModule instance) {
        // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
        // NullPointerException otherwise.
        return Preconditions.checkNotNullFromProvides(instance.provideEstanteMapper());
    }
}
