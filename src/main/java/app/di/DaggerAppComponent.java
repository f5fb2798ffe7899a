/*
 * Creates one instance of each of the app's twenty-four service, mapper and helper bindings and
 * passes them into activities, fragments, views, adapters, loaders and other objects that ask for
 * them. The nested Builder collects the three modules, rejects nulls and refuses to build until
 * all three are set. The constructor then wraps each module factory in a caching provider. No
 * binding is created up front: a module method runs the first time any inject helper calls get()
 * on its provider, and every later target receives that same object. Each public inject entry
 * point only delegates to a matching helper, which writes the bindings through the target's
 * members injector.
 */
package app.di;

import app.about.AboutActivityMembersInjector;
import app.activities.FavoritesActivity_MembersInjector;
import app.activities.MenuPrincipalActivity_MembersInjector;
import app.activities.SplashActivity_MembersInjector;
import app.activities.TerminosActivity_MembersInjector;
import app.activities.VistaDiarioActivity_MembersInjector;
import app.activities.VistaWebActivity_MembersInjector;
import app.adapters.BreakingNewsAdapter_MembersInjector;
import adapters.DiarioListAdapter;
import app.adapters.DiarioListAdapter_MembersInjector;
import adapters.NewspaperAdapter;
import app.adapters.NewspaperAdapter_MembersInjector;
import adapters.NewspaperItem;
import app.adapters.NewspaperItem_MembersInjector;
import adapters.Tab;
import app.adapters.Tab_MembersInjector;
import app.consent.ConsentManager;
import app.consent.ConsentManagerMembersInjector;
import app.fragments.BreakingNewsFragment_MembersInjector;
import app.fragments.CoversFragment_MembersInjector;
import app.fragments.EstanteriaFragment_MembersInjector;
import app.fragments.SearchNewspapersFragment_MembersInjector;
import app.helpers.AppPreferences;
import app.helpers.ExternalIntentFactory;
import loaders.BreakingNewsLoader;
import app.loader.BreakingNewsLoader_MembersInjector;
import loaders.ConfiguracionLoader;
import app.loader.ConfiguracionLoader_MembersInjector;
import loaders.DiarioLoader;
import app.loader.DiarioLoader_MembersInjector;
import loaders.EstanteLoader;
import app.loader.EstanteLoader_MembersInjector;
import loaders.IdiomaLoader;
import app.loader.IdiomaLoader_MembersInjector;
import app.main.DiariosApplicationMembersInjector;
import mappers.ArticleMapper;
import mappers.ConfiguracionMapper;
import mappers.DiarioMapper;
import mappers.EstanteMapper;
import data.LocaleHelper;
import mappers.IdiomaMapper;
import mappers.NombreMapper;
import mappers.SectionMapper;
import mappers.FavoriteMapper;
import app.modules.AppModule;
import app.modules.AppModule_ProvidePreferenceFactory;
import app.modules.AppModule_ProvideStorageFactory;
import app.modules.DataModule;
import app.modules.DataModule_ProvideAdProviderFactory;
import app.modules.DataModule_ProvideAnalyticsServiceFactory;
import app.modules.DataModule_ProvideLocationProviderFactory;
import app.modules.DataModule_ProvideSettingsServiceFactory;
import app.modules.NetworkModule;
import app.modules.NetworkModule_ProvideAlertRepositoryFactory;
import app.modules.NetworkModule_ProvideArticleMapperFactory;
import app.modules.NetworkModule_ProvideBreakingNewsRepositoryFactory;
import app.modules.NetworkModule_ProvideConfiguracionMapperFactory;
import app.modules.NetworkModule_ProvideConfiguracionServiceFactory;
import app.modules.NetworkModule_ProvideDiarioMapperFactory;
import app.modules.NetworkModule_ProvideDiarioServiceFactory;
import app.modules.NetworkModule_ProvideEstanteMapperFactory;
import app.modules.NetworkModule_ProvideEstanteServiceFactory;
import app.modules.NetworkModule_ProvideEstanteriaRepositoryFactory;
import app.modules.NetworkModule_ProvideFavoritesServiceFactory;
import app.modules.NetworkModule_ProvideFileMapperFactory;
import app.modules.NetworkModule_ProvideIdiomaMapperFactory;
import app.modules.NetworkModule_ProvideIdiomaServiceFactory;
import app.modules.NetworkModule_ProvideNombreEstanteServiceFactory;
import app.modules.NetworkModule_ProvideNombreMapperFactory;
import app.modules.NetworkModule_ProvideSectionMapperFactory;
import app.modules.NetworkModule_ProvideSessionManagerFactory;
import app.newspaper.AddNewspaperActivity_MembersInjector;
import app.newspaper.NewspaperSettingsAdapter;
import app.newspaper.NewspaperSettingsAdapter_MembersInjector;
import app.newspaper.NewspapersSettingsActivity_MembersInjector;
import app.presenter.Presenter;
import app.presenter.PresenterMembersInjector;
import posts.PostMerger;
import data.PostCache;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import app.repository.EstanteRepository_MembersInjector;
import data.CategoryRepository;
import repositories.FavoriteRepository;
import repositories.IdiomaRepository;
import repositories.NombreRepository;
import app.analytics.AdProvider;
import app.analytics.AnalyticsTracker;
import app.analytics.LocationProvider;
import app.services.SettingsRepository;
import app.setting.SettingsActivity_MembersInjector;
import app.shelf.AddShelfActivity_MembersInjector;
import app.shelf.ShelvesSettingsActivity_MembersInjector;
import app.shelf.SyncService;
import app.shelf.SyncService_MembersInjector;
import app.views.EstanteView_MembersInjector;
import app.views.EstanteriaView_MembersInjector;
import app.views.NewsstandView_MembersInjector;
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
import com.nordetra.welcome.NewsWelcomeActivity_MembersInjector;
import com.nordetra.welcome.WelcomeActivity;
import com.nordetra.welcome.WelcomeActivity_MembersInjector;
import com.nordetra.welcome.WelcomeShelvesAdapter;
import com.nordetra.welcome.WelcomeShelvesAdapter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent with one provider field per binding. The fields are set once in
 * initialize, and inside this class they are afterwards only read, by the injection helpers.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  public final DaggerAppComponent self = this;

  // Read only by injectApplication, so the settings binding is first built when the application
  // object is injected.
  public Provider<SettingsRepository> settingsService;

  public Provider<ConfiguracionRepository> configuracionService;

  public Provider<EstanteRepository> estanteService;

  public Provider<NombreRepository> nombreEstanteService;

  // The most widely shared binding. Splash, shelf, newspaper, settings, list, view and loader
  // targets all receive this one DiarioRepository object, so any state it keeps is common to all
  // of them.
  public Provider<DiarioRepository> diarioService;

  public Provider<ConfiguracionMapper> configuracionMapper;

  // Passed to most screens and fragments. Because the provider caches its result, all of them hold
  // the same AnalyticsTracker object.
  public Provider<AnalyticsTracker> analyticsService;

  public Provider<DiarioMapper> diarioMapper;

  // One AppPreferences object. ConsentManager receives it through injectConsentPreferences and the
  // other targets through injectPreference, but it is the same instance everywhere.
  public Provider<AppPreferences> preference;

  // The field's name and its type differ: it supplies the ExternalIntentFactory. Five targets
  // receive it under that name: about, breaking-news adapter, main menu, newspaper view and web
  // view.
  public Provider<ExternalIntentFactory> storage;

  public Provider<IdiomaRepository> idiomaService;

  // Shared by the breaking-news adapter and fragment, the main menu, and the newspaper and web
  // view screens.
  public Provider<AdProvider> adProvider;

  public Provider<EstanteMapper> estanteMapper;

  public Provider<NombreMapper> nombreMapper;

  public Provider<IdiomaMapper> idiomaMapper;

  // Received by the favorites screen, the newspaper list adapter and both view screens, so all
  // four work against one FavoriteRepository object.
  public Provider<FavoriteRepository> favoritesService;

  // Holds the FavoriteMapper binding, read by the two web and newspaper view screens.
  public Provider<FavoriteMapper> sessionManager;

  // Read only when the shelf fragment is injected.
  public Provider<LocationProvider> locationProvider;

  // Supplies a PostCache. The breaking-news fragment and the breaking-news loader receive the same
  // cache object.
  public Provider<PostCache> breakingNewsRepository;

  // Supplies a CategoryRepository, shared by the same two breaking-news targets as the cache
  // above.
  public Provider<CategoryRepository> estanteriaRepository;

  // Supplies a PostMerger. Only the breaking-news fragment receives it, as its alert repository.
  public Provider<PostMerger> alertService;

  // Supplies a LocaleHelper. Only the breaking-news fragment receives it, through
  // injectFileMapper.
  public Provider<LocaleHelper> fileService;

  // This field and articleMapper are read only by the breaking-news loader.
  public Provider<SectionMapper> sectionMapper;

  public Provider<ArticleMapper> articleMapper;

  // Only stores providers; no module method is called here. A failure in a module method therefore
  // shows up later, at the first inject call that needs that binding. The constructor is public,
  // so calling it directly skips the Builder's null checks.
  public DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam,
      DataModule dataModuleParam) {

    initialize(appModuleParam, networkModuleParam, dataModuleParam);

  }

  // The only way to get a Builder from outside, because the Builder's constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  // Each factory is given only its module and never another provider. The order of these
  // assignments therefore does not matter, and no binding here is built from another one.
  @SuppressWarnings("unchecked")
  public final void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
      final DataModule dataModuleParam) {
    // DoubleCheck.provider makes the first get() call the module method and store the result under
    // a lock; every later get() returns the stored object. If the module method throws, nothing is
    // stored and the next get() tries again. Example: calling settingsService.get() twice returns
    // the identical SettingsRepository, and the DataModule method runs once.
    this.settingsService = DoubleCheck.provider(DataModule_ProvideSettingsServiceFactory.create(dataModuleParam));
    this.configuracionService = DoubleCheck.provider(NetworkModule_ProvideConfiguracionServiceFactory.create(networkModuleParam));
    this.estanteService = DoubleCheck.provider(NetworkModule_ProvideEstanteServiceFactory.create(networkModuleParam));
    this.nombreEstanteService = DoubleCheck.provider(NetworkModule_ProvideNombreEstanteServiceFactory.create(networkModuleParam));
    this.diarioService = DoubleCheck.provider(NetworkModule_ProvideDiarioServiceFactory.create(networkModuleParam));
    this.configuracionMapper = DoubleCheck.provider(NetworkModule_ProvideConfiguracionMapperFactory.create(networkModuleParam));
    // DataModule supplies four of the bindings (settings, analytics, ads, location), AppModule
    // supplies two (preferences, intent factory), and NetworkModule supplies the remaining
    // eighteen.
    this.analyticsService = DoubleCheck.provider(DataModule_ProvideAnalyticsServiceFactory.create(dataModuleParam));
    this.diarioMapper = DoubleCheck.provider(NetworkModule_ProvideDiarioMapperFactory.create(networkModuleParam));
    this.preference = DoubleCheck.provider(AppModule_ProvidePreferenceFactory.create(appModuleParam));
    this.storage = DoubleCheck.provider(AppModule_ProvideStorageFactory.create(appModuleParam));
    this.idiomaService = DoubleCheck.provider(NetworkModule_ProvideIdiomaServiceFactory.create(networkModuleParam));
    this.adProvider = DoubleCheck.provider(DataModule_ProvideAdProviderFactory.create(dataModuleParam));
    this.estanteMapper = DoubleCheck.provider(NetworkModule_ProvideEstanteMapperFactory.create(networkModuleParam));
    this.nombreMapper = DoubleCheck.provider(NetworkModule_ProvideNombreMapperFactory.create(networkModuleParam));
    this.idiomaMapper = DoubleCheck.provider(NetworkModule_ProvideIdiomaMapperFactory.create(networkModuleParam));
    this.favoritesService = DoubleCheck.provider(NetworkModule_ProvideFavoritesServiceFactory.create(networkModuleParam));
    this.sessionManager = DoubleCheck.provider(NetworkModule_ProvideSessionManagerFactory.create(networkModuleParam));
    this.locationProvider = DoubleCheck.provider(DataModule_ProvideLocationProviderFactory.create(dataModuleParam));
    this.breakingNewsRepository = DoubleCheck.provider(NetworkModule_ProvideBreakingNewsRepositoryFactory.create(networkModuleParam));
    this.estanteriaRepository = DoubleCheck.provider(NetworkModule_ProvideEstanteriaRepositoryFactory.create(networkModuleParam));
    this.alertService = DoubleCheck.provider(NetworkModule_ProvideAlertRepositoryFactory.create(networkModuleParam));
    this.fileService = DoubleCheck.provider(NetworkModule_ProvideFileMapperFactory.create(networkModuleParam));
    this.sectionMapper = DoubleCheck.provider(NetworkModule_ProvideSectionMapperFactory.create(networkModuleParam));
    this.articleMapper = DoubleCheck.provider(NetworkModule_ProvideArticleMapperFactory.create(networkModuleParam));
  }

  // Each AppComponent override hands its target to a helper and ignores the returned instance. The
  // target must already exist, because this component writes fields into it rather than
  // constructing it.
  @Override
  public void inject(Presenter presenter) {
    injectPresenter(presenter);
  }

  // Applies only the settings binding; this is the single place settingsService is read.
  @Override
  public void inject(DiariosApplication application) {
    injectApplication(application);
  }

  // This method and the two that follow have their own names in AppComponent, while the rest are
  // overloads of inject. An overload is chosen from the argument's declared type when the call is
  // compiled, so a caller holding a supertype reference would not reach these helpers.
  @Override
  public void injectAbout(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  @Override
  public void injectAddNewspaper(AddNewspaperActivity addNewspaperActivity) {
    injectAddNewspaperActivity(addNewspaperActivity);
  }

  @Override
  public void injectAddShelf(AddShelfActivity addShelfActivity) {
    injectAddShelfActivity(addShelfActivity);
  }

  // The breaking-news loader, adapter and fragment each have their own helper and receive
  // different subsets of the bindings.
  @Override
  public void inject(BreakingNewsLoader breakingNewsLoader) {
    injectBreakingNewsLoader(breakingNewsLoader);
  }

  @Override
  public void inject(BreakingNewsAdapter breakingNewsAdapter) {
    injectBreakingNewsAdapter(breakingNewsAdapter);
  }

  @Override
  public void inject(BreakingNewsFragment breakingNewsFragment) {
    injectBreakingNewsFragment(breakingNewsFragment);
  }

  @Override
  public void inject(ConfiguracionLoader configuracionLoader) {
    injectConfiguracionLoader(configuracionLoader);
  }

  @Override
  public void inject(CoversFragment coversFragment) {
    injectCoversFragment(coversFragment);
  }

  @Override
  public void inject(DiarioLoader diarioLoader) {
    injectDiarioLoader(diarioLoader);
  }

  @Override
  public void inject(EstanteLoader estanteLoader) {
    injectEstanteLoader(estanteLoader);
  }

  // Takes the same EstanteRepository type that estanteService supplies. Only instances passed to
  // this method receive the two bindings written by injectEstanteRepository.
  @Override
  public void inject(EstanteRepository estanteRepository) {
    injectEstanteRepository(estanteRepository);
  }

  @Override
  public void inject(EstanteView estanteView) {
    injectEstanteView(estanteView);
  }

  @Override
  public void inject(EstanteriaFragment estanteriaFragment) {
    injectEstanteriaFragment(estanteriaFragment);
  }

  @Override
  public void inject(EstanteriaView estanteriaView) {
    injectEstanteriaView(estanteriaView);
  }

  @Override
  public void inject(FavoritesActivity favoritesActivity) {
    injectFavoritesActivity(favoritesActivity);
  }

  @Override
  public void inject(DiarioListAdapter diarioListAdapter) {
    injectDiarioListAdapter(diarioListAdapter);
  }

  @Override
  public void inject(IdiomaLoader idiomaLoader) {
    injectIdiomaLoader(idiomaLoader);
  }

  @Override
  public void inject(MenuPrincipalActivity menuPrincipalActivity) {
    injectMenuPrincipalActivity(menuPrincipalActivity);
  }

  // ConsentManager is filled with the configuration service and the preferences, under its own
  // injector names.
  @Override
  public void inject(ConsentManager consentManager) {
    injectConsentManager(consentManager);
  }

  @Override
  public void inject(NewsWelcomeActivity newsWelcomeActivity) {
    injectNewsWelcomeActivity(newsWelcomeActivity);
  }

  // Tab, NewspaperItem, NewspaperAdapter and NewspaperSettingsAdapter each receive only the diario
  // service.
  @Override
  public void inject(Tab tab) {
    injectTab(tab);
  }

  @Override
  public void inject(NewspaperItem newspaperItem) {
    injectNewspaperItem(newspaperItem);
  }

  @Override
  public void inject(NewsstandView newsstandView) {
    injectNewsstandView(newsstandView);
  }

  @Override
  public void inject(NewspaperAdapter newspaperAdapter) {
    injectNewspaperAdapter(newspaperAdapter);
  }

  @Override
  public void inject(NewspaperSettingsAdapter newspaperSettingsAdapter) {
    injectNewspaperSettingsAdapter(newspaperSettingsAdapter);
  }

  @Override
  public void inject(NewspapersSettingsActivity newspapersSettingsActivity) {
    injectNewspapersSettingsActivity(newspapersSettingsActivity);
  }

  @Override
  public void inject(SearchNewspapersFragment searchNewspapersFragment) {
    injectSearchNewspapersFragment(searchNewspapersFragment);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(ShelvesSettingsActivity shelvesSettingsActivity) {
    injectShelvesSettingsActivity(shelvesSettingsActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(TerminosActivity terminosActivity) {
    injectTerminosActivity(terminosActivity);
  }

  @Override
  public void inject(VistaDiarioActivity vistaDiarioActivity) {
    injectVistaDiarioActivity(vistaDiarioActivity);
  }

  @Override
  public void inject(VistaWebActivity vistaWebActivity) {
    injectVistaWebActivity(vistaWebActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  // The sync service gets the same two shelf bindings as the welcome shelves adapter below.
  @Override
  public void inject(SyncService syncService) {
    injectSyncService(syncService);
  }

  @Override
  public void inject(WelcomeShelvesAdapter welcomeShelvesAdapter) {
    injectWelcomeShelvesAdapter(welcomeShelvesAdapter);
  }

  // If no earlier target needed the idioma service, this get() is where it is first built.
  // Returning the instance lets a caller inject and use the object in one expression.
  public final Presenter injectPresenter(Presenter instance) {
    PresenterMembersInjector.injectIdiomaService(instance, idiomaService.get());
    return instance;
  }

  // The application object is the only target of the settings binding.
  public final DiariosApplication injectApplication(DiariosApplication instance) {
    DiariosApplicationMembersInjector.injectSettingsService(instance, settingsService.get());
    return instance;
  }

  // Receives the ExternalIntentFactory and the analytics tracker.
  public final AboutActivity injectAboutActivity(AboutActivity instance) {
    AboutActivityMembersInjector.injectExternalIntentFactory(instance, storage.get());
    AboutActivityMembersInjector.injectAnalyticsService(instance, analyticsService.get());
    return instance;
  }

  // Receives six bindings, five of them from NetworkModule: the configuration service and its
  // mapper, together with the shelf, shelf-name and diario services.
  public final AddNewspaperActivity injectAddNewspaperActivity(AddNewspaperActivity instance) {
    AddNewspaperActivity_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    AddNewspaperActivity_MembersInjector.injectEstanteService(instance, estanteService.get());
    AddNewspaperActivity_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    AddNewspaperActivity_MembersInjector.injectDiarioService(instance, diarioService.get());
    AddNewspaperActivity_MembersInjector.injectConfiguracionMapper(instance, configuracionMapper.get());
    AddNewspaperActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    return instance;
  }

  // Receives the same three repositories as the newspaper-adding screen, but no configuration
  // service or mapper.
  public final AddShelfActivity injectAddShelfActivity(AddShelfActivity instance) {
    AddShelfActivity_MembersInjector.injectDiarioService(instance, diarioService.get());
    AddShelfActivity_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    AddShelfActivity_MembersInjector.injectEstanteService(instance, estanteService.get());
    AddShelfActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    return instance;
  }

  // Has no preferences and no analytics. It shares the intent factory, ad provider, idioma service
  // and configuration service with the main menu.
  public final BreakingNewsAdapter injectBreakingNewsAdapter(BreakingNewsAdapter instance) {
    BreakingNewsAdapter_MembersInjector.injectExternalIntentFactory(instance, storage.get());
    BreakingNewsAdapter_MembersInjector.injectAdProvider(instance, adProvider.get());
    BreakingNewsAdapter_MembersInjector.injectIdiomaService(instance, idiomaService.get());
    BreakingNewsAdapter_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    return instance;
  }

  // Receives eight bindings. The last two, the alert repository and the file mapper, reach no
  // other target.
  public final BreakingNewsFragment injectBreakingNewsFragment(BreakingNewsFragment instance) {
    BreakingNewsFragment_MembersInjector.injectPreference(instance, preference.get());
    BreakingNewsFragment_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    BreakingNewsFragment_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    BreakingNewsFragment_MembersInjector.injectBreakingNewsRepository(instance, breakingNewsRepository.get());
    BreakingNewsFragment_MembersInjector.injectEstanteriaRepository(instance, estanteriaRepository.get());
    BreakingNewsFragment_MembersInjector.injectAdProvider(instance, adProvider.get());
    BreakingNewsFragment_MembersInjector.injectAlertRepository(instance, alertService.get());
    BreakingNewsFragment_MembersInjector.injectFileMapper(instance, fileService.get());
    return instance;
  }

  // The only target of sectionMapper and articleMapper. It shares the PostCache and the
  // CategoryRepository with the breaking-news fragment.
  public final BreakingNewsLoader injectBreakingNewsLoader(BreakingNewsLoader instance) {
    BreakingNewsLoader_MembersInjector.injectBreakingNewsRepository(instance, breakingNewsRepository.get());
    BreakingNewsLoader_MembersInjector.injectSectionMapper(instance, sectionMapper.get());
    BreakingNewsLoader_MembersInjector.injectEstanteriaRepository(instance, estanteriaRepository.get());
    BreakingNewsLoader_MembersInjector.injectArticleMapper(instance, articleMapper.get());
    return instance;
  }

  // Receives the configuration service with its mapper, plus the diario service and preferences.
  public final ConfiguracionLoader injectConfiguracionLoader(ConfiguracionLoader instance) {
    ConfiguracionLoader_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    ConfiguracionLoader_MembersInjector.injectConfiguracionMapper(instance, configuracionMapper.get());
    ConfiguracionLoader_MembersInjector.injectDiarioService(instance, diarioService.get());
    ConfiguracionLoader_MembersInjector.injectPreference(instance, preference.get());
    return instance;
  }

  // Receives only the analytics tracker.
  public final CoversFragment injectCoversFragment(CoversFragment instance) {
    CoversFragment_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    return instance;
  }

  // Pairs the diario service with its mapper; the idioma and shelf loaders below follow the same
  // service-plus-mapper pattern.
  public final DiarioLoader injectDiarioLoader(DiarioLoader instance) {
    DiarioLoader_MembersInjector.injectDiarioService(instance, diarioService.get());
    DiarioLoader_MembersInjector.injectDiarioMapper(instance, diarioMapper.get());
    return instance;
  }

  // Receives two service and mapper pairs: the shelf pair and the shelf-name pair.
  public final EstanteLoader injectEstanteLoader(EstanteLoader instance) {
    EstanteLoader_MembersInjector.injectEstanteService(instance, estanteService.get());
    EstanteLoader_MembersInjector.injectEstanteMapper(instance, estanteMapper.get());
    EstanteLoader_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    EstanteLoader_MembersInjector.injectNombreMapper(instance, nombreMapper.get());
    return instance;
  }

  // Writes the shelf-name and diario services into the repository instance passed in.
  public final EstanteRepository injectEstanteRepository(EstanteRepository instance) {
    EstanteRepository_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    EstanteRepository_MembersInjector.injectDiarioService(instance, diarioService.get());
    return instance;
  }

  // Receives only the diario service.
  public final EstanteView injectEstanteView(EstanteView instance) {
    EstanteView_MembersInjector.injectDiarioService(instance, diarioService.get());
    return instance;
  }

  // Receives three bindings; this is the only get() on locationProvider, so the location binding
  // is built the first time this fragment is injected.
  public final EstanteriaFragment injectEstanteriaFragment(EstanteriaFragment instance) {
    EstanteriaFragment_MembersInjector.injectPreference(instance, preference.get());
    EstanteriaFragment_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    EstanteriaFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    return instance;
  }

  // Receives three repositories and the preferences, with no mappers.
  public final EstanteriaView injectEstanteriaView(EstanteriaView instance) {
    EstanteriaView_MembersInjector.injectEstanteService(instance, estanteService.get());
    EstanteriaView_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    EstanteriaView_MembersInjector.injectDiarioService(instance, diarioService.get());
    EstanteriaView_MembersInjector.injectPreference(instance, preference.get());
    return instance;
  }

  // Receives the favorites repository and the analytics tracker.
  public final FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
    FavoritesActivity_MembersInjector.injectFavoritesService(instance, favoritesService.get());
    FavoritesActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    return instance;
  }

  // Receives only the favorites repository, the same object the favorites screen uses.
  public final DiarioListAdapter injectDiarioListAdapter(DiarioListAdapter instance) {
    DiarioListAdapter_MembersInjector.injectFavoritesService(instance, favoritesService.get());
    return instance;
  }

  // Pairs the idioma service with its mapper.
  public final IdiomaLoader injectIdiomaLoader(IdiomaLoader instance) {
    IdiomaLoader_MembersInjector.injectIdiomaService(instance, idiomaService.get());
    IdiomaLoader_MembersInjector.injectIdiomaMapper(instance, idiomaMapper.get());
    return instance;
  }

  // Receives five bindings and no analytics tracker.
  public final MenuPrincipalActivity injectMenuPrincipalActivity(MenuPrincipalActivity instance) {
    MenuPrincipalActivity_MembersInjector.injectPreference(instance, preference.get());
    MenuPrincipalActivity_MembersInjector.injectExternalIntentFactory(instance, storage.get());
    MenuPrincipalActivity_MembersInjector.injectAdProvider(instance, adProvider.get());
    MenuPrincipalActivity_MembersInjector.injectIdiomaService(instance, idiomaService.get());
    MenuPrincipalActivity_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    return instance;
  }

  // The configuration service arrives as the config repository, and the shared preferences as the
  // consent preferences.
  public final ConsentManager injectConsentManager(ConsentManager instance) {
    ConsentManagerMembersInjector.injectConfigRepository(instance, configuracionService.get());
    ConsentManagerMembersInjector.injectConsentPreferences(instance, preference.get());
    return instance;
  }

  // Receives the preferences and the analytics tracker.
  public final NewsWelcomeActivity injectNewsWelcomeActivity(NewsWelcomeActivity instance) {
    NewsWelcomeActivity_MembersInjector.injectPreference(instance, preference.get());
    NewsWelcomeActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    return instance;
  }

  // Receives only the diario service.
  public final Tab injectTab(Tab instance) {
    Tab_MembersInjector.injectDiarioService(instance, diarioService.get());
    return instance;
  }

  // Receives only the diario service.
  public final NewspaperItem injectNewspaperItem(NewspaperItem instance) {
    NewspaperItem_MembersInjector.injectDiarioService(instance, diarioService.get());
    return instance;
  }

  // Receives the preferences and the diario service.
  public final NewsstandView injectNewsstandView(NewsstandView instance) {
    NewsstandView_MembersInjector.injectPreference(instance, preference.get());
    NewsstandView_MembersInjector.injectDiarioService(instance, diarioService.get());
    return instance;
  }

  // Receives only the diario service.
  public final NewspaperAdapter injectNewspaperAdapter(NewspaperAdapter instance) {
    NewspaperAdapter_MembersInjector.injectDiarioService(instance, diarioService.get());
    return instance;
  }

  // Receives only the diario service.
  public final NewspaperSettingsAdapter injectNewspaperSettingsAdapter(
      NewspaperSettingsAdapter instance) {
    NewspaperSettingsAdapter_MembersInjector.injectDiarioService(instance, diarioService.get());
    return instance;
  }

  // Receives five bindings: the diario service and its mapper, the two shelf services and the
  // analytics tracker.
  public final NewspapersSettingsActivity injectNewspapersSettingsActivity(
      NewspapersSettingsActivity instance) {
    NewspapersSettingsActivity_MembersInjector.injectDiarioService(instance, diarioService.get());
    NewspapersSettingsActivity_MembersInjector.injectDiarioMapper(instance, diarioMapper.get());
    NewspapersSettingsActivity_MembersInjector.injectEstanteService(instance, estanteService.get());
    NewspapersSettingsActivity_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    NewspapersSettingsActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    return instance;
  }

  // Receives the configuration and diario services.
  public final SearchNewspapersFragment injectSearchNewspapersFragment(
      SearchNewspapersFragment instance) {
    SearchNewspapersFragment_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    SearchNewspapersFragment_MembersInjector.injectDiarioService(instance, diarioService.get());
    return instance;
  }

  // Receives the preferences, the analytics tracker, and the diario and configuration services.
  public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectPreference(instance, preference.get());
    SettingsActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    SettingsActivity_MembersInjector.injectDiarioService(instance, diarioService.get());
    SettingsActivity_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    return instance;
  }

  // Receives the shelf service and the analytics tracker.
  public final ShelvesSettingsActivity injectShelvesSettingsActivity(ShelvesSettingsActivity instance) {
    ShelvesSettingsActivity_MembersInjector.injectEstanteService(instance, estanteService.get());
    ShelvesSettingsActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    return instance;
  }

  // Receives twelve bindings. If this is the first target injected, these get() calls build those
  // bindings in this order, starting with diarioService. The remaining bindings are built later,
  // by whichever target first needs them.
  public final SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectDiarioService(instance, diarioService.get());
    SplashActivity_MembersInjector.injectDiarioMapper(instance, diarioMapper.get());
    SplashActivity_MembersInjector.injectPreference(instance, preference.get());
    SplashActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    SplashActivity_MembersInjector.injectEstanteService(instance, estanteService.get());
    SplashActivity_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    SplashActivity_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    SplashActivity_MembersInjector.injectIdiomaService(instance, idiomaService.get());
    SplashActivity_MembersInjector.injectEstanteMapper(instance, estanteMapper.get());
    SplashActivity_MembersInjector.injectNombreMapper(instance, nombreMapper.get());
    SplashActivity_MembersInjector.injectConfiguracionMapper(instance, configuracionMapper.get());
    SplashActivity_MembersInjector.injectIdiomaMapper(instance, idiomaMapper.get());
    return instance;
  }

  // Receives the preferences, the analytics tracker and the configuration service.
  public final TerminosActivity injectTerminosActivity(TerminosActivity instance) {
    TerminosActivity_MembersInjector.injectPreference(instance, preference.get());
    TerminosActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    TerminosActivity_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    return instance;
  }

  // Receives sixteen bindings, the most of any target.
  public final VistaDiarioActivity injectVistaDiarioActivity(VistaDiarioActivity instance) {
    VistaDiarioActivity_MembersInjector.injectPreference(instance, preference.get());
    VistaDiarioActivity_MembersInjector.injectExternalIntentFactory(instance, storage.get());
    VistaDiarioActivity_MembersInjector.injectIdiomaService(instance, idiomaService.get());
    VistaDiarioActivity_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    VistaDiarioActivity_MembersInjector.injectDiarioService(instance, diarioService.get());
    VistaDiarioActivity_MembersInjector.injectDiarioMapper(instance, diarioMapper.get());
    VistaDiarioActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    VistaDiarioActivity_MembersInjector.injectAdProvider(instance, adProvider.get());
    VistaDiarioActivity_MembersInjector.injectEstanteService(instance, estanteService.get());
    VistaDiarioActivity_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    VistaDiarioActivity_MembersInjector.injectEstanteMapper(instance, estanteMapper.get());
    VistaDiarioActivity_MembersInjector.injectNombreMapper(instance, nombreMapper.get());
    VistaDiarioActivity_MembersInjector.injectConfiguracionMapper(instance, configuracionMapper.get());
    VistaDiarioActivity_MembersInjector.injectIdiomaMapper(instance, idiomaMapper.get());
    VistaDiarioActivity_MembersInjector.injectFavoritesService(instance, favoritesService.get());
    VistaDiarioActivity_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  // Receives nine bindings. Like the newspaper view above, it also receives the FavoriteMapper
  // through injectSessionManager.
  public final VistaWebActivity injectVistaWebActivity(VistaWebActivity instance) {
    VistaWebActivity_MembersInjector.injectPreference(instance, preference.get());
    VistaWebActivity_MembersInjector.injectExternalIntentFactory(instance, storage.get());
    VistaWebActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    VistaWebActivity_MembersInjector.injectAdProvider(instance, adProvider.get());
    VistaWebActivity_MembersInjector.injectFavoritesService(instance, favoritesService.get());
    VistaWebActivity_MembersInjector.injectIdiomaService(instance, idiomaService.get());
    VistaWebActivity_MembersInjector.injectConfiguracionMapper(instance, configuracionMapper.get());
    VistaWebActivity_MembersInjector.injectSessionManager(instance, sessionManager.get());
    VistaWebActivity_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    return instance;
  }

  // Receives four bindings, including the shelf service but not the shelf-name service.
  public final WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    WelcomeActivity_MembersInjector.injectEstanteService(instance, estanteService.get());
    WelcomeActivity_MembersInjector.injectPreference(instance, preference.get());
    WelcomeActivity_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    WelcomeActivity_MembersInjector.injectConfiguracionService(instance, configuracionService.get());
    return instance;
  }

  // Writes the shelf-name service before the shelf service, the reverse of the order in which
  // EstanteriaView receives them.
  public final SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    SyncService_MembersInjector.injectEstanteService(instance, estanteService.get());
    return instance;
  }

  // Receives the two shelf bindings and nothing else.
  public final WelcomeShelvesAdapter injectWelcomeShelvesAdapter(WelcomeShelvesAdapter instance) {
    WelcomeShelvesAdapter_MembersInjector.injectNombreEstanteService(instance, nombreEstanteService.get());
    WelcomeShelvesAdapter_MembersInjector.injectEstanteService(instance, estanteService.get());
    return instance;
  }

  // Collects the three modules. Its fields are public and can be assigned without the setters'
  // null checks, but build() still checks each one.
  public static final class Builder {
    public AppModule appModule;

    public NetworkModule networkModule;

    public DataModule dataModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at once on null, so a null module is reported
     * where it was passed in. Calling a setter again replaces the earlier module.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setDataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the module class if that
     * field is still null. The checks run in the order app, network, data: with only setAppModule
     * called, the exception names NetworkModule. Each build() returns a new component with its own
     * providers, so two built components never share instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
      return new DaggerAppComponent(appModule, networkModule, dataModule);
    }
  }
}
