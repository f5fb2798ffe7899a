package mappers;

import com.nordetra.domain.Estante;

import java.util.ArrayList;
import java.util.List;

import dto.EstanteDto;

/**
 * Shelves from their DTOs. The key is the section number (id == seccion): names, newspapers and
 * lookups refer to a shelf by its section.
 */
public class EstanteMapper {
    public Estante map(EstanteDto d) {
        // Section is passed twice, as id and as seccion. Keying by anything else breaks
        // EstanteLoader's match with stored shelves.
        return new Estante(d.seccion, d.seccion, d.orden, d.active, false);
    }

    /**
     * One Estante per DTO, in the same order.
     */
    public List<Estante> map(List<EstanteDto> dtos) {
        List<Estante> estantes = new ArrayList<>();
        for (EstanteDto dto : dtos) {
            estantes.add(map(dto));
        }
        return estantes;
    }
}
