/*
 * Holds one Estante row: a Long id for DomainEntity, a seccion number, an orden value and two
 * flags, plus a sentinel seccion value that isRecent tests for.
 */
package com.nordetra.domain;

public class Estante implements DomainEntity {

    /**
     * Sentinel seccion value. isRecent is true only for an Estante whose seccion equals it
     * exactly.
     */
    public static final long SECCION_RECIENTES = -1;

    private Long id;
    private long seccion;
    private long orden;
    private boolean active;
    private boolean addedManually;

    public Estante() {
    }

    public Estante(Long id) {
        this.id = id;
    }

    public Estante(Long id, long seccion, long orden, boolean active, boolean addedManually) {
        this.id = id;
        this.seccion = seccion;
        this.orden = orden;
        this.active = active;
        this.addedManually = addedManually;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getAddedManually() {
        return addedManually;
    }

    @Override
    public Long getId() {
        return id;
    }

    public long getOrden() {
        return orden;
    }

    public long getSeccion() {
        return seccion;
    }

    /**
     * This is a plain long comparison, so only a seccion of -1 counts. The default 0 left by the
     * no-arg constructor does not.
     */
    public boolean isRecent() {
        return seccion == SECCION_RECIENTES;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAddedManually(boolean addedManually) {
        this.addedManually = addedManually;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrden(long orden) {
        this.orden = orden;
    }

    public void setSeccion(long seccion) {
        this.seccion = seccion;
    }
}
