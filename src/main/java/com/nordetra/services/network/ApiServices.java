/*
 * Builds, in the constructor, the four Retrofit clients the app's service classes call. Each
 * client gets Gson with a fixed date pattern, the RxJava call adapter so that endpoints return
 * Observables, and an OkHttp client from the application. That OkHttp client carries a
 * RequestInterceptor chosen by createInterceptor. getInstance returns the copy held by the
 * application, so every service class uses the same clients.
 */
package com.nordetra.services.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nordetra.DiariosApplication;

import api.BreakingNewsApi;
import api.JournalistApi;
import api.MainApi;
import api.NewspaperApi;
import app.helpers.AppConfig;

import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServices {
	public BreakingNewsApi shortLivedService;
	public MainApi noCacheService;
	public NewspaperApi mainService;
	public JournalistApi journalistService;

	public static ApiServices getInstance() {
		return DiariosApplication.getInstance().getApiServices();
	}

	public ApiServices() {
		init();
	}

	/**
	 * Dates in reply bodies must match "yyyy-MM-dd HH:mm:ss", or Gson fails to parse the body.
	 */
	public final <T> T createService(String baseUrl, Interceptor requestInterceptor, Interceptor networkInterceptor, final Class<T> type) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
						.create();

		return new Retrofit.Builder()
						.baseUrl(baseUrl)
						.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
						.addConverterFactory(GsonConverterFactory.create(gson))
						.client(DiariosApplication.getInstance().createHttpClient(requestInterceptor, networkInterceptor))
						.build()
						.create(type);
	}

	public void init() {
		initServices();
	}

	/**
	 * No client gets a network interceptor; the headers and cache policy come from the request
	 * interceptor made for each interface type.
	 */
	public final void initServices() {
		noCacheService = createService(AppConfig.configUrl, createInterceptor(MainApi.class), null, MainApi.class);
		shortLivedService = createService("https://breakingnews.newsapp.example/api/", createInterceptor(BreakingNewsApi.class), null, BreakingNewsApi.class);
		mainService = createService("https://api.newsapp.example/api/", createInterceptor(NewspaperApi.class), null, NewspaperApi.class);
		journalistService = createService("https://api.periodistas.newsapp.example/", createInterceptor(JournalistApi.class), null, JournalistApi.class);
	}

	public BreakingNewsApi getShortLivedService() {
		return shortLivedService;
	}

	public MainApi getNoCacheService() {
		return noCacheService;
	}

	public JournalistApi getJournalistService() {
		return journalistService;
	}

	public NewspaperApi getMainService() {
		return mainService;
	}

	/**
	 * The policy is picked by interface type. MainApi gets NO_CACHE ("no-cache"), and
	 * BreakingNewsApi gets SHORT_LIVED_CACHE (max-age 60 s). Any other type, such as NewspaperApi
	 * or JournalistApi, keeps DEFAULT_CACHE_POLICY (max-age 86400 s, one day) and a null auth
	 * method. isAssignableFrom also matches subinterfaces of the two named types.
	 */
	public final RequestInterceptor createInterceptor(Class<?> serviceCls) {
		NetworkCacheControl.CACHE_MODELS cacheControl = NetworkCacheControl.CACHE_MODELS.DEFAULT_CACHE_POLICY;
		RequestInterceptor.AuthMethod authMethod = null;

		if (MainApi.class.isAssignableFrom(serviceCls)) {
			authMethod = RequestInterceptor.AuthMethod.None;
			cacheControl = NetworkCacheControl.CACHE_MODELS.NO_CACHE;
		} else if (BreakingNewsApi.class.isAssignableFrom(serviceCls)) {
			authMethod = RequestInterceptor.AuthMethod.None;
			cacheControl = NetworkCacheControl.CACHE_MODELS.SHORT_LIVED_CACHE;
		}

		return new RequestInterceptor(authMethod)
						.withCachePolicy(cacheControl);
	}
}
