/*
 * Copies each language DTO into an Idioma in list order, keeping its id and every text field. The
 * deep link copied here is what ShareTextBuilder appends to shared text.
 */
package mappers;

import com.nordetra.domain.Idioma;

import java.util.ArrayList;
import java.util.List;

import dto.IdiomaDto;

/**
 * Language rows from their DTOs.
 */
public class IdiomaMapper {
    public Idioma map(IdiomaDto d) {
        return new Idioma(d.id, d.idioma, d.vistaSitioCompartirGenerico, d.deepLink, d.iconoCompartirCuerpo,
                d.acercaDeEmailCuenta, d.acercaDeEmailAsunto, d.acercaDeCalificarLink, d.acercaDeFacebookLink);
    }

    public List<Idioma> map(List<IdiomaDto> dtos) {
        List<Idioma> idiomas = new ArrayList<>();
        for (IdiomaDto dto : dtos) {
            idiomas.add(map(dto));
        }
        return idiomas;
    }
}
