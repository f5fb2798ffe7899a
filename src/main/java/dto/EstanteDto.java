package dto;

import java.util.List;

/**
 * One shelf with its names per language.
 */
public class EstanteDto {
    /**
     * seccion is also the shelf's id; EstanteMapper uses it for both.
     */
    public long seccion;
    public long orden;
    public boolean active;
    public List<NombreDto> nombres;

    public List<NombreDto> getNombresDTO() {
        return nombres;
    }
}
