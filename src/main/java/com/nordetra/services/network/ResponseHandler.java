/*
 * Receives each value a request emits and passes it to the callback. A null body becomes a
 * ServerError with code "400" and the message "body empty or null". When the callback is null, the
 * value is dropped. The tag is stored but not read here.
 */
package com.nordetra.services.network;

import com.nordetra.services.network.types.ServerError;

import callbacks.ResponseCallback;
import errors.ErrorResponse;
import rx.functions.Action1;

public class ResponseHandler<U> implements Action1<U> {
	public final ResponseCallback<U, ServerError> callback;

	public final String tag;

	public ResponseHandler(ResponseCallback<U, ServerError> responseCallback, String requestTag) {
		callback = responseCallback;
		tag = requestTag;
	}

	@Override
	public void call(U response) {
		if (null != callback) {
			if (null == response) {
				ServerError error = new ServerError();

				ErrorResponse errorResponse = new ErrorResponse();
				errorResponse.setCode("400");
				errorResponse.setMessage("body empty or null");
				errorResponse.setTitle("body empty or null");

				error.setError(errorResponse);
				callback.onError(error);
			} else {
				callback.onSuccess(response);
			}
		}
	}
}
