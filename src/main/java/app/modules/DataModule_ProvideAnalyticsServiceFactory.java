/*
 * Adapts DataModule.provideAnalyticsService to Dagger's Factory interface; get forwards to the
 * static method, which throws if the module returns null. Each call makes and initialises a new
 * tracker with the module's context, so reuse of one tracker has to come from the scoped holder
 * around this factory.
 */
package app.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.analytics.AnalyticsTracker;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsTracker> {
    private final DataModule module;

    public DataModule_ProvideAnalyticsServiceFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public AnalyticsTracker get() {
        return provideAnalyticsService(module);
    }

    public static DataModule_ProvideAnalyticsServiceFactory create(DataModule module) {
        return new DataModule_ProvideAnalyticsServiceFactory(module);
    }

    public static AnalyticsTracker provideAnalyticsService(DataModule instance) {
        // The module has already run init on the tracker before this null check sees it.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService());
    }
}
