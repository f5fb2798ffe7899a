package loaders;

import android.os.Build;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.ApiServices;

import app.helpers.AppPreferences;
import dto.ConfiguracionResponse;
import mappers.ConfiguracionMapper;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;

/**
 * Replaces the configuration row with the one the configuration server sends, waiting for it.
 * When the request fails the stored row stays.
 */
public class ConfiguracionLoader {
    public ConfiguracionRepository configuracionService;
    public ConfiguracionMapper configuracionMapper;
    public DiarioRepository diarioService;
    public AppPreferences preference;

    public ConfiguracionLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Blocks until the server answers, so it must run off the main thread.
     */
    public void loadSync() {
        try {
            // first() throws if the request fails or emits nothing, and the catch below then keeps
            // the stored row.
            ConfiguracionResponse response = ApiServices.getInstance().getNoCacheService()
                    .getSettings(611, Build.VERSION.SDK_INT, 611).toBlocking().first();
            configuracionService.save(configuracionMapper.map(response.getConfiguracionDto()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
