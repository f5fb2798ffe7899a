/*
 * Static setters for MenuPrincipalActivity's five injected dependencies, each assigning one field
 * of the given instance. Several fields are named differently from their setters, so a field
 * search by setter name will miss them. Each setter touches only its own field, so the calls can
 * run in any order.
 */
package app.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.analytics.AdProvider;
import app.helpers.AppPreferences;
import app.helpers.ExternalIntentFactory;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import repositories.ConfiguracionRepository;
import repositories.IdiomaRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class MenuPrincipalActivity_MembersInjector implements MembersInjector<MenuPrincipalActivity> {
    public static void injectPreference(MenuPrincipalActivity instance, AppPreferences preference) {
        instance.sessionPreferences = preference;
    }

    public static void injectExternalIntentFactory(MenuPrincipalActivity instance, ExternalIntentFactory externalIntentFactory) {
        // The ExternalIntentFactory is stored in the field feedbackEmailSender.
        instance.feedbackEmailSender = externalIntentFactory;
    }

    public static void injectAdProvider(MenuPrincipalActivity instance, AdProvider adProvider) {
        // The AdProvider is stored in the field adLoader.
        instance.adLoader = adProvider;
    }

    public static void injectIdiomaService(MenuPrincipalActivity instance, IdiomaRepository idiomaService) {
        instance.idiomaRepository = idiomaService;
    }

    public static void injectConfiguracionService(MenuPrincipalActivity instance, ConfiguracionRepository configuracionService) {
        // The configuration repository is stored in the field configurations.
        instance.configurations = configuracionService;
    }
}
