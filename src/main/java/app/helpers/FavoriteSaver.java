/*
 * Fetches a newspaper's details by URL in the background and, on success, stores it as a new
 * unmarked favorite unless one with the same URL already exists. The favorite gets a creation
 * timestamp and takes its keywords from the given Diario when one is passed. After saving it logs
 * an "AgregarFavorito" event with the URL. A failed fetch leaves the repository untouched.
 */
package app.helpers;

import com.nordetra.domain.Diario;
import com.nordetra.domain.Favorite;
import com.nordetra.services.network.NewspaperService;
import com.nordetra.services.network.types.ServerError;

import app.analytics.AnalyticsTracker;
import callbacks.ResponseCallback;
import mappers.FavoriteMapper;
import models.NewspaperInfo;
import repositories.FavoriteRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class FavoriteSaver {
    public static void saveFavorite(FavoriteRepository favoriteRepository, String url, Diario diario, AnalyticsTracker tracker, FavoriteMapper favoriteMapper) {
        NewspaperService.getInstance().fetchNewspaperById(url, new ResponseCallback<NewspaperInfo, ServerError>() {
            @Override
            public void onSuccess(NewspaperInfo newspaperInfo) {
                // A successful response with no body saves nothing.
                if (newspaperInfo == null) return;
                // The duplicate check uses the URL returned by the server, not the url argument,
                // and it is the same value saved and logged below.
                if (favoriteRepository.countByUrl(newspaperInfo.getUrl()) > 0)
                    return;
                // The timestamp is formatted as "dd MM yyyy, HH:mm" in the default locale before
                // mapping, so the mapper can copy it into the favorite.
                newspaperInfo.setCreated(new SimpleDateFormat("dd MM yyyy, HH:mm")
                        .format(Calendar.getInstance().getTime()));
                final Favorite favorite = favoriteMapper.createFavorite(newspaperInfo);
                if (diario != null) {
                    favorite.setDiario(diario);
                    favorite.setKeywords(diario.getKeywords());
                } else {
                    // Without a Diario the keywords are an empty string rather than null.
                    favorite.setKeywords("");
                }
                favorite.setMarked(false);
                favoriteRepository.save(favorite);
                tracker.logEvent("AgregarFavorito", newspaperInfo.getUrl());
            }
            @Override
            public void onError(ServerError error) {}
        });
    }
}
