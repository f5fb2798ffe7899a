package breakingnews;

import java.util.List;

import models.NewsItem;

/**
 * One page of posts of a category.
 */
public class NewsPage {
    /**
     * Public and unset by this class, so it is null until assigned.
     */
    public List<NewsItem> items;
}
