/*
 * Fetches the newspaper list, maps it to Diario rows and writes them over the stored ones,
 * carrying over the user's choices for each newspaper. Rows are matched by id, and the server's
 * values win for every other field. Stored newspapers that are missing from the response stay as
 * they are, because the repository only inserts or replaces. A failed request leaves storage
 * unchanged.
 */
package loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.services.network.MainApiService;
import com.nordetra.services.network.types.ServerError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.ResponseCallback;
import dto.DiarioResponse;
import mappers.DiarioMapper;
import repositories.DiarioRepository;

/**
 * Refreshes the newspapers from the configuration server. A newspaper already stored keeps what
 * the user chose for it: font size, desktop mode, active, last access.
 */
public class DiarioLoader {
    public DiarioRepository diarioService;
    public DiarioMapper diarioMapper;

    public DiarioLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void execute(Void unused) {
        MainApiService.getInstance().fetchHeadlines(new ResponseCallback<DiarioResponse, ServerError>() {
            @Override
            public void onSuccess(DiarioResponse response) {
                // Stored rows are indexed by id so that each incoming newspaper finds its old row
                // in one lookup. For example, an incoming id 7 that matches a stored id 7 keeps
                // that row's font size, desktop choice, active flag and last access.
                Map<Long, Diario> stored = new HashMap<>();
                for (Diario diario : diarioService.findAll()) {
                    stored.put(diario.getId(), diario);
                }
                List<Diario> diarios = diarioMapper.map(response.getDiariosDto());
                for (Diario diario : diarios) {
                    Diario old = stored.get(diario.getId());
                    if (old != null) {
                        diario.setTamanioFuente(old.getTamanioFuente());
                        diario.setModoEscritorioUsuario(old.getModoEscritorioUsuario());
                        diario.setActivo(old.getActivo());
                        diario.setLastAccess(old.getLastAccess());
                    }
                }
                diarioService.saveAll(diarios);
            }

            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
