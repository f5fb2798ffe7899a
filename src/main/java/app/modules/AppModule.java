package app.modules;

import javax.inject.Singleton;

import app.helpers.AppPreferences;
import app.helpers.ExternalIntentFactory;
import dagger.Module;
import dagger.Provides;

/**
 * App-wide helpers: the preferences and the builder of intents for outside apps.
 */
@Module
public class AppModule {

    /**
     * Singleton scope: there is one AppPreferences per component, shared by every injected target.
     */
    @Provides
    @Singleton
    public AppPreferences providePreference() {
        return new AppPreferences();
    }

    /**
     * Provides one ExternalIntentFactory per component, shared by the screens and adapters.
     */
    @Provides
    @Singleton
    public ExternalIntentFactory provideStorage() {
        return new ExternalIntentFactory();
    }
}
