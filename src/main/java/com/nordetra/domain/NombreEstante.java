/*
 * Holds one NombreEstante row as a greenDAO entity linked to an Estante through its seccion field.
 * After __setDaoSession attaches a session, delete, refresh and update forward to
 * NombreEstanteDao, and getEstante lazily loads and caches the linked Estante.
 * estante__resolvedKey tracks which seccion the cached estante belongs to, which keeps the cache
 * consistent with the key.
 */
package com.nordetra.domain;

import de.greenrobot.dao.AbstractDao;

import com.nordetra.dao.NombreEstanteDao;

import de.greenrobot.dao.DaoException;

import session.DaoSession;

public class NombreEstante implements DomainEntity {

    private Long id;
    /**
     * Holds the linked Estante's id, because setEstante copies section.getId() here. It is not
     * Estante's own seccion field.
     */
    private Long seccion;
    private String idioma;
    private String nombre;
    private boolean addedManually;
    private Estante estante;
    private Long estante__resolvedKey;
    public transient NombreEstanteDao dao;
    public transient DaoSession daoSession;

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        dao = daoSession != null ? daoSession.getNombreEstanteDao() : null;
    }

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
    public Estante getEstante() {
        // Loads by the Estante id held in seccion and caches the result with that key. A detached
        // entity throws only when a load is needed. The load runs outside the lock, so only the
        // two assignments are synchronized.
        Long seccion = this.seccion;
        Long estante__resolvedKey = this.estante__resolvedKey;
        if (estante__resolvedKey == null || !estante__resolvedKey.equals(seccion)) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Estante section = daoSession.getEstanteDao().load(seccion);
            synchronized (this) {
                estante = section;
                this.estante__resolvedKey = seccion;
            }
        }
        return estante;
    }

    public void refresh() {
        AbstractDao dao = this.dao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.refresh(this);
    }

    /**
     * Sets seccion and the resolved key together, so the next getEstante returns this object
     * without a load. Null clears the link.
     */
    public void setEstante(Estante section) {
        synchronized (this) {
            this.estante = section;
            seccion = section == null ? null : section.getId();
            estante__resolvedKey = seccion;
        }
    }

    public void update() {
        AbstractDao dao = this.dao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }

    public NombreEstante() {
    }

    public NombreEstante(Long id) {
        this.id = id;
    }

    public NombreEstante(Long id, Long seccion, String idioma, String nombre, boolean addedManually) {
        this.id = id;
        this.seccion = seccion;
        this.idioma = idioma;
        this.nombre = nombre;
        this.addedManually = addedManually;
    }

    public boolean getAddedManually() {
        return addedManually;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getIdioma() {
        return idioma;
    }

    public String getNombre() {
        return nombre;
    }

    public Long getSeccion() {
        return seccion;
    }

    public void setAddedManually(boolean addedManually) {
        this.addedManually = addedManually;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Changes only the key, so the next getEstante sees a mismatch with estante__resolvedKey and
     * reloads.
     */
    public void setSeccion(Long seccion) {
        this.seccion = seccion;
    }
}
