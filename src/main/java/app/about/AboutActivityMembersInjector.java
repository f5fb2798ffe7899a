/*
 * Static setters for AboutActivity's injected fields. Each method assigns one dependency to the
 * given instance. The class is abstract and has no instance methods of its own, so it is used only
 * through these static methods.
 */
package app.about;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import app.helpers.ExternalIntentFactory;
import com.nordetra.about.AboutActivity;

@DaggerGenerated
@QualifierMetadata
public abstract class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
    public static void injectExternalIntentFactory(AboutActivity instance, ExternalIntentFactory externalIntentFactory) {
        instance.externalIntentFactory = externalIntentFactory;
    }

    public static void injectAnalyticsService(AboutActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
