/*
 * Wraps the session's Favorite DAO so callers can list saved pages, find or count the pages stored
 * under one exact URL, and store or remove a page. Each call goes straight to the database through
 * greenDAO, and nothing is cached here.
 */
package repositories;

import com.nordetra.DiariosApplication;
import com.nordetra.dao.FavoriteDao;
import com.nordetra.domain.Favorite;

import java.util.List;

/**
 * Saved pages, looked up by URL.
 */
public class FavoriteRepository {

    private final FavoriteDao dao = DiariosApplication.getInstance().getDaoSession().getFavoriteDao();

    public List<Favorite> findAll() {
        return dao.loadAll();
    }

    public List<Favorite> findByUrl(String url) {
        return dao.queryBuilder().where(FavoriteDao.Properties.Url.eq(url)).list();
    }

    public long countByUrl(String url) {
        return dao.queryBuilder().where(FavoriteDao.Properties.Url.eq(url)).count();
    }

    public void save(Favorite favorite) {
        dao.insertOrReplace(favorite);
    }

    public void delete(Favorite favorite) {
        dao.delete(favorite);
    }
}
