package dto;

import java.util.List;

/**
 * The newspapers file and endpoint: the list under "diarios".
 */
public class DiarioResponse {
    public List<DiarioDto> diarios;

    public List<DiarioDto> getDiariosDto() {
        // Null when "diarios" is missing. DiarioMapper throws when it iterates a null list.
        return diarios;
    }
}
