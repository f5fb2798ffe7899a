/*
 * Supplies IdiomaMapper by forwarding to NetworkModule.provideIdiomaMapper on the module given at
 * creation, and checks that the result is not null. create() and the public constructor build the
 * same object, and the static method works without any factory at all.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mappers.IdiomaMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideIdiomaMapperFactory implements Factory<IdiomaMapper> {
    private final NetworkModule module;

    public NetworkModule_ProvideIdiomaMapperFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public IdiomaMapper get() {
        return provideIdiomaMapper(module);
    }

    public static NetworkModule_ProvideIdiomaMapperFactory create(NetworkModule module) {
        return new NetworkModule_ProvideIdiomaMapperFactory(module);
    }

    public static IdiomaMapper provideIdiomaMapper(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIdiomaMapper());
    }
}
