/*
 * Supplies CategoryRepository under the binding method provideEstanteriaRepository. Dagger keys
 * the binding on the CategoryRepository type, while the factory's name follows the method. get()
 * forwards to the static method, which calls the module and throws NullPointerException on a null
 * result.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.CategoryRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideEstanteriaRepositoryFactory implements Factory<CategoryRepository> {
    private final NetworkModule module;

    public NetworkModule_ProvideEstanteriaRepositoryFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public CategoryRepository get() {
        return provideEstanteriaRepository(module);
    }

    public static NetworkModule_ProvideEstanteriaRepositoryFactory create(NetworkModule module) {
        return new NetworkModule_ProvideEstanteriaRepositoryFactory(module);
    }

    public static CategoryRepository provideEstanteriaRepository(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideEstanteriaRepository());
    }
}
