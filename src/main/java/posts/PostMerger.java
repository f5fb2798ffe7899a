package posts;

import com.nordetra.domain.Post;

import java.util.ArrayList;
import java.util.List;

import data.PostCache;
import mappers.ArticleMapper;
import models.NewsItem;

/**
 * Turns a page of breaking-news items into feed rows: each item becomes a Post, stored so that it
 * gets its id.
 */
public class PostMerger {

    private final ArticleMapper articleMapper = new ArticleMapper();
    private final PostCache postCache = new PostCache();

    public List<Object> merge(List<NewsItem> items) {
        List<Post> posts = articleMapper.map(items);
        postCache.savePosts(posts);
        // The result is widened to List<Object> so that feed rows of other kinds can share the
        // list. The returned list is a new one.
        return new ArrayList<Object>(posts);
    }
}
