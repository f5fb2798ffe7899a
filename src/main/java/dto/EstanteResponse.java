package dto;

import java.util.List;

/**
 * The shelves file and endpoint: the list under "estantes".
 */
public class EstanteResponse {
    public List<EstanteDto> estantes;

    public List<EstanteDto> getEstantesDto() {
        // Null when "estantes" is missing. The mappers throw on a null list.
        return estantes;
    }
}
