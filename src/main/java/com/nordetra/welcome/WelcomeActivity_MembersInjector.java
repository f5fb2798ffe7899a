/*
 * Gives WelcomeActivity its four dependencies by plain assignment to its public fields, one static
 * method per field, so the activity needs no setters or constructor arguments. The methods share
 * no state and can run in any order; each call simply overwrites its field with whatever it is
 * passed, null included, and a later call replaces an earlier value.
 */
package com.nordetra.welcome;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;
import repositories.ConfiguracionRepository;
import repositories.EstanteRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
    public static void injectEstanteService(WelcomeActivity instance, EstanteRepository estanteService) {
        instance.estanteService = estanteService;
    }

    public static void injectPreference(WelcomeActivity instance, AppPreferences preference) {
        instance.preference = preference;
    }

    public static void injectAnalyticsService(WelcomeActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectConfiguracionService(WelcomeActivity instance, ConfiguracionRepository configuracionService) {
        instance.configuracionService = configuracionService;
    }
}
