/*
 * Its one static method stores the favorite repository in the public favoritesService field of a
 * DiarioListAdapter, which AppComponent fills through inject(DiarioListAdapter).
 */
package app.adapters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import adapters.DiarioListAdapter;
import repositories.FavoriteRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class DiarioListAdapter_MembersInjector implements MembersInjector<DiarioListAdapter> {
    public static void injectFavoritesService(DiarioListAdapter instance, FavoriteRepository favoritesService) {
        instance.favoritesService = favoritesService;
    }
}
