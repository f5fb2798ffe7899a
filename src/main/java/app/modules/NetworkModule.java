/*
 * Builds each repository, mapper and helper with its no-argument constructor. None of the methods
 * takes a parameter, so no binding here depends on another and their order does not matter. Every
 * method is scoped @Singleton, which asks the component to build one instance and hand that same
 * one to every place that injects the type. The binding each method adds is keyed on its return
 * type alone. Several method names describe something other than the class they return, and each
 * method name also sets the name of its NetworkModule factory class.
 */
package app.modules;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import data.CategoryRepository;
import data.LocaleHelper;
import data.PostCache;
import mappers.ArticleMapper;
import mappers.ConfiguracionMapper;
import mappers.DiarioMapper;
import mappers.EstanteMapper;
import mappers.IdiomaMapper;
import mappers.NombreMapper;
import mappers.SectionMapper;
import mappers.FavoriteMapper;
import posts.PostMerger;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.FavoriteRepository;
import repositories.IdiomaRepository;
import repositories.NombreRepository;

/**
 * The data side: repositories over the local database and the mappers from the API's objects.
 */
@Module
public class NetworkModule {

    /**
     * Dagger rejects two unqualified bindings for the same type in one component, so a second
     * method returning ConfiguracionRepository, or any other type here, would stop the build.
     */
    @Provides
    @Singleton
    public ConfiguracionRepository provideConfiguracionService() {
        return new ConfiguracionRepository();
    }

    @Provides
    @Singleton
    public EstanteRepository provideEstanteService() {
        return new EstanteRepository();
    }

    @Provides
    @Singleton
    public NombreRepository provideNombreEstanteService() {
        return new NombreRepository();
    }

    @Provides
    @Singleton
    public DiarioRepository provideDiarioService() {
        return new DiarioRepository();
    }

    @Provides
    @Singleton
    public IdiomaRepository provideIdiomaService() {
        return new IdiomaRepository();
    }

    @Provides
    @Singleton
    public FavoriteRepository provideFavoritesService() {
        return new FavoriteRepository();
    }

    @Provides
    @Singleton
    public ConfiguracionMapper provideConfiguracionMapper() {
        return new ConfiguracionMapper();
    }

    @Provides
    @Singleton
    public DiarioMapper provideDiarioMapper() {
        return new DiarioMapper();
    }

    @Provides
    @Singleton
    public EstanteMapper provideEstanteMapper() {
        return new EstanteMapper();
    }

    @Provides
    @Singleton
    public NombreMapper provideNombreMapper() {
        return new NombreMapper();
    }

    @Provides
    @Singleton
    public IdiomaMapper provideIdiomaMapper() {
        return new IdiomaMapper();
    }

    /**
     * Callers asking for FavoriteMapper get this instance, whatever the method name says.
     */
    @Provides
    @Singleton
    public FavoriteMapper provideSessionManager() {
        return new FavoriteMapper();
    }

    @Provides
    @Singleton
    public SectionMapper provideSectionMapper() {
        return new SectionMapper();
    }

    @Provides
    @Singleton
    public ArticleMapper provideArticleMapper() {
        return new ArticleMapper();
    }

    // The breaking-news bindings keep their binding names; each hands out the class the fragment
    // and its loader use for that job.
    @Provides
    @Singleton
    public PostCache provideBreakingNewsRepository() {
        return new PostCache();
    }

    @Provides
    @Singleton
    public CategoryRepository provideEstanteriaRepository() {
        return new CategoryRepository();
    }

    @Provides
    @Singleton
    public PostMerger provideAlertRepository() {
        return new PostMerger();
    }

    /**
     * Bound as LocaleHelper; its factory class is NetworkModule_ProvideFileMapperFactory.
     */
    @Provides
    @Singleton
    public LocaleHelper provideFileMapper() {
        return new LocaleHelper();
    }
}
