/*
 * Supplies NombreMapper to Dagger from NetworkModule.provideNombreMapper. The module is fixed at
 * construction and never changed.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mappers.NombreMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNombreMapperFactory implements Factory<NombreMapper> {
    private final NetworkModule module;

    public NetworkModule_ProvideNombreMapperFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public NombreMapper get() {
        return provideNombreMapper(module);
    }

    public static NetworkModule_ProvideNombreMapperFactory create(NetworkModule module) {
        return new NetworkModule_ProvideNombreMapperFactory(module);
    }

    public static NombreMapper provideNombreMapper(NetworkModule instance) {
        // Both get() and outside callers land here. A null from the module raises
        // NullPointerException instead of being passed on.
        return Preconditions.checkNotNullFromProvides(instance.provideNombreMapper());
    }
}
