/*
 * Supplies FavoriteMapper through NetworkModule.provideSessionManager; the class name comes from
 * that method, while Dagger binds by the returned FavoriteMapper type. get() and the static method
 * both end in the module call and its not-null check, with no caching between calls.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mappers.FavoriteMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSessionManagerFactory implements Factory<FavoriteMapper> {
    private final NetworkModule module;

    public NetworkModule_ProvideSessionManagerFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public FavoriteMapper get() {
        return provideSessionManager(module);
    }

    public static NetworkModule_ProvideSessionManagerFactory create(NetworkModule module) {
        return new NetworkModule_ProvideSessionManagerFactory(module);
    }

    public static FavoriteMapper provideSessionManager(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionManager());
    }
}
