/*
 * Holds one name for a category, with its lang and name, and links back to that Category through
 * category_id. After __setDaoSession attaches a session, getCategory loads the Category on demand
 * and caches it together with the key it was loaded for. delete, update and refresh pass the
 * entity to the CategoryNameDao taken from that session. On a detached entity these three throw
 * DaoException, and getCategory does too whenever it needs a load.
 */
package com.nordetra.domain;

import de.greenrobot.dao.AbstractDao;

import com.nordetra.dao.CategoryDao;
import com.nordetra.dao.CategoryNameDao;

import de.greenrobot.dao.DaoException;

import session.DaoSession;

public class CategoryName implements DomainEntity {

    private Long id;
    private Long category_id;
    private String lang;
    private String name;

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient CategoryNameDao myDao;

    private Category category;
    /**
     * Key the cached category was loaded for; getCategory reloads whenever it differs from
     * category_id, so setCategory_id makes the cache stale without touching it.
     */
    private Long category__resolvedKey;


    public CategoryName() {
    }

    public CategoryName(Long id) {
        this.id = id;
    }

    public CategoryName(Long id, Long category_id, String lang, String name) {
        this.id = id;
        this.category_id = category_id;
        this.lang = lang;
        this.name = name;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both daoSession and myDao become null.
        myDao = daoSession != null ? daoSession.getCategoryNameDao() : null;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** To-one relationship, resolved on first access. */
    public Category getCategory() {
        Long __key = this.category_id;
        // A null resolved key always forces a load, so while category_id is null every call goes
        // back to the DAO.
        if (category__resolvedKey == null || !category__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryDao targetDao = daoSession.getCategoryDao();
            Category categoryNew = targetDao.load(__key);
            // The load itself runs outside the lock; only the category and its resolved key are
            // written together under it.
            synchronized (this) {
                category = categoryNew;
            	category__resolvedKey = __key;
            }
        }
        return category;
    }

    public void setCategory(Category category) {
        synchronized (this) {
            this.category = category;
            // Taking the key from the given object and marking it resolved lets the next
            // getCategory return this instance without a load; a null category, or one with no id,
            // leaves the key null and forces a load next time.
            category_id = category == null ? null : category.getId();
            category__resolvedKey = category_id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

}
