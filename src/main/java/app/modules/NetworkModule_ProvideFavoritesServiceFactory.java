/*
 * Supplies FavoriteRepository from NetworkModule.provideFavoritesService; get() and the static
 * method share one path.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repositories.FavoriteRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideFavoritesServiceFactory implements Factory<FavoriteRepository> {
    private final NetworkModule module;

    public NetworkModule_ProvideFavoritesServiceFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public FavoriteRepository get() {
        return provideFavoritesService(module);
    }

    public static NetworkModule_ProvideFavoritesServiceFactory create(NetworkModule module) {
        return new NetworkModule_ProvideFavoritesServiceFactory(module);
    }

    public static FavoriteRepository provideFavoritesService(NetworkModule instance) {
        // Fails with NullPointerException if the module hands back null, so the fault shows at the
        // binding rather than later, where the repository is used.
        return Preconditions.checkNotNullFromProvides(instance.provideFavoritesService());
    }
}
