package dto;

import java.util.List;

/**
 * The languages file and endpoint: the list under "idiomas".
 */
public class IdiomaResponse {
    public List<IdiomaDto> idiomas;

    public List<IdiomaDto> getIdiomasDto() {
        // Null when "idiomas" is missing. IdiomaMapper throws on a null list.
        return idiomas;
    }
}
