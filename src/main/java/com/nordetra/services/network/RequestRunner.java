/*
 * Runs every service request. It subscribes on the io scheduler, delivers on the Android main
 * thread and retries recoverable failures through RetryWithDelay. Emitted values reach the
 * caller's callback through ResponseHandler, and errors reach it through ErrorMapper. The cache
 * the runner holds is the one passed in at construction.
 */
package com.nordetra.services.network;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.types.ServerError;

import callbacks.ResponseCallback;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Cache;

import rx.schedulers.Schedulers;

public class RequestRunner {
	public final Cache cache;

	public RequestRunner(Cache cache) {
		this.cache = cache;
	}

	public static RequestRunner getInstance() {
		return DiariosApplication.getInstance().getRequestRunner();
	}

	public boolean isCachingEnabled() {
		return true;
	}

	/**
	 * Walks the current stack and keeps frames whose class name ends in "Service", skipping
	 * methods named handleRequest or access$100. It then reverses them so the outermost caller
	 * comes first, and prefixes the current time in milliseconds. For MainApiService.fetchSettings
	 * with no other matching frames, the tag is
	 * "<millis>/com.nordetra.services.network.MainApiService.fetchSettings/com.nordetra.services.network.BaseNetworkService.execute/";
	 * RequestRunner itself never matches.
	 */
	public final String buildRequestTag() {
		List<String> all = new LinkedList<String>();


		StackTraceElement[] elements = new Exception().getStackTrace();

		for (StackTraceElement element: elements)
			if (element.getClassName().endsWith("Service") &&
							!element.getMethodName().endsWith("handleRequest") &&
							!element.getMethodName().endsWith("access$100")
							)
				all.add(element.getClassName() + "." + element.getMethodName());

		Collections.reverse(all);

		StringBuilder builder = new StringBuilder();

		builder.append(System.currentTimeMillis()).append("/");

		for (String ele: all) {
			builder.append(ele).append("/");
		}

		return builder.toString();
	}

	public void execute(Observable request, final ResponseCallback callback) {
		final String tag = buildRequestTag();

		// Subscribe on the io scheduler and observe on the main thread
		Observable observable = isCachingEnabled() ? request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : request;

		observable
						.retryWhen(new RetryWithDelay())
						.subscribe(new ResponseHandler<>(callback, tag),
										new Action1<Throwable>() {
									@Override
									public void call(Throwable throwable) {
										// Errors reaching this point are either ServerErrors
										// already mapped by RetryWithDelay or unmapped failures,
										// and both end up as a ServerError.
										ServerError error = ErrorMapper.toServerError(throwable);
										callback.onError(error);
									}
								},
								new Action0() { //On completed
									@Override
									public void call() {
										if (null != RequestRunner.this.cache) {
											StringBuilder builder = new StringBuilder();
											builder.append(">>> Cache request count: ").append(RequestRunner.this.cache.requestCount());
										}

										if (null != RequestRunner.this.cache) {
											StringBuilder builder = new StringBuilder();
											builder.append(">>> Cache network count: ").append(RequestRunner.this.cache.networkCount());
										}

										if (null != RequestRunner.this.cache) {
											StringBuilder builder = new StringBuilder();
											builder.append(">>> Cache hit count: ").append(RequestRunner.this.cache.hitCount());
										}

										if (null != RequestRunner.this.cache) {
											StringBuilder builder = new StringBuilder();
											builder.append(">>> Cache hit percentage: ").append((int) (((float)RequestRunner.this.cache.hitCount()/(float)RequestRunner.this.cache.requestCount()) * 100.0f)).append("%");
										}
									}
								});
	}
}
