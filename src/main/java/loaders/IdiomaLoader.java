/*
 * Fetches the language rows and writes them through the language repository in one saveAll call.
 * Rows keep the ids the server sends, since IdiomaMapper copies the DTO id. Errors are ignored, so
 * stored rows stay as they were. The application component injects the dependencies in the
 * constructor.
 */
package loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.MainApiService;
import com.nordetra.services.network.types.ServerError;

import callbacks.ResponseCallback;
import dto.IdiomaResponse;
import mappers.IdiomaMapper;
import repositories.IdiomaRepository;

/**
 * Refreshes the language rows (share template, about e-mail and links) from the configuration
 * server.
 */
public class IdiomaLoader {
    public IdiomaRepository idiomaService;
    public IdiomaMapper idiomaMapper;

    public IdiomaLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void execute(Void unused) {
        MainApiService.getInstance().fetchFeatured(new ResponseCallback<IdiomaResponse, ServerError>() {
            @Override
            public void onSuccess(IdiomaResponse response) {
                idiomaService.saveAll(idiomaMapper.map(response.getIdiomasDto()));
            }

            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
