/*
 * Supplies IdiomaRepository from NetworkModule.provideIdiomaService, with a not-null check on the
 * result. The module constructs a fresh repository per call and get() stores nothing. One shared
 * repository therefore depends on the holder applying the Singleton scope recorded on this class.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repositories.IdiomaRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideIdiomaServiceFactory implements Factory<IdiomaRepository> {
    private final NetworkModule module;

    public NetworkModule_ProvideIdiomaServiceFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public IdiomaRepository get() {
        return provideIdiomaService(module);
    }

    public static NetworkModule_ProvideIdiomaServiceFactory create(NetworkModule module) {
        return new NetworkModule_ProvideIdiomaServiceFactory(module);
    }

    public static IdiomaRepository provideIdiomaService(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIdiomaService());
    }
}
