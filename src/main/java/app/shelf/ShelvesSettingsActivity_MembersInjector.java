/*
 * Static setters for the shelves settings screen: one stores the shelf repository and one the
 * analytics tracker in the activity's same-named fields. Each is independent of the other and
 * makes no null check.
 */
package app.shelf;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import com.nordetra.setting.shelf.ShelvesSettingsActivity;
import repositories.EstanteRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class ShelvesSettingsActivity_MembersInjector implements MembersInjector<ShelvesSettingsActivity> {
    public static void injectEstanteService(ShelvesSettingsActivity instance, EstanteRepository estanteService) {
        instance.estanteService = estanteService;
    }

    public static void injectAnalyticsService(ShelvesSettingsActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
