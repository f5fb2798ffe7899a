/*
 * Supplies the PostCache binding, reached through NetworkModule.provideBreakingNewsRepository; the
 * method name and the returned type differ, and Dagger keys the binding on the type. Every get()
 * calls the module method afresh. Keeping a single PostCache therefore relies on whatever holds
 * this factory honouring the recorded Singleton scope.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.PostCache;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideBreakingNewsRepositoryFactory implements Factory<PostCache> {
    private final NetworkModule module;

    public NetworkModule_ProvideBreakingNewsRepositoryFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public PostCache get() {
        return provideBreakingNewsRepository(module);
    }

    public static NetworkModule_ProvideBreakingNewsRepositoryFactory create(NetworkModule module) {
        return new NetworkModule_ProvideBreakingNewsRepositoryFactory(module);
    }

    public static PostCache provideBreakingNewsRepository(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBreakingNewsRepository());
    }
}
