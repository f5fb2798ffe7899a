package repositories;

import android.net.Uri;

import com.nordetra.DiariosApplication;
import com.nordetra.dao.DiarioDao;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * The newspapers. A newspaper's shelf is its seccion; the recent shelf
 * ({@link Estante#SECCION_RECIENTES}) holds the newspapers opened so far, last opened first.
 */
public class DiarioRepository {

    private final DiarioDao dao = DiariosApplication.getInstance().getDaoSession().getDiarioDao();

    public List<Diario> findAll() {
        return dao.loadAll();
    }

    public Diario findById(Long id) {
        return dao.load(id);
    }

    /** The newspaper whose URL has this host, or null. */
    public Diario findByHost(String host) {
        // This loads every row and parses each URL, so the cost grows with the number of
        // newspapers.
        for (Diario diario : dao.loadAll()) {
            if (Objects.equals(host, Uri.parse(diario.getUrl()).getHost())) {
                return diario;
            }
        }
        return null;
    }

    /** Every newspaper of a shelf, in column order. */
    public List<Diario> findBySeccion(long seccion) {
        return dao.queryBuilder().where(DiarioDao.Properties.Seccion.eq(seccion))
                .orderAsc(DiarioDao.Properties.Columna).list();
    }

    /**
     * The newspapers a shelf shows: for the recent shelf those opened, last opened first; for
     * another shelf its own, in column order. At most limit of them when limit is not null.
     */
    public List<Diario> getNewspapers(Long seccion, boolean activeOnly, Integer limit) {
        QueryBuilder<Diario> query = dao.queryBuilder();
        // The recent shelf is not a stored seccion of newspapers; it is every newspaper opened so
        // far.
        if (seccion == Estante.SECCION_RECIENTES) {
            query.where(DiarioDao.Properties.LastAccess.isNotNull()).orderDesc(DiarioDao.Properties.LastAccess);
        } else {
            query.where(DiarioDao.Properties.Seccion.eq(seccion)).orderAsc(DiarioDao.Properties.Columna);
        }
        if (activeOnly) {
            // This condition is added to the shelf condition, and greenDAO joins where calls with
            // AND.
            query.where(DiarioDao.Properties.Activo.eq(true));
        }
        if (limit != null) {
            // The limit applies after ordering, so on the recent shelf it keeps the most recently
            // opened newspapers.
            query.limit(limit);
        }
        return query.list();
    }

    /** Newspapers whose name or keywords contain the text. */
    public List<Diario> search(String text) {
        // A % or _ in the text acts as a wildcard, not a literal. An empty text matches every
        // newspaper that has a name or keywords.
        String pattern = "%" + text + "%";
        QueryBuilder<Diario> query = dao.queryBuilder();
        query.whereOr(DiarioDao.Properties.Nombre.like(pattern), DiarioDao.Properties.Keywords.like(pattern));
        return query.orderAsc(DiarioDao.Properties.Nombre).list();
    }

    public void insert(Diario diario) {
        dao.insert(diario);
    }

    public void update(Diario diario) {
        dao.update(diario);
    }

    public void delete(Diario diario) {
        dao.delete(diario);
    }

    public void saveAll(List<Diario> diarios) {
        dao.insertOrReplaceInTx(diarios);
    }

    /** Stores the font size the user picked for this newspaper. */
    public void saveFontSize(Diario diario) {
        // This is the same as update, so the new size must already be set on diario.
        dao.update(diario);
    }

    /** Puts the newspaper first on the recent shelf. */
    public void updateLastOpened(Diario diario) {
        diario.setLastAccess(new Date());
        dao.update(diario);
    }

    /** Empties the recent shelf. */
    public void clearRecent() {
        List<Diario> recent = dao.queryBuilder().where(DiarioDao.Properties.LastAccess.isNotNull()).list();
        for (Diario diario : recent) {
            // Clearing LastAccess is what takes a newspaper off the recent shelf; the row itself
            // stays.
            diario.setLastAccess(null);
        }
        // All of these rows are written in one transaction.
        dao.updateInTx(recent);
    }
}
