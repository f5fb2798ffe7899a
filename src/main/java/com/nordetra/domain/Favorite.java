/*
 * Holds one favorite item as a greenDAO entity whose newspaper_id points to a Diario. Once
 * __setDaoSession attaches a session, delete, refresh and update forward to the session's
 * FavoriteDao, and getDiario loads the linked Diario lazily and caches it. diario__resolvedKey
 * records which newspaper_id the cached diario belongs to. Changing the id through setNewspaper_id
 * therefore makes the next getDiario reload, while setDiario updates id, cache and key together.
 */
package com.nordetra.domain;

import de.greenrobot.dao.AbstractDao;

import com.nordetra.dao.FavoriteDao;

import de.greenrobot.dao.DaoException;

import session.DaoSession;

public class Favorite implements DomainEntity {

    private Long id;
    private Long newspaper_id;
    private String image;
    private String title;
    private String logo;
    private String publisher;
    private String brand;
    private String description;
    private String url;
    private String created;
    private String keywords;
    private boolean marked;
    private Diario diario;
    /**
     * Id that the cached diario was loaded or set for. Null means nothing is cached yet.
     */
    private Long diario__resolvedKey;
    /**
     * transient keeps the dao and the session out of Java serialization. Both stay null until
     * __setDaoSession runs.
     */
    public transient FavoriteDao dao;
    public transient DaoSession daoSession;

    /**
     * Passing null detaches the entity: dao becomes null, and delete, refresh and update then
     * throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        dao = daoSession != null ? daoSession.getFavoriteDao() : null;
    }

    /**
     * Copies the field into a local so the null check and the call use the same reference even if
     * the session is swapped concurrently.
     */
    public void delete() {
        AbstractDao dao = this.dao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(this);
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Diario getDiario() {
        // Both fields are read into locals once. The Diario is loaded outside the lock, and only
        // the pair of assignments is synchronized, so diario and its key change together.
        Long newspaper_id = this.newspaper_id;
        Long diario__resolvedKey = this.diario__resolvedKey;
        // Reloads when nothing is cached or the id has changed since the last load. The session is
        // needed only on this path, so a detached entity with a current cache still returns
        // diario.
        if (diario__resolvedKey == null || !diario__resolvedKey.equals(newspaper_id)) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Diario newspaper = daoSession.getDiarioDao().load(newspaper_id);
            synchronized (this) {
                diario = newspaper;
                this.diario__resolvedKey = newspaper_id;
            }
        }
        return diario;
    }

    public void refresh() {
        AbstractDao dao = this.dao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.refresh(this);
    }

    /**
     * Takes the id from the given Diario's getId and marks the cache as resolved for it, so the
     * next getDiario does no load. Null clears both the id and the cache.
     */
    public void setDiario(Diario newspaper) {
        synchronized (this) {
            this.diario = newspaper;
            newspaper_id = newspaper == null ? null : newspaper.getId();
            diario__resolvedKey = newspaper_id;
        }
    }

    public void update() {
        AbstractDao dao = this.dao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }

    public Favorite() {
    }

    public Favorite(Long id) {
        this.id = id;
    }

    public Favorite(Long id, Long newspaper_id, String image, String title, String logo, String publisher, String brand, String description, String url, String created, String keywords, boolean marked) {
        this.id = id;
        this.newspaper_id = newspaper_id;
        this.image = image;
        this.title = title;
        this.logo = logo;
        this.publisher = publisher;
        this.brand = brand;
        this.description = description;
        this.url = url;
        this.created = created;
        this.keywords = keywords;
        this.marked = marked;
    }

    public String getBrand() {
        return brand;
    }

    public String getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLogo() {
        return logo;
    }

    public boolean getMarked() {
        return marked;
    }

    public Long getNewspaper_id() {
        return newspaper_id;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /**
     * Changes only the id, so the cached diario no longer matches its key and the next getDiario
     * loads again.
     */
    public void setNewspaper_id(Long newspaper_id) {
        this.newspaper_id = newspaper_id;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
