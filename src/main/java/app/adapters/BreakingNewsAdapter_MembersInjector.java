/*
 * Wires four dependencies into BreakingNewsAdapter: the external intent factory, the ad provider,
 * and the idioma and configuracion repositories. Each static method copies its argument into the
 * matching public field of the adapter, with no null check and no dependency on the other calls.
 */
package app.adapters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AdProvider;
import app.helpers.ExternalIntentFactory;
import com.nordetra.ui.adapters.BreakingNewsAdapter;
import repositories.ConfiguracionRepository;
import repositories.IdiomaRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class BreakingNewsAdapter_MembersInjector implements MembersInjector<BreakingNewsAdapter> {
    public static void injectExternalIntentFactory(BreakingNewsAdapter instance, ExternalIntentFactory externalIntentFactory) {
        instance.externalIntentFactory = externalIntentFactory;
    }

    public static void injectAdProvider(BreakingNewsAdapter instance, AdProvider adProvider) {
        instance.adProvider = adProvider;
    }

    /**
     * Unlike the activities, the adapter keeps its repositories in fields ending in Service, such
     * as idiomaService.
     */
    public static void injectIdiomaService(BreakingNewsAdapter instance, IdiomaRepository idiomaService) {
        instance.idiomaService = idiomaService;
    }

    public static void injectConfiguracionService(BreakingNewsAdapter instance, ConfiguracionRepository configuracionService) {
        instance.configuracionService = configuracionService;
    }
}
