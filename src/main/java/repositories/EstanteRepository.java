package repositories;

import com.nordetra.DiariosApplication;
import com.nordetra.dao.EstanteDao;
import com.nordetra.domain.Estante;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * The shelves, in their order. A shelf is stored under its seccion (id == seccion), so shelves,
 * their names and their newspapers are all looked up by seccion.
 */
public class EstanteRepository {

    /**
     * These fields are public and are not set in this class, so callers assign them before use.
     */
    public NombreRepository nombreEstanteService;
    public DiarioRepository diarioService;

    private final EstanteDao dao = DiariosApplication.getInstance().getDaoSession().getEstanteDao();

    public List<Estante> findAll() {
        return findAll(true);
    }

    /** Every shelf in order; the recent shelf only when withRecent. */
    public List<Estante> findAll(boolean withRecent) {
        QueryBuilder<Estante> query = dao.queryBuilder();
        if (!withRecent) {
            query.where(EstanteDao.Properties.Seccion.notEq(Estante.SECCION_RECIENTES));
        }
        return query.orderAsc(EstanteDao.Properties.Orden).list();
    }

    public Estante findById(int seccion) {
        // A shelf's id equals its seccion, so loading by seccion finds the shelf.
        return dao.load((long) seccion);
    }

    /** The first active shelf other than the recent one. */
    public Estante findDefault() {
        List<Estante> estantes = dao.queryBuilder()
                .where(EstanteDao.Properties.Active.eq(true), EstanteDao.Properties.Seccion.notEq(Estante.SECCION_RECIENTES))
                .orderAsc(EstanteDao.Properties.Orden).limit(1).list();
        // Returns null when no shelf other than the recent one is active.
        return estantes.isEmpty() ? null : estantes.get(0);
    }

    public void saveAll(List<Estante> estantes) {
        for (Estante estante : estantes) {
            // Keying the row by seccion makes saving a shelf again replace its row instead of
            // adding a second one.
            estante.setId(estante.getSeccion());
        }
        dao.insertOrReplaceInTx(estantes);
    }
}
