package dto;

/**
 * A shelf's name in one language.
 */
public class NombreDto {
    /**
     * The shelf this name belongs to. It matches the shelf's id, because id equals seccion.
     */
    public Long seccion;
    public String idioma;
    public String nombre;
}
