package models;

import java.util.List;

/**
 * The articles related to a page.
 */
public class RelatedArticlesResponse {
    /**
     * Public and mutable: this is the parsed list itself, and it may be empty.
     */
    public List<Article> relatedArticles;
}
