/*
 * Keeps one lazily created instance holding the weather marquee state: the marquee configuration,
 * the last location, query parameters returned by the weather endpoint, the latest forecast and
 * the time of the last update. setTemperatureInfo must run before anything can be fetched.
 * updateLocation, on a first fix or a move of over 1 km, asks the weather endpoint for query
 * parameters. setQueryParams stores them and calls fetchForecast, which posts the result as a
 * MarqueeEvent on the default EventBus. If the weather call fails, reset drops location and
 * parameters and fetches without them. needsRefresh tells callers when five minutes have passed or
 * a refresh is forced.
 */
package app.helpers;

import android.location.Location;

import com.nordetra.services.network.MainApiService;
import com.nordetra.services.network.types.ServerError;

import java.util.HashMap;
import java.util.Map;

import callbacks.ResponseCallback;
import events.MarqueeEvent;
import models.MarqueeConfig;
import models.MarqueeData;
import models.QueryParams;

import org.greenrobot.eventbus.EventBus;

public class WeatherManager {

    public static WeatherManager instance;

    public WeatherManager() {
        clearState();
    }

    /**
     * Creates the instance on first call; every later call returns that same object.
     */
    public static WeatherManager getInstance() {
        if (instance == null) instance = new WeatherManager();
        return instance;
    }

    public QueryParams queryParams;
    public Location location;
    public MarqueeConfig temperatureInfo;
    public boolean forced;
    public MarqueeData forecast = null;
    public long lastUpdate = 0L;

    public void updateLocation(Location location) {

        new StringBuilder()
                .append("Loading ")
                .append((location != null) ? "w/ Location" : "no Location");

        // The check must run before the field is overwritten, because it compares the previous
        // location with the new one.
        final boolean differentPosition = hasMovedSignificantly(this.location, location);
        this.location = location;
        // The stored location is replaced even on small moves, so each check compares against the
        // last reported fix: two 600 m steps count as two non-significant moves.
        if (this.temperatureInfo != null && differentPosition) {
            // location cannot be null here, because hasMovedSignificantly returns true only for a
            // non-null current location.
            MainApiService.getInstance().fetchWeather(this.temperatureInfo.getUrlTemperatura(),
                    location.getLatitude(), location.getLongitude(),
                    new ResponseCallback<QueryParams, ServerError>() {
                        @Override
                        public void onSuccess(QueryParams queryParams) {
                            WeatherManager.getInstance().setQueryParams(queryParams);
                        }

                        @Override
                        public void onError(ServerError mensajeError) {
                            // Runs the outer instance's reset, which retries the forecast without
                            // location or query parameters.
                            reset();
                        }
                    });
        }
    }

    public void reset() {
        // Does nothing until a configuration is set, so fetchForecast is never reached with a null
        // temperatureInfo from here.
        if (this.temperatureInfo != null) {
            this.location = null;
            this.queryParams = null;
            fetchForecast();
        }
    }

    /**
     * Needs temperatureInfo to be set, since its URL is read without a null check.
     */
    public final void fetchForecast() {
        final Map<String, String> params = new HashMap<>();
        if (location != null) {
            params.put("lat", String.valueOf(location.getLatitude()));
            params.put("lon", String.valueOf(location.getLongitude()));
        }

        // Parameters from the weather endpoint take priority over raw coordinates; with neither,
        // an empty map is sent.
        final Map<String, String> actions = queryParams != null ? queryParams.getQueryParameters() : params;

        MainApiService.getInstance().fetchFiltered(temperatureInfo.getUrl(), actions,
                LanguageUtils.getDeviceLanguage(),
                new ResponseCallback<MarqueeData, ServerError>() {
                    @Override
                    public void onSuccess(MarqueeData forecast) {
                        try {
                            // Only a successful fetch moves lastUpdate here, so failures leave
                            // needsRefresh counting from the previous update.
                            WeatherManager.this.lastUpdate = System.currentTimeMillis();
                            WeatherManager.this.forecast = forecast;
                            // Subscribers receive the forecast through this event, and the
                            // forecast field holds the same value for later reads.
                            EventBus.getDefault().post(new MarqueeEvent(4, forecast));
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ServerError mensajeError) {

                    }
                });
    }

    /**
     * True for a first fix (no previous location, new one present) or when Location.distanceTo, in
     * metres, exceeds 1000. False when the new location is null, so losing a fix never triggers a
     * fetch.
     */
    public final boolean hasMovedSignificantly(final Location previous, final Location current) {
        if (previous == null && current != null) {
            return true;
        } else {
            return previous != null && current != null && previous.distanceTo(current) > 1000;
        }
    }

    public boolean needsRefresh() {
        // 300000 ms is five minutes: an update four minutes ago gives false unless forced is set.
        return (System.currentTimeMillis() - this.lastUpdate) > 300000L || this.forced;
    }

    /**
     * Sets lastUpdate to now, so a fresh instance reports no refresh needed for five minutes; the
     * cached forecast is kept.
     */
    public void clearState() {
        this.queryParams = null;
        this.location = null;
        this.temperatureInfo = null;
        this.forced = false;
        this.lastUpdate = System.currentTimeMillis();
    }

    public void setTemperatureInfo(MarqueeConfig marqueeConfig) {
        // Also restarts the five-minute refresh window.
        this.lastUpdate = System.currentTimeMillis();
        this.temperatureInfo = marqueeConfig;
    }

    public void setQueryParams(QueryParams queryParams) {
        // Stores first, so fetchForecast sends these parameters instead of the coordinates.
        this.queryParams = queryParams;
        fetchForecast();
    }
}
