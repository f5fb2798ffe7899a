/*
 * Adds fixed headers to each outgoing OkHttp request: Accept, a User-Agent naming the app, and the
 * Cache-Control value of its policy. The constructor sets the default policy, and withCachePolicy
 * replaces it and returns this. That lets ApiServices build and configure one interceptor per
 * client in a single expression.
 */
package com.nordetra.services.network;

import android.util.Pair;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
	public final AuthMethod authMethod;
	public NetworkCacheControl.CACHE_MODELS cachePolicy;

	public enum AuthMethod {
		BasicAuthApi, AccessToken, None;

		public static AuthMethod[] getAllMethods() {
			return new AuthMethod[] { BasicAuthApi, AccessToken, None };
		}
	}

	public RequestInterceptor(AuthMethod method) {
		authMethod = method;
		cachePolicy = NetworkCacheControl.CACHE_MODELS.DEFAULT_CACHE_POLICY;
	}

	public final void addDefaultHeaders(List<Pair<String, String>> headers) {
		headers.add(new Pair<>("Accept", "*/*"));
		headers.add(new Pair<>("User-Agent", "diarios-app-android"));
	}

	public final void addCachePolicyHeader(List<Pair<String, String>> headers) {
		headers.add(cachePolicy.getCachePolicyHeader());
	}

	public final void addAuthHeaders(List<Pair<String, String>> headers) {
		// No authentication headers are added
	}

	public RequestInterceptor withCachePolicy(NetworkCacheControl.CACHE_MODELS policy) {
		cachePolicy = policy;
		return this;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		List<Pair<String, String>> headers = new LinkedList<>();

		addDefaultHeaders(headers);
		addAuthHeaders(headers);
		addCachePolicyHeader(headers);

		Request request = chain.request();
		Request.Builder builder = chain.request().newBuilder();

		try {
			for (Pair<String, String> h : headers) {
				builder.addHeader(h.first, h.second);
			}

			request = builder.build();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return chain.proceed(request);
	}
}
