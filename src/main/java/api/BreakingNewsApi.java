package api;

import breakingnews.BreakingNewsCategories;
import breakingnews.BreakingNewsResponse;
import breakingnews.NewsPage;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Breaking news: the categories of a country and the posts of a category, paged by date.
 */
public interface BreakingNewsApi {
    @GET("categories")
    Observable<BreakingNewsResponse<BreakingNewsCategories>> getCategories(@Query("country") String country);

    /**
     * since and until bound the page by date. Retrofit leaves out any query parameter passed as
     * null.
     */
    @GET("posts")
    Observable<BreakingNewsResponse<NewsPage>> getNews(@Query("category") String category, @Query("since") String since, @Query("until") String until, @Query("hash") String hash);
}
