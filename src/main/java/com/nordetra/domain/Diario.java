/*
 * Keeps the stored settings of one Diario as a mutable bean with a Long id exposed through
 * DomainEntity. Besides plain getters and setters, a few helpers derive values from the fields
 * without changing them: an absolute image address, a split word list, a font scale factor, a bare
 * image name, and a check against an application-wide id. Setters store whatever they are given,
 * so those helpers see exactly what was last set.
 */
package com.nordetra.domain;

import java.util.Date;

import app.helpers.AppConfig;
import helpers.StringHelper;

public class Diario implements DomainEntity {

    /**
     * Entity key returned by getId. It is separate from diarioId, which is the field isExternal
     * compares.
     */
    private Long id;
    private Long diarioId;
    private String nombre;
    private String imagenUrl;
    private long seccion;
    private int columna;
    private boolean esMobile;
    private String url;
    /**
     * Percentage offset read by getFactorEscalaFuente. There 0 is a special case, not a neutral
     * 100%.
     */
    private int proporcionFuente;
    private boolean modoEscritorio;
    private int tamanioFuente;
    private boolean modoEscritorioUsuario;
    private boolean activo;
    private boolean customJs;
    private String adsWords;
    private String keywords;
    private boolean addedManually;
    private Date lastAccess;
    private boolean imported;

    /**
     * Leaves every field at its default (null references, 0 numbers, false flags), so helpers that
     * dereference imagenUrl fail until it is set.
     */
    public Diario() {
    }

    /**
     * A value beginning with http, which includes https, is returned untouched. Anything else is
     * treated as a relative name and appended to a fixed base path. imagenUrl must be non-null
     * because startsWith is called on it directly.
     */
    public String fullImageURL() {
        return imagenUrl.startsWith("http") ? (imagenUrl) : ("http://images.example/dinamic/diarios-uru/diariosV3/" + imagenUrl);
    }

    public String[] getAdsWordsArray() {
        String adsWords = getAdsWords();
        // Null and empty strings both yield an empty array, so callers can iterate without
        // checking; only non-empty values go to StringHelper.split.
        if (adsWords != null && !adsWords.equals("")) {
            return StringHelper.split(adsWords);
        }
        return new String[0];
    }

    /**
     * Adds 100 and divides by 100.0f, so the offset acts as a percentage: 20 gives 120 / 100 = 1.2
     * and -30 gives 0.7. The division is done in float and then widened to double, so 1.2 comes
     * back as about 1.2000000477. A zero offset returns 0.0 rather than 1.0.
     */
    public double getFactorEscalaFuente() {
        return (getProporcionFuente() != 0) ? (getProporcionFuente() + 100) / 100.0f : 0.0;
    }

    /**
     * Splits on a literal dot, escaped because split takes a regex, and keeps the first piece. So
     * logo.v2.png gives logo, and a name with no dot comes back whole. getImagenUrl must return
     * non-null.
     */
    public String imageNameWithoutExtension() {
        return getImagenUrl().split("\\.")[0];
    }

    /**
     * equals is invoked on AppConfig.defaultId with diarioId as the argument, so a null diarioId
     * is compared rather than dereferenced.
     */
    public boolean isExternal() {
        return AppConfig.defaultId.equals(diarioId);
    }

    public Diario(Long id) {
        this.id = id;
    }

    /**
     * Sets every field in declaration order. Many neighbouring parameters share a type (boolean,
     * int, String), so swapped arguments still compile and land in the wrong fields.
     */
    public Diario(Long id, Long diarioId, String nombre, String imagenUrl, long seccion, int columna, boolean esMobile, String url, int proporcionFuente, boolean modoEscritorio, int tamanioFuente, boolean modoEscritorioUsuario, boolean activo, boolean customJs, String adsWords, String keywords, boolean addedManually, Date lastAccess, boolean imported) {
        this.id = id;
        this.diarioId = diarioId;
        this.nombre = nombre;
        this.imagenUrl = imagenUrl;
        this.seccion = seccion;
        this.columna = columna;
        this.esMobile = esMobile;
        this.url = url;
        this.proporcionFuente = proporcionFuente;
        this.modoEscritorio = modoEscritorio;
        this.tamanioFuente = tamanioFuente;
        this.modoEscritorioUsuario = modoEscritorioUsuario;
        this.activo = activo;
        this.customJs = customJs;
        this.adsWords = adsWords;
        this.keywords = keywords;
        this.addedManually = addedManually;
        this.lastAccess = lastAccess;
        this.imported = imported;
    }

    public boolean getActivo() {
        return activo;
    }

    public boolean getAddedManually() {
        return addedManually;
    }

    public String getAdsWords() {
        return adsWords;
    }

    public int getColumna() {
        return columna;
    }

    public boolean getCustomJs() {
        return customJs;
    }

    public Long getDiarioId() {
        return diarioId;
    }

    public boolean getEsMobile() {
        return esMobile;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getImagenUrl() {
        return imagenUrl;
    }

    public boolean getImported() {
        return imported;
    }

    public String getKeywords() {
        return keywords;
    }

    public Date getLastAccess() {
        return lastAccess;
    }

    public boolean getModoEscritorio() {
        return modoEscritorio;
    }

    public boolean getModoEscritorioUsuario() {
        return modoEscritorioUsuario;
    }

    public String getNombre() {
        return nombre;
    }

    public int getProporcionFuente() {
        return proporcionFuente;
    }

    public long getSeccion() {
        return seccion;
    }

    public int getTamanioFuente() {
        return tamanioFuente;
    }

    public String getUrl() {
        return url;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public void setAddedManually(boolean addedManually) {
        this.addedManually = addedManually;
    }

    public void setAdsWords(String adsWords) {
        this.adsWords = adsWords;
    }

    public void setColumna(int columna) {
        this.columna = columna;
    }

    public void setCustomJs(boolean customJs) {
        this.customJs = customJs;
    }

    public void setDiarioId(Long diarioId) {
        this.diarioId = diarioId;
    }

    public void setEsMobile(boolean esMobile) {
        this.esMobile = esMobile;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImagenUrl(String imagenUrl) {
        this.imagenUrl = imagenUrl;
    }

    public void setImported(boolean imported) {
        this.imported = imported;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLastAccess(Date lastAccess) {
        this.lastAccess = lastAccess;
    }

    public void setModoEscritorio(boolean modoEscritorio) {
        this.modoEscritorio = modoEscritorio;
    }

    public void setModoEscritorioUsuario(boolean modoEscritorioUsuario) {
        this.modoEscritorioUsuario = modoEscritorioUsuario;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setProporcionFuente(int proporcionFuente) {
        this.proporcionFuente = proporcionFuente;
    }

    public void setSeccion(long seccion) {
        this.seccion = seccion;
    }

    public void setTamanioFuente(int tamanioFuente) {
        this.tamanioFuente = tamanioFuente;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
