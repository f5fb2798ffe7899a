/*
 * Fills ConfiguracionLoader with the configuracion repository and mapper, the diario repository
 * and the preferences. Each static method copies one argument into one public field. Field names
 * match parameter names here, and nothing is validated, so a null is kept.
 */
package app.loader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.helpers.AppPreferences;
import loaders.ConfiguracionLoader;
import mappers.ConfiguracionMapper;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class ConfiguracionLoader_MembersInjector implements MembersInjector<ConfiguracionLoader> {
    public static void injectConfiguracionService(ConfiguracionLoader instance, ConfiguracionRepository configuracionService) {
        instance.configuracionService = configuracionService;
    }

    public static void injectConfiguracionMapper(ConfiguracionLoader instance, ConfiguracionMapper configuracionMapper) {
        instance.configuracionMapper = configuracionMapper;
    }

    public static void injectDiarioService(ConfiguracionLoader instance, DiarioRepository diarioService) {
        instance.diarioService = diarioService;
    }

    public static void injectPreference(ConfiguracionLoader instance, AppPreferences preference) {
        instance.preference = preference;
    }
}
