/*
 * Builds shelf-name rows from name DTOs in list order, with a null key and the last flag false.
 * Section, language and name are copied as sent.
 */
package mappers;

import com.nordetra.domain.NombreEstante;

import java.util.ArrayList;
import java.util.List;

import dto.NombreDto;

/**
 * Shelf names from their DTOs.
 */
public class NombreMapper {
    public NombreEstante map(NombreDto d) {
        return new NombreEstante(null, d.seccion, d.idioma, d.nombre, false);
    }

    public List<NombreEstante> map(List<NombreDto> dtos) {
        List<NombreEstante> nombres = new ArrayList<>();
        for (NombreDto dto : dtos) {
            nombres.add(map(dto));
        }
        return nombres;
    }
}
