/*
 * Retrofit declaration of one GET request that sends the page URL and country as query parameters;
 * the caller subscribes to the returned Observable.
 */
package api;

import models.RelatedArticlesResponse;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Related articles for a page.
 */
public interface JournalistApi {
    @GET("related-articles")
    Observable<RelatedArticlesResponse> getRelatedArticles(@Query("url") String pageUrl, @Query("country") String country);
}
