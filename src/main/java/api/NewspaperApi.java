/*
 * Retrofit declarations for the newspaper catalogue; each response arrives wrapped in ApiResponse
 * and is delivered as an Observable.
 */
package api;

import com.nordetra.dtos.NewspaperDto;

import java.util.List;

import models.NewspaperInfo;
import responses.ApiResponse;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Newspaper catalogue: page info by URL, a country's newspapers, search by text.
 */
public interface NewspaperApi {
    @GET("newspaper")
    Observable<ApiResponse<NewspaperInfo>> getNewspaperInfo(@Query("url") String url);

    @GET("newspapers")
    Observable<ApiResponse<List<NewspaperDto>>> getNewspapers(@Query("country") String country);

    /**
     * The search text is sent as the q parameter, which Retrofit URL-encodes.
     */
    @GET("newspapers/search")
    Observable<ApiResponse<List<NewspaperDto>>> searchNewspapers(@Query("q") String query);
}
