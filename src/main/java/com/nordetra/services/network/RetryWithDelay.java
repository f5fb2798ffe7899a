package com.nordetra.services.network;

import com.nordetra.services.network.types.ServerError;

import java.util.concurrent.TimeUnit;

import w5.d_2;
import z5.f_2;

public class RetryWithDelay implements
				f_2<d_2<? extends Throwable>, d_2<?>> {

	public final int maxRetries;
	public final long delayMillis;
	/**
	 * The count is shared across resubscriptions and never reset, so one instance allows three
	 * retries in total; reuse it and later requests get none.
	 */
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
	public d_2<?> call(d_2<? extends Throwable> attempts) {
		return attempts
						.e(new f_2<Throwable, d_2<?>>() {
							@Override
							public d_2<?> call(Throwable throwable) {
								ServerError error = ErrorMapper.toServerError(throwable);

								if (error.isRecoverable()) {
									// Post-increment: attempts 0, 1 and 2 retry, the fourth
									// failure passes through, waiting 1000 ms each time.
									if (retryCount++ < maxRetries) {
										prepareRetry();

										// When this Observable calls onNext, the original
										// Observable will be retried (i.e. re-subscribed).
										return d_2.D(delayMillis,
														TimeUnit.MILLISECONDS);
									}
								}

								// Not recoverable or max retries hit. Just pass the error along.
								return d_2.c(error);
							}
						});
	}

	public final void prepareRetry() { }
}
