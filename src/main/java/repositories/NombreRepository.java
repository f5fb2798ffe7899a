/*
 * Reads and writes shelf names through the session's NombreEstante DAO, treating the pair of
 * language and seccion as the key. saveAll looks up each incoming name by that pair first, so
 * saving a batch overwrites the stored names instead of adding a second name for the same shelf
 * and language.
 */
package repositories;

import com.nordetra.DiariosApplication;
import com.nordetra.dao.NombreEstanteDao;
import com.nordetra.domain.NombreEstante;

import java.util.List;

/**
 * Shelf names, one per shelf (seccion) and language.
 */
public class NombreRepository {

    private final NombreEstanteDao dao = DiariosApplication.getInstance().getDaoSession().getNombreEstanteDao();

    public List<NombreEstante> findAll() {
        return dao.loadAll();
    }

    public NombreEstante findNombre(String idioma, Long seccion) {
        return dao.queryBuilder().where(NombreEstanteDao.Properties.Idioma.eq(idioma),
                NombreEstanteDao.Properties.Seccion.eq(seccion)).limit(1).unique();
    }

    public long countByLanguage(String idioma) {
        return dao.queryBuilder().where(NombreEstanteDao.Properties.Idioma.eq(idioma)).count();
    }

    /** Stores the names; a name for a shelf and language already stored replaces that one. */
    public void saveAll(List<NombreEstante> nombres) {
        for (NombreEstante nombre : nombres) {
            NombreEstante stored = findNombre(nombre.getIdioma(), nombre.getSeccion());
            if (stored != null) {
                // With the stored id copied in, the later insertOrReplace overwrites that row. A
                // name with no match keeps its own id and is inserted as given.
                nombre.setId(stored.getId());
            }
        }
        dao.insertOrReplaceInTx(nombres);
    }
}
