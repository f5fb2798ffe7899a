/*
 * Exposes AppModule.provideStorage, which builds an ExternalIntentFactory, as a Dagger Factory.
 * create pairs the factory with a module instance, and get forwards to the static provideStorage.
 * Every get builds a new ExternalIntentFactory, so the singleton scope named in ScopeMetadata is
 * kept by the caller that holds the result.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.helpers.ExternalIntentFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideStorageFactory implements Factory<ExternalIntentFactory> {
    private final AppModule module;

    public AppModule_ProvideStorageFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ExternalIntentFactory get() {
        return provideStorage(module);
    }

    public static AppModule_ProvideStorageFactory create(AppModule module) {
        return new AppModule_ProvideStorageFactory(module);
    }

    public static ExternalIntentFactory provideStorage(AppModule instance) {
        // A null from the module would throw here instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideStorage());
    }
}
