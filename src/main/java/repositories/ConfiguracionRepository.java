package repositories;

import com.nordetra.DiariosApplication;
import com.nordetra.dao.ConfiguracionDao;
import com.nordetra.domain.Configuracion;

import java.util.List;

/**
 * The remote settings: one CONFIGURACION row, read as findAll().get(0).
 */
public class ConfiguracionRepository {

    private final ConfiguracionDao dao = DiariosApplication.getInstance().getDaoSession().getConfiguracionDao();

    public List<Configuracion> findAll() {
        // This is empty until the first save, and findAll().get(0) throws on an empty list.
        return dao.loadAll();
    }

    /** Stores the settings row in place of the one held so far. */
    public void save(Configuracion configuracion) {
        // The delete and the insert run in one transaction, so readers never see zero or two
        // settings rows.
        dao.getSession().runInTx(() -> {
            dao.deleteAll();
            dao.insertOrReplace(configuracion);
        });
    }
}
