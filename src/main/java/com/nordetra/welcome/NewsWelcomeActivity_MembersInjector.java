/*
 * Gives NewsWelcomeActivity its two dependencies by plain assignment to its public fields, one
 * static method per field; each call simply overwrites the field with what it is passed, null
 * included.
 */
package com.nordetra.welcome;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;

@DaggerGenerated
@QualifierMetadata
public abstract class NewsWelcomeActivity_MembersInjector implements MembersInjector<NewsWelcomeActivity> {
    public static void injectPreference(NewsWelcomeActivity instance, AppPreferences preference) {
        instance.preference = preference;
    }

    public static void injectAnalyticsService(NewsWelcomeActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
