/*
 * Supplies DiarioMapper to Dagger through NetworkModule.provideDiarioMapper. The module is fixed
 * when create() or the constructor builds the factory.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mappers.DiarioMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideDiarioMapperFactory implements Factory<DiarioMapper> {
    private final NetworkModule module;

    public NetworkModule_ProvideDiarioMapperFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public DiarioMapper get() {
        return provideDiarioMapper(module);
    }

    public static NetworkModule_ProvideDiarioMapperFactory create(NetworkModule module) {
        return new NetworkModule_ProvideDiarioMapperFactory(module);
    }

    public static DiarioMapper provideDiarioMapper(NetworkModule instance) {
        // A null module fails here as soon as the method is called on it, and a null from the
        // module fails the not-null check. Either way, nothing null is injected.
        return Preconditions.checkNotNullFromProvides(instance.provideDiarioMapper());
    }
}
