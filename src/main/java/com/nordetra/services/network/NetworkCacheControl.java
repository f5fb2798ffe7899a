/*
 * Defines the Cache-Control header values that the request interceptor can send, and holds the
 * app's single shared OkHttp disk cache.
 */
package com.nordetra.services.network;

import android.content.Context;
import android.util.Pair;

import java.io.File;

import okhttp3.Cache;

public abstract class NetworkCacheControl {

	public enum CACHE_MODELS {
		/**
		 * max-age is in seconds: 60 is one minute, 345600 is four days and 86400 is one day, while
		 * max-age=0 makes each request revalidate with the server.
		 */
		SHORT_LIVED_CACHE("public, max-age=60"),
		LONG_LIVED_CACHE("public, max-age=345600"),
		DEFAULT_CACHE_POLICY("public, max-age=86400"),
		FORCE_NETWORK("public, max-age=0"),
		FORCE_CACHE("public, only-if-cached, max-stale=4492800"), //1248 Hours, 52 Days
		NO_CACHE("no-cache");

		final Pair<String, String> cacheHeader;

		CACHE_MODELS(String maxAgeHeader) {
			cacheHeader = new Pair<>("Cache-Control", maxAgeHeader);
		}

		public static CACHE_MODELS[] getAllPolicies() {
			return new CACHE_MODELS[]{
					SHORT_LIVED_CACHE,
					LONG_LIVED_CACHE,
					DEFAULT_CACHE_POLICY,
					FORCE_NETWORK,
					FORCE_CACHE,
					NO_CACHE
			};
		}

		public Pair<String, String> getCachePolicyHeader() {
			return cacheHeader;
		}
	}

	public static CACHE_MODELS cachePolicy = CACHE_MODELS.DEFAULT_CACHE_POLICY;
	public static Cache cache;

	public static File getResponseCacheFile(Context context) {
		return new File(context.getCacheDir().getAbsolutePath(), "responses");
	}

	/**
	 * Returns the static cache unless it has been closed; a closed cache is replaced by a new one
	 * over the same "responses" folder in the app cache dir. The limit is 10 * 1024 * 1024 =
	 * 10,485,760 bytes.
	 */
	public static Cache getOrCreateCache(Context context) {
		if (null != cache) {
			if (cache.isClosed()) {
				cache = null;
			} else {
				return cache;
			}
		}

		final int MB = 1024 * 1024;
		cache = new Cache(getResponseCacheFile(context), 10*MB);
		return cache;
	}
}
