/*
 * Wraps DataModule.provideLocationProvider as a Dagger Factory. The constructor or create stores
 * the module, get calls the static provideLocationProvider, and that rejects a null with an
 * exception. No instance is cached, so each get yields a new LocationUpdateProvider.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.analytics.LocationProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
    private final DataModule module;

    public DataModule_ProvideLocationProviderFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public LocationProvider get() {
        return provideLocationProvider(module);
    }

    public static DataModule_ProvideLocationProviderFactory create(DataModule module) {
        return new DataModule_ProvideLocationProviderFactory(module);
    }

    public static LocationProvider provideLocationProvider(DataModule instance) {
        // Dagger requires @Provides methods not to return null unless they are marked @Nullable,
        // and this call enforces that at runtime.
        return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider());
    }
}
