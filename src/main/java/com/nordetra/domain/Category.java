package com.nordetra.domain;

import com.nordetra.dao.CategoryNameDao;

import java.util.List;

import data.LocaleHelper;
import de.greenrobot.dao.DaoException;
import session.DaoSession;

/**
 * Breaking-news category, with its names per language (to-many CategoryName by category_id).
 */
public class Category implements DomainEntity {

    private Long id;

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    private List<CategoryName> names;

    public Category() {
    }

    public Category(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access. */
    public List<CategoryName> getNames() {
        // Loaded only once, so later changes to CATEGORY_NAME rows are not seen through this list.
        if (names == null) {
            // Without a session the list cannot be loaded, for example for a Category made with
            // new and never attached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryNameDao targetDao = daoSession.getCategoryNameDao();
            // Queried outside the lock. If two threads race, only the first list is kept, so every
            // caller gets the same one.
            List<CategoryName> namesNew = targetDao._queryCategory_Names(id);
            synchronized (this) {
                if(names == null) {
                    names = namesNew;
                }
            }
        }
        return names;
    }

    /**
     * The name in the helper's language, else the English one (null when neither is stored), as
     * the other language lookups fall back to "en".
     */
    public String getTranslatedName(LocaleHelper localeHelper) {
        String language = localeHelper.getLanguage();
        String english = null;
        // An exact language match returns at once, while an English name is only remembered. With
        // names en and es and language es, the es name wins; with fr, the en one does.
        for (CategoryName name : getNames()) {
            if (language.equals(name.getLang())) {
                return name.getName();
            }
            if ("en".equals(name.getLang())) {
                english = name.getName();
            }
        }
        return english;
    }
}
