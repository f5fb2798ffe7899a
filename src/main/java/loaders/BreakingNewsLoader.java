/*
 * Fetches the breaking-news categories and stores each category with its names per language
 * through the category repository. It then posts a CategoriesUpdateEvent so that subscribers
 * reload. The application component fills the public fields in the constructor, so the application
 * instance must already exist. A failed request stores nothing and posts nothing.
 */
package loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.BreakingNewsService;
import com.nordetra.services.network.types.ServerError;

import org.greenrobot.eventbus.EventBus;

import breakingnews.BreakingNewsCategories;
import callbacks.ResponseCallback;
import data.CategoryRepository;
import data.PostCache;
import events.CategoriesUpdateEvent;
import mappers.ArticleMapper;
import mappers.SectionMapper;

/**
 * Refreshes the breaking-news categories and their names, then tells the feed.
 */
public class BreakingNewsLoader {
    public PostCache postCache;
    public SectionMapper sectionMapper;
    public CategoryRepository categoryRepository;
    public ArticleMapper articleMapper;

    public BreakingNewsLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void execute(Void unused) {
        BreakingNewsService.getInstance().fetchUruguayNews(new ResponseCallback<BreakingNewsCategories, ServerError>() {
            @Override
            public void onSuccess(BreakingNewsCategories response) {
                // Categories and names are saved in one call, and the event is posted only after
                // that call returns, so subscribers read the new rows.
                categoryRepository.saveAll(sectionMapper.map(response.categories), sectionMapper.mapNames(response.categories));
                EventBus.getDefault().post(new CategoriesUpdateEvent());
            }

            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
