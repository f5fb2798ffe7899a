/*
 * Provides static setters for the eight dependencies of BreakingNewsFragment: preferences,
 * analytics, the configuracion repository, the post cache, the category repository, the ad
 * provider, the post merger and the locale helper. Each assigns its argument to a distinct public
 * field, so calls can run in any order, and a null argument is stored unchanged.
 */
package app.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AdProvider;
import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;
import com.nordetra.ui.fragments.BreakingNewsFragment;
import data.CategoryRepository;
import data.LocaleHelper;
import data.PostCache;
import posts.PostMerger;
import repositories.ConfiguracionRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class BreakingNewsFragment_MembersInjector implements MembersInjector<BreakingNewsFragment> {
    /**
     * The AppPreferences object is stored in the field imageSettings.
     */
    public static void injectPreference(BreakingNewsFragment instance, AppPreferences preference) {
        instance.imageSettings = preference;
    }

    public static void injectAnalyticsService(BreakingNewsFragment instance, AnalyticsTracker analyticsService) {
        instance.analytics = analyticsService;
    }

    public static void injectConfiguracionService(BreakingNewsFragment instance, ConfiguracionRepository configuracionService) {
        instance.configurationRepository = configuracionService;
    }

    /**
     * A PostCache arrives as breakingNewsRepository and is kept in postCache.
     */
    public static void injectBreakingNewsRepository(BreakingNewsFragment instance, PostCache breakingNewsRepository) {
        instance.postCache = breakingNewsRepository;
    }

    public static void injectEstanteriaRepository(BreakingNewsFragment instance, CategoryRepository estanteriaRepository) {
        instance.categoryRepository = estanteriaRepository;
    }

    public static void injectAdProvider(BreakingNewsFragment instance, AdProvider adProvider) {
        instance.nativeAdLoader = adProvider;
    }

    public static void injectAlertRepository(BreakingNewsFragment instance, PostMerger alertRepository) {
        instance.postMerger = alertRepository;
    }

    /**
     * The LocaleHelper passed as fileMapper goes into the field locale.
     */
    public static void injectFileMapper(BreakingNewsFragment instance, LocaleHelper fileMapper) {
        instance.locale = fileMapper;
    }
}
