/*
 * Supplies NombreRepository through NetworkModule.provideNombreEstanteService. The binding is
 * keyed on the NombreRepository type, while the factory's name tracks the method, so renaming that
 * method renames this class. get() forwards to the static method, which refuses null.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repositories.NombreRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNombreEstanteServiceFactory implements Factory<NombreRepository> {
    private final NetworkModule module;

    public NetworkModule_ProvideNombreEstanteServiceFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public NombreRepository get() {
        return provideNombreEstanteService(module);
    }

    public static NetworkModule_ProvideNombreEstanteServiceFactory create(NetworkModule module) {
        return new NetworkModule_ProvideNombreEstanteServiceFactory(module);
    }

    public static NombreRepository provideNombreEstanteService(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNombreEstanteService());
    }
}
