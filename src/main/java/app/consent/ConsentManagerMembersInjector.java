/*
 * Static setters that write the two injectable public fields of a ConsentManager instance.
 */
package app.consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import repositories.ConfiguracionRepository;

import app.helpers.AppPreferences;

@DaggerGenerated
@QualifierMetadata
public abstract class ConsentManagerMembersInjector implements MembersInjector<ConsentManager> {

    /**
     * Assigns the preferences used for the show-counter and the validity flag.
     */
    public static void injectConsentPreferences(ConsentManager instance, AppPreferences consentPreferences) {
        instance.consentPreferences = consentPreferences;
    }

    /**
     * Assigns the repository that shouldShowConsentModal reads.
     */
    public static void injectConfigRepository(ConsentManager instance, ConfiguracionRepository configRepository) {
        instance.configRepository = configRepository;
    }
}
