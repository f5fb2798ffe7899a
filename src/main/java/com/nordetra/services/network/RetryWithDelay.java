/*
 * Decides, for each failure, whether RxJava's retryWhen resubscribes to the request. Recoverable
 * ServerErrors are retried after a delay up to a limit, and any other failure ends the stream with
 * the mapped error.
 */
package com.nordetra.services.network;

import com.nordetra.services.network.types.ServerError;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements
				Func1<Observable<? extends Throwable>, Observable<?>> {

	public final int maxRetries;
	public final long delayMillis;
	public int retryCount;

	public RetryWithDelay() {
		this(3, 1000);
	}

	public RetryWithDelay(final int maxRetries, final long delayMillis) {
		this.maxRetries = maxRetries;
		this.delayMillis = delayMillis;
		this.retryCount = 0;
	}

	@Override
	public Observable<?> call(Observable<? extends Throwable> attempts) {
		return attempts
						.flatMap(new Func1<Throwable, Observable<?>>() {
							@Override
							public Observable<?> call(Throwable throwable) {
								ServerError error = ErrorMapper.toServerError(throwable);

								if (error.isRecoverable()) {
									// The post-increment compares before adding. With the defaults
									// of 3 and 1000 ms, failures one to three each wait one second
									// and resubscribe, and the fourth ends the stream with an
									// error. A request therefore runs at most four times, and the
									// count is kept on the instance and never reset.
									if (retryCount++ < maxRetries) {
										prepareRetry();

										// When this Observable calls onNext, the original
										// Observable will be retried (i.e. re-subscribed).
										return Observable.timer(delayMillis,
														TimeUnit.MILLISECONDS);
									}
								}

								// Not recoverable or max retries hit. Just pass the error along.
								return Observable.error(error);
							}
						});
	}

	public final void prepareRetry() { }
}
