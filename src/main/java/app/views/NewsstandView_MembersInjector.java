/*
 * Static setters for NewsstandView's two fields. The field names differ from the methods:
 * preference is stored in preferences and diarioService in diarioRepository, so renames must
 * follow the field names.
 */
package app.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.helpers.AppPreferences;
import com.nordetra.ui.views.NewsstandView;
import repositories.DiarioRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class NewsstandView_MembersInjector implements MembersInjector<NewsstandView> {
    public static void injectPreference(NewsstandView instance, AppPreferences preference) {
        instance.preferences = preference;
    }

    public static void injectDiarioService(NewsstandView instance, DiarioRepository diarioService) {
        instance.diarioRepository = diarioService;
    }
}
