/*
 * Supplies SectionMapper by asking the held NetworkModule for provideSectionMapper and rejecting
 * null. Nothing is cached between get() calls, so each call returns whatever the module builds at
 * that moment. The recorded Singleton scope is what limits that to one instance.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mappers.SectionMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSectionMapperFactory implements Factory<SectionMapper> {
    private final NetworkModule module;

    public NetworkModule_ProvideSectionMapperFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public SectionMapper get() {
        return provideSectionMapper(module);
    }

    public static NetworkModule_ProvideSectionMapperFactory create(NetworkModule module) {
        return new NetworkModule_ProvideSectionMapperFactory(module);
    }

    public static SectionMapper provideSectionMapper(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSectionMapper());
    }
}
