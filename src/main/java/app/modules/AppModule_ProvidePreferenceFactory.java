/*
 * Wraps AppModule.providePreference as a Dagger Factory. get delegates to the static
 * providePreference, which calls the module and throws if the result is null. The factory caches
 * nothing, so each get creates a fresh AppPreferences, and singleton reuse has to come from
 * whatever wraps this factory.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.helpers.AppPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePreferenceFactory implements Factory<AppPreferences> {
    private final AppModule module;

    public AppModule_ProvidePreferenceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppPreferences get() {
        return providePreference(module);
    }

    public static AppModule_ProvidePreferenceFactory create(AppModule module) {
        return new AppModule_ProvidePreferenceFactory(module);
    }

    public static AppPreferences providePreference(AppModule instance) {
        // checkNotNullFromProvides enforces at runtime that a @Provides method never yields null;
        // AppModule's version always returns a new object.
        return Preconditions.checkNotNullFromProvides(instance.providePreference());
    }
}
