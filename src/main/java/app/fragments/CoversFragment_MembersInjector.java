/*
 * Has one static setter that stores the analytics tracker in a CoversFragment's public tracker
 * field. That tracker is the only dependency handled here.
 */
package app.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import com.nordetra.ui.fragments.CoversFragment;

@DaggerGenerated
@QualifierMetadata
public abstract class CoversFragment_MembersInjector implements MembersInjector<CoversFragment> {
    public static void injectAnalyticsService(CoversFragment instance, AnalyticsTracker analyticsService) {
        instance.tracker = analyticsService;
    }
}
