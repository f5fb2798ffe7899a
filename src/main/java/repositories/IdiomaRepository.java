package repositories;

import com.nordetra.DiariosApplication;
import com.nordetra.dao.IdiomaDao;
import com.nordetra.domain.Idioma;

import java.util.List;

/**
 * Per-language share and contact texts, one row per language code.
 */
public class IdiomaRepository {

    private final IdiomaDao dao = DiariosApplication.getInstance().getDaoSession().getIdiomaDao();

    public List<Idioma> findAll() {
        return dao.loadAll();
    }

    public Idioma findByLanguage(String idioma) {
        // limit(1) keeps unique() from throwing when several rows share a language.
        return dao.queryBuilder().where(IdiomaDao.Properties.Idioma.eq(idioma)).limit(1).unique();
    }

    /** Stores the rows; a row for a language already stored replaces that one. */
    public void saveAll(List<Idioma> idiomas) {
        for (Idioma idioma : idiomas) {
            Idioma stored = findByLanguage(idioma.getIdioma());
            if (stored != null) {
                // Reusing the stored id makes insertOrReplace overwrite that row rather than add a
                // second row for the language.
                idioma.setId(stored.getId());
            }
        }
        dao.insertOrReplaceInTx(idiomas);
    }
}
