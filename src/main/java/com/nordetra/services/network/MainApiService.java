/*
 * Wraps the no-cache client's endpoints for weather, settings, newspaper and language lists,
 * sections, marquees and filtered forecasts. Each call sends the constant 611 as its last
 * argument. Except for marquees, the decoded reply goes to the caller's callback as it is.
 */
package com.nordetra.services.network;

import android.os.Build;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.types.ServerError;

import callbacks.ResponseCallback;
import models.MarqueeResponse;

import java.util.Map;

public class MainApiService extends BaseNetworkService {
	public static MainApiService getInstance() {
		return DiariosApplication.getInstance().getMainApiService();
	}

	public void fetchWeather(String url, Double latitude, Double longitude, final ResponseCallback callback) {
		execute(ApiServices.getInstance().getNoCacheService().getWeather(url, latitude, longitude, 611), callback);
	}

	public void fetchSettings(final ResponseCallback callback) {
		// The device's Android API level is sent with the settings request.
		execute(ApiServices.getInstance().getNoCacheService().getSettings(611, Build.VERSION.SDK_INT, 611), callback);
	}

	public void fetchHeadlines(final ResponseCallback callback) {
		// The headline and featured requests both send the same "322" argument.
		execute(ApiServices.getInstance().getNoCacheService().getDiarios("322", 611), callback);
	}

	public void fetchFeatured(final ResponseCallback callback) {
		execute(ApiServices.getInstance().getNoCacheService().getIdiomas("322", 611), callback);
	}

	public void fetchSections(final ResponseCallback callback) {
		execute(ApiServices.getInstance().getNoCacheService().getSections(611), callback);
	}

	public void fetchMarquees(final ResponseCallback callback) {
		// Only the first marquee is passed on. An empty list yields onSuccess(null), so callers
		// must handle a null success value.
		execute(ApiServices.getInstance().getNoCacheService().getMarquees("500", 611), new ResponseCallback<MarqueeResponse, ServerError>() {
			@Override
			public void onError(ServerError error) {
				callback.onError(error);
			}

			@Override
			public void onSuccess(MarqueeResponse object) {
				if (object.getMarquesinas().size() > 0) {
					callback.onSuccess(object.getMarquesinas().get(0));
				} else {
					callback.onSuccess(null);
				}
			}
		});
	}

	public void fetchFiltered(String url, Map<String, String> filters, String lang, final ResponseCallback callback) {
		execute(ApiServices.getInstance().getNoCacheService().getForecast(url, filters, lang, 611), callback);
	}
}
