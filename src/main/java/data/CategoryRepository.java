/*
 * Reads and replaces the stored breaking-news categories and their localized names through the
 * application's DAO session.
 */
package data;

import com.nordetra.DiariosApplication;
import com.nordetra.dao.CategoryDao;
import com.nordetra.dao.CategoryNameDao;
import com.nordetra.domain.Category;
import com.nordetra.domain.CategoryName;

import java.util.List;

import session.DaoSession;

/**
 * Breaking-news categories with their names.
 */
public class CategoryRepository {

    /**
     * Taken from the application once, when the repository is built.
     */
    private final DaoSession session = DiariosApplication.getInstance().getDaoSession();

    public List<Category> getAll() {
        return session.getCategoryDao().loadAll();
    }

    /** Replaces the stored categories and their names with these. */
    public void saveAll(List<Category> categories, List<CategoryName> names) {
        CategoryDao categoryDao = session.getCategoryDao();
        CategoryNameDao nameDao = session.getCategoryNameDao();
        // All four steps share one transaction, so a failure leaves the old rows in place; names
        // are deleted first and inserted last.
        session.runInTx(() -> {
            nameDao.deleteAll();
            categoryDao.deleteAll();
            categoryDao.insertInTx(categories);
            nameDao.insertInTx(names);
        });
    }
}
