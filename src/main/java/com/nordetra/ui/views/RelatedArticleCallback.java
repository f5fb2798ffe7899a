/*
 * Handles a related-articles reply by showing one article, picked at random, in the given
 * RelatedArticleView; an empty list or a server error leaves the view as it was.
 */
package com.nordetra.ui.views;

import models.Article;
import models.RelatedArticlesResponse;

import com.nordetra.services.network.types.ServerError;

import callbacks.ResponseCallback;

import java.util.Random;

class RelatedArticleCallback implements ResponseCallback<RelatedArticlesResponse, ServerError> {
    public final RelatedArticleView articleView;

    public RelatedArticleCallback(final RelatedArticleView articleView) {
        this.articleView = articleView;
    }

    @Override
    public void onSuccess(RelatedArticlesResponse response) {
        int numArticles = response.relatedArticles.size();
        if (numArticles > 0) {
            // nextInt returns 0 to numArticles - 1, so any article in the list can be picked.
            Random rng = new Random();
            Article randomArticle = response.relatedArticles.get(rng.nextInt(numArticles));
            RelatedArticleView.populateFrom(articleView, randomArticle);
            articleView.show();
        }
    }

    @Override
    public void onError(ServerError e) {
    }
}
