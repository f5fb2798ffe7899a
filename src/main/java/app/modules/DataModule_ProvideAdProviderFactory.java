/*
 * Turns DataModule.provideAdProvider into a Dagger Factory: create binds a module, get forwards to
 * the static provideAdProvider, and that checks the result is not null. Each call creates a new
 * AdMobProvider through the module, so keeping one instance depends on the caller caching it.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.analytics.AdProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAdProviderFactory implements Factory<AdProvider> {
    private final DataModule module;

    public DataModule_ProvideAdProviderFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public AdProvider get() {
        return provideAdProvider(module);
    }

    public static DataModule_ProvideAdProviderFactory create(DataModule module) {
        return new DataModule_ProvideAdProviderFactory(module);
    }

    public static AdProvider provideAdProvider(DataModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdProvider());
    }
}
