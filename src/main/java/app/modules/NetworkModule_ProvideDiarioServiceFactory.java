/*
 * Supplies the DiarioRepository binding to Dagger by forwarding to
 * NetworkModule.provideDiarioService and rejecting a null result. get() keeps no copy of what it
 * returns. A single shared repository therefore depends on the factory's holder applying the
 * Singleton scope recorded on the class.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repositories.DiarioRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideDiarioServiceFactory implements Factory<DiarioRepository> {
    private final NetworkModule module;

    public NetworkModule_ProvideDiarioServiceFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public DiarioRepository get() {
        return provideDiarioService(module);
    }

    public static NetworkModule_ProvideDiarioServiceFactory create(NetworkModule module) {
        return new NetworkModule_ProvideDiarioServiceFactory(module);
    }

    public static DiarioRepository provideDiarioService(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDiarioService());
    }
}
