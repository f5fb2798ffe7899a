/*
 * Its only static method puts the SettingsRepository into the public settingsService field of
 * DiariosApplication. DataModule provides that repository as a singleton.
 */
package app.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.services.SettingsRepository;
import com.nordetra.DiariosApplication;

@DaggerGenerated
@QualifierMetadata
public abstract class DiariosApplicationMembersInjector implements MembersInjector<DiariosApplication> {
    public static void injectSettingsService(DiariosApplication instance, SettingsRepository settingsService) {
        instance.settingsService = settingsService;
    }
}
