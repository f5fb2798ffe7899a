/*
 * Supplies the PostMerger binding from a NetworkModule; the binding is named after
 * provideAlertRepository but keyed on the PostMerger type. get() and the static method both end in
 * that module method with no caching. Keeping one shared instance therefore depends on the
 * factory's holder applying the recorded Singleton scope.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import posts.PostMerger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAlertRepositoryFactory implements Factory<PostMerger> {
    private final NetworkModule module;

    public NetworkModule_ProvideAlertRepositoryFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public PostMerger get() {
        return provideAlertRepository(module);
    }

    public static NetworkModule_ProvideAlertRepositoryFactory create(NetworkModule module) {
        return new NetworkModule_ProvideAlertRepositoryFactory(module);
    }

    public static PostMerger provideAlertRepository(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAlertRepository());
    }
}
