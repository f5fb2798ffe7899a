package dto;

/**
 * One bundled or served newspaper, with the fields of Diario; id becomes the row's _id.
 */
public class DiarioDto {
    /**
     * id becomes the row key, and DiarioLoader matches stored newspapers by it. diarioId is a
     * separate field.
     */
    public Long id;
    public Long diarioId;
    public String nombre;
    public String imagenUrl;
    public long seccion;
    public int columna;
    public boolean esMobile;
    public String url;
    public int proporcionFuente;
    public boolean modoEscritorio;
    public int tamanioFuente;
    public boolean activo;
    public boolean customJs;
    public String adsWords;
    public String keywords;
}
