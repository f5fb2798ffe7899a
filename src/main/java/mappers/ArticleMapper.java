/*
 * Copies each breaking-news item field by field into a Post, keeping the list order. The Post id
 * is left null for the store to fill.
 */
package mappers;

import com.nordetra.domain.Post;

import java.util.ArrayList;
import java.util.List;

import models.NewsItem;

/**
 * Posts from the breaking-news items the API sends.
 */
public class ArticleMapper {
    public Post map(NewsItem n) {
        return new Post(null, n.category_id, n.hash, n.message, n.title, n.description,
                n.published_date, n.link, n.author_color, n.author_name,
                n.author_image_url, n.author_profile_url, n.image_url, n.video_url, n.source_id, n.extra_data,
                n.source_type_id, n.type);
    }

    /**
     * An empty list gives an empty list; a null list throws.
     */
    public List<Post> map(List<NewsItem> items) {
        List<Post> posts = new ArrayList<>();
        for (NewsItem item : items) {
            posts.add(map(item));
        }
        return posts;
    }
}
