/*
 * Static setters for FavoritesActivity's injected fields. The method names differ from the fields
 * they write: the favorites repository goes into favoriteRepository, and the analytics tracker
 * goes into screenTracker.
 */
package app.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import com.nordetra.ui.activities.FavoritesActivity;
import repositories.FavoriteRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
    public static void injectFavoritesService(FavoritesActivity instance, FavoriteRepository favoritesService) {
        instance.favoriteRepository = favoritesService;
    }

    public static void injectAnalyticsService(FavoritesActivity instance, AnalyticsTracker analyticsService) {
        instance.screenTracker = analyticsService;
    }
}
