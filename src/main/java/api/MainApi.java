/*
 * Retrofit declarations for the configuration server. Each call returns an Observable and sends
 * the app version as a query parameter, and most also send a country code under "pais".
 */
package api;

import java.util.Map;

import dto.ConfiguracionResponse;
import dto.DiarioResponse;
import dto.EstanteResponse;
import dto.IdiomaResponse;
import models.MarqueeData;
import models.MarqueeResponse;
import models.QueryParams;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Configuration server: settings, newspapers, languages, shelves, marquees, and the weather
 * URLs given by the marquee configuration.
 */
public interface MainApi {
    @GET
    Observable<QueryParams> getWeather(@Url String url, @Query("lat") Double latitude, @Query("lon") Double longitude, @Query("version") int version);

    @GET("configuracion")
    Observable<ConfiguracionResponse> getSettings(@Query("version") int version, @Query("sdk") int sdk, @Query("build") int build);

    @GET("diarios")
    Observable<DiarioResponse> getDiarios(@Query("pais") String pais, @Query("version") int version);

    @GET("social")
    Observable<IdiomaResponse> getIdiomas(@Query("pais") String pais, @Query("version") int version);

    @GET("estanteria")
    Observable<EstanteResponse> getSections(@Query("version") int version);

    @GET("marquesinas")
    Observable<MarqueeResponse> getMarquees(@Query("pais") String pais, @Query("version") int version);

    /**
     * As with getWeather, the caller supplies the full URL. Each map entry becomes an extra query
     * parameter alongside lang and version.
     */
    @GET
    Observable<MarqueeData> getForecast(@Url String url, @QueryMap Map<String, String> query, @Query("lang") String lang, @Query("version") int version);
}
