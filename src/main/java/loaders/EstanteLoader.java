/*
 * Fetches the shelves and stores them keyed by section number, keeping each stored shelf's order
 * and active flag, then stores every shelf's names. The shelves are written before the names, and
 * each shelf's name list goes in its own saveAll call. Stored shelves that are missing from the
 * response stay. A failed request changes nothing.
 */
package loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;
import com.nordetra.services.network.MainApiService;
import com.nordetra.services.network.types.ServerError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.ResponseCallback;
import dto.EstanteDto;
import dto.EstanteResponse;
import mappers.EstanteMapper;
import mappers.NombreMapper;
import repositories.EstanteRepository;
import repositories.NombreRepository;

/**
 * Refreshes the shelves and their names from the configuration server. A shelf already stored
 * keeps its order and active flag.
 */
public class EstanteLoader {
    public EstanteRepository estanteService;
    public EstanteMapper estanteMapper;
    public NombreRepository nombreEstanteService;
    public NombreMapper nombreMapper;

    public EstanteLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void execute(Void unused) {
        MainApiService.getInstance().fetchSections(new ResponseCallback<EstanteResponse, ServerError>() {
            @Override
            public void onSuccess(EstanteResponse response) {
                // Mapped shelves use their section as id, so keying the stored shelves by id
                // matches them to incoming ones by section. For example, a stored section 3 at
                // order 5 and inactive stays at order 5 and inactive.
                Map<Long, Estante> stored = new HashMap<>();
                for (Estante estante : estanteService.findAll()) {
                    stored.put(estante.getId(), estante);
                }
                List<Estante> estantes = estanteMapper.map(response.getEstantesDto());
                for (Estante estante : estantes) {
                    Estante old = stored.get(estante.getId());
                    if (old != null) {
                        estante.setOrden(old.getOrden());
                        estante.setActive(old.getActive());
                    }
                }
                estanteService.saveAll(estantes);
                // Names are read from the DTOs, because the mapped Estante rows carry none.
                for (EstanteDto estanteDto : response.getEstantesDto()) {
                    nombreEstanteService.saveAll(nombreMapper.map(estanteDto.getNombresDTO()));
                }
            }

            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
