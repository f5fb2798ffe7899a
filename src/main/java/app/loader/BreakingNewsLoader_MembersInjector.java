/*
 * Injects BreakingNewsLoader's four dependencies: the post cache, the category repository, and the
 * section and article mappers. Each static method writes one public field of the loader. No method
 * checks its argument or needs another to have run first.
 */
package app.loader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import data.CategoryRepository;
import data.PostCache;
import loaders.BreakingNewsLoader;
import mappers.ArticleMapper;
import mappers.SectionMapper;

@DaggerGenerated
@QualifierMetadata
public abstract class BreakingNewsLoader_MembersInjector implements MembersInjector<BreakingNewsLoader> {
    /**
     * A PostCache arrives under the parameter name breakingNewsRepository and lands in postCache.
     */
    public static void injectBreakingNewsRepository(BreakingNewsLoader instance, PostCache breakingNewsRepository) {
        instance.postCache = breakingNewsRepository;
    }

    public static void injectSectionMapper(BreakingNewsLoader instance, SectionMapper sectionMapper) {
        instance.sectionMapper = sectionMapper;
    }

    public static void injectEstanteriaRepository(BreakingNewsLoader instance, CategoryRepository estanteriaRepository) {
        instance.categoryRepository = estanteriaRepository;
    }

    public static void injectArticleMapper(BreakingNewsLoader instance, ArticleMapper articleMapper) {
        instance.articleMapper = articleMapper;
    }
}
