/*
 * Declares the Dagger component that joins AppModule, NetworkModule and DataModule and fills the
 * @Inject fields of objects created elsewhere, such as by Android or by a constructor. Each method
 * takes one target, and calling it sets that object's injected fields from the modules' bindings.
 * Those fields stay unset until the call has run, so the target must not use them before then. The
 * component is @Singleton, so every @Singleton binding in the modules yields one shared instance
 * per component. The app has to keep and reuse one component for those instances to stay single.
 */
package app.di;

import adapters.DiarioListAdapter;
import adapters.NewspaperAdapter;
import adapters.NewspaperItem;
import adapters.Tab;
import app.consent.ConsentManager;
import app.newspaper.NewspaperSettingsAdapter;
import app.presenter.Presenter;
import app.shelf.SyncService;
import com.nordetra.DiariosApplication;
import com.nordetra.about.AboutActivity;
import com.nordetra.setting.SettingsActivity;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.setting.newspaper.NewspapersSettingsActivity;
import com.nordetra.setting.shelf.AddShelfActivity;
import com.nordetra.setting.shelf.ShelvesSettingsActivity;
import com.nordetra.ui.activities.FavoritesActivity;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.SplashActivity;
import com.nordetra.ui.activities.TerminosActivity;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.nordetra.ui.activities.VistaWebActivity;
import com.nordetra.ui.adapters.BreakingNewsAdapter;
import com.nordetra.ui.fragments.BreakingNewsFragment;
import com.nordetra.ui.fragments.CoversFragment;
import com.nordetra.ui.fragments.EstanteriaFragment;
import com.nordetra.ui.fragments.SearchNewspapersFragment;
import com.nordetra.ui.views.EstanteView;
import com.nordetra.ui.views.EstanteriaView;
import com.nordetra.ui.views.NewsstandView;
import com.nordetra.welcome.NewsWelcomeActivity;
import com.nordetra.welcome.WelcomeActivity;
import com.nordetra.welcome.WelcomeShelvesAdapter;

import javax.inject.Singleton;

import app.modules.AppModule;
import app.modules.DataModule;
import app.modules.NetworkModule;
import dagger.Component;
import loaders.BreakingNewsLoader;
import loaders.ConfiguracionLoader;
import loaders.DiarioLoader;
import loaders.EstanteLoader;
import loaders.IdiomaLoader;
import repositories.EstanteRepository;

/**
 * Fills the injectable fields of the app's screens, views, adapters, loaders and repositories.
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, DataModule.class})
public interface AppComponent {

    // Members-injection methods return nothing and differ only in parameter type, so Dagger picks
    // the overload by the static type of the argument. Passing a subclass typed as its parent
    // injects only the parent's fields.
    void inject(Presenter presenter);

    // The field this fills on the application, settingsService, is the one
    // DiariosApplicationMembersInjector assigns.
    void inject(DiariosApplication application);

    // Dagger accepts any name for a single-argument void method, so a few entries use distinct
    // names such as injectAbout, and callers must use those exact names.
    void injectAbout(AboutActivity aboutActivity);

    void injectAddNewspaper(AddNewspaperActivity addNewspaperActivity);

    void injectAddShelf(AddShelfActivity addShelfActivity);

    void inject(BreakingNewsLoader breakingNewsLoader);

    void inject(BreakingNewsAdapter breakingNewsAdapter);

    void inject(BreakingNewsFragment breakingNewsFragment);

    void inject(ConfiguracionLoader configuracionLoader);

    void inject(CoversFragment coversFragment);

    void inject(DiarioLoader diarioLoader);

    void inject(EstanteLoader estanteLoader);

    // Even a repository is a target, so any @Inject fields of an EstanteRepository created with
    // new stay unset until this is called on it.
    void inject(EstanteRepository estanteRepository);

    void inject(EstanteView estanteView);

    void inject(EstanteriaFragment estanteriaFragment);

    void inject(EstanteriaView estanteriaView);

    void inject(FavoritesActivity favoritesActivity);

    void inject(DiarioListAdapter diarioListAdapter);

    void inject(IdiomaLoader idiomaLoader);

    void inject(MenuPrincipalActivity menuPrincipalActivity);

    void inject(ConsentManager consentManager);

    void inject(NewsWelcomeActivity newsWelcomeActivity);

    void inject(Tab tab);

    void inject(NewspaperItem newspaperItem);

    void inject(NewsstandView newsstandView);

    void inject(NewspaperAdapter newspaperAdapter);

    void inject(NewspaperSettingsAdapter newspaperSettingsAdapter);

    void inject(NewspapersSettingsActivity newspapersSettingsActivity);

    void inject(SearchNewspapersFragment searchNewspapersFragment);

    void inject(SettingsActivity settingsActivity);

    void inject(ShelvesSettingsActivity shelvesSettingsActivity);

    void inject(SplashActivity splashActivity);

    void inject(TerminosActivity terminosActivity);

    // The fields this fills are the sixteen that VistaDiarioActivity_MembersInjector assigns.
    void inject(VistaDiarioActivity vistaDiarioActivity);

    void inject(VistaWebActivity vistaWebActivity);

    void inject(WelcomeActivity welcomeActivity);

    // A service is filled the same way and must call this before reading any of its injected
    // fields.
    void inject(SyncService syncService);

    void inject(WelcomeShelvesAdapter welcomeShelvesAdapter);
}
