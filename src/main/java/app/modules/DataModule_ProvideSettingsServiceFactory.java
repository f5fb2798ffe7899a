/*
 * Supplies SettingsRepository to Dagger from a DataModule: create() wraps the module, and get()
 * forwards it to the static provideSettingsService, which calls the module's method and
 * null-checks the result. Nothing is cached here, so each get() reaches the module again.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.services.SettingsRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideSettingsServiceFactory implements Factory<SettingsRepository> {
    private final DataModule module;

    public DataModule_ProvideSettingsServiceFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public SettingsRepository get() {
        return provideSettingsService(module);
    }

    public static DataModule_ProvideSettingsServiceFactory create(DataModule module) {
        return new DataModule_ProvideSettingsServiceFactory(module);
    }

    public static SettingsRepository provideSettingsService(DataModule instance) {
        // A null from the module raises NullPointerException here and is never passed on to an
        // injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsService());
    }
}
