/*
 * Supplies ArticleMapper to Dagger by calling NetworkModule.provideArticleMapper on the module
 * passed to create().
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mappers.ArticleMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideArticleMapperFactory implements Factory<ArticleMapper> {
    private final NetworkModule module;

    public NetworkModule_ProvideArticleMapperFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public ArticleMapper get() {
        return provideArticleMapper(module);
    }

    public static NetworkModule_ProvideArticleMapperFactory create(NetworkModule module) {
        return new NetworkModule_ProvideArticleMapperFactory(module);
    }

    public static ArticleMapper provideArticleMapper(NetworkModule instance) {
        // This static form needs only a module, not a factory instance. checkNotNullFromProvides
        // rejects a null result with NullPointerException, so the failure shows up when the value
        // is provided.
        return Preconditions.checkNotNullFromProvides(instance.provideArticleMapper());
    }
}
