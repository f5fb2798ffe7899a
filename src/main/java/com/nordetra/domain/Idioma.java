/*
 * Stores, under a Long id, an idioma string and seven further string values, with no logic beyond
 * field access. getId satisfies DomainEntity.
 */
package com.nordetra.domain;

public class Idioma implements DomainEntity {

    /**
     * Null from the no-arg constructor until it is set or supplied by another constructor.
     */
    private Long id;
    private String idioma;
    private String vistaSitioCompartirGenerico;
    private String deepLink;
    private String iconoCompartirCuerpo;
    private String acercaDeEmailCuenta;
    private String acercaDeEmailAsunto;
    private String acercaDeCalificarLink;
    private String acercaDeFacebookLink;

    /**
     * Leaves all nine fields null.
     */
    public Idioma() {
    }

    /**
     * Sets only the id. Every string field stays null.
     */
    public Idioma(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name. Every parameter after id is a String,
     * so swapped arguments compile and are stored in the wrong fields.
     */
    public Idioma(Long id, String idioma, String vistaSitioCompartirGenerico, String deepLink, String iconoCompartirCuerpo, String acercaDeEmailCuenta, String acercaDeEmailAsunto, String acercaDeCalificarLink, String acercaDeFacebookLink) {
        this.id = id;
        this.idioma = idioma;
        this.vistaSitioCompartirGenerico = vistaSitioCompartirGenerico;
        this.deepLink = deepLink;
        this.iconoCompartirCuerpo = iconoCompartirCuerpo;
        this.acercaDeEmailCuenta = acercaDeEmailCuenta;
        this.acercaDeEmailAsunto = acercaDeEmailAsunto;
        this.acercaDeCalificarLink = acercaDeCalificarLink;
        this.acercaDeFacebookLink = acercaDeFacebookLink;
    }

    /**
     * The getters and setters from here on are plain field access with no checks, so null or empty
     * strings are stored and returned as given.
     */
    public String getAcercaDeCalificarLink() {
        return acercaDeCalificarLink;
    }

    public String getAcercaDeEmailAsunto() {
        return acercaDeEmailAsunto;
    }

    public String getAcercaDeEmailCuenta() {
        return acercaDeEmailCuenta;
    }

    public String getAcercaDeFacebookLink() {
        return acercaDeFacebookLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getIconoCompartirCuerpo() {
        return iconoCompartirCuerpo;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getIdioma() {
        return idioma;
    }

    public String getVistaSitioCompartirGenerico() {
        return vistaSitioCompartirGenerico;
    }

    public void setAcercaDeCalificarLink(String acercaDeCalificarLink) {
        this.acercaDeCalificarLink = acercaDeCalificarLink;
    }

    public void setAcercaDeEmailAsunto(String acercaDeEmailAsunto) {
        this.acercaDeEmailAsunto = acercaDeEmailAsunto;
    }

    public void setAcercaDeEmailCuenta(String acercaDeEmailCuenta) {
        this.acercaDeEmailCuenta = acercaDeEmailCuenta;
    }

    public void setAcercaDeFacebookLink(String acercaDeFacebookLink) {
        this.acercaDeFacebookLink = acercaDeFacebookLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setIconoCompartirCuerpo(String iconoCompartirCuerpo) {
        this.iconoCompartirCuerpo = iconoCompartirCuerpo;
    }

    /**
     * Replacing the id changes what getId reports for this object. No other field is updated.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public void setVistaSitioCompartirGenerico(String vistaSitioCompartirGenerico) {
        this.vistaSitioCompartirGenerico = vistaSitioCompartirGenerico;
    }
}
