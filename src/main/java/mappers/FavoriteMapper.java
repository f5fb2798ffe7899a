package mappers;

import com.nordetra.domain.Favorite;

import models.NewspaperInfo;

/**
 * Favorite from what the newspaper API returned for a page; the caller sets keywords and marked.
 */
public class FavoriteMapper {
    public Favorite createFavorite(NewspaperInfo info) {
        // The null and false slots are left for the caller and the store to fill.
        return new Favorite(null, null, info.getImage(), info.getTitle(), info.getLogo(), info.getPublisher(),
                info.getBrand(), info.getDescription(), info.getUrl(), info.getCreated(), null, false);
    }
}
