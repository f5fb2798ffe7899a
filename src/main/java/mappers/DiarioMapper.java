/*
 * Builds Diario rows from newspaper DTOs, one per DTO in list order, keeping the DTO id as the row
 * key.
 */
package mappers;

import com.nordetra.domain.Diario;

import java.util.ArrayList;
import java.util.List;

import dto.DiarioDto;

/**
 * Newspapers from their DTOs; user state (desktop choice, manual, last access, imported) starts
 * unset.
 */
public class DiarioMapper {
    public Diario map(DiarioDto d) {
        // The false literals and the null are the user-state arguments, set to unset values.
        // DiarioLoader then overwrites some of them from the stored rows.
        return new Diario(d.id, d.diarioId, d.nombre, d.imagenUrl, d.seccion, d.columna, d.esMobile, d.url,
                d.proporcionFuente, d.modoEscritorio, d.tamanioFuente, false, d.activo, d.customJs,
                d.adsWords, d.keywords, false, null, false);
    }

    public List<Diario> map(List<DiarioDto> dtos) {
        List<Diario> diarios = new ArrayList<>();
        for (DiarioDto dto : dtos) {
            diarios.add(map(dto));
        }
        return diarios;
    }
}
