/*
 * Supplies LocaleHelper through NetworkModule.provideFileMapper, a binding whose method name
 * differs from the type it returns; Dagger matches on the type. Each get() reaches the module
 * again without caching.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.LocaleHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideFileMapperFactory implements Factory<LocaleHelper> {
    private final NetworkModule module;

    public NetworkModule_ProvideFileMapperFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public LocaleHelper get() {
        return provideFileMapper(module);
    }

    public static NetworkModule_ProvideFileMapperFactory create(NetworkModule module) {
        return new NetworkModule_ProvideFileMapperFactory(module);
    }

    public static LocaleHelper provideFileMapper(NetworkModule instance) {
        // A null return becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideFileMapper());
    }
}
