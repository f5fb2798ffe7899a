/*
 * Turns any Throwable from a request into a ServerError with a filled ErrorResponse, so callers
 * see one error type. A ServerError passes through unchanged, so when RequestRunner maps an error
 * that RetryWithDelay already mapped, nothing changes. HTTP status errors keep their status code,
 * IO failures are flagged as network errors, and everything else gets a generic entry. Every case
 * that is not an HTTP error uses code "400".
 */
package com.nordetra.services.network;

import com.nordetra.services.network.types.ServerError;

import errors.ErrorResponse;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class ErrorMapper {
	public static ServerError toServerError(Throwable throwable) {
		if (throwable instanceof ServerError) {
			return (ServerError) throwable;
		} else {
			ServerError error = new ServerError();

			if (throwable instanceof HttpException) {

				//We had non-200 http error
				HttpException httpException = (HttpException) throwable;
				try {
					ErrorResponse errorResponse = new ErrorResponse();
					// The status becomes a string: for example, a 404 reply gives code "404" along
					// with the exception's message.
					errorResponse.setCode("" + httpException.code());
					errorResponse.setMessage(httpException.getMessage());
					errorResponse.setTitle("Http Exception");

					error.setError(errorResponse);
					return error;
				} catch (Exception e) {

					//cannot parse response
					ErrorResponse errorResponse = new ErrorResponse();
					errorResponse.setCode("400");
					errorResponse.setMessage("Parser error");
					errorResponse.setTitle("Parser error");

					error.setError(errorResponse);
					return error;
				}
			} else if (throwable instanceof IOException) {
				//A network or conversion error happened
				error.setNetworkError(true);

				ErrorResponse errorResponse = new ErrorResponse();
				errorResponse.setCode("400");
				errorResponse.setMessage("A network or conversion error happened");
				errorResponse.setTitle("A network or conversion error happened");

				error.setError(errorResponse);
				return error;
			}

			//We don't know what happened. We need to return a generic error
			ErrorResponse errorResponse = new ErrorResponse();
			errorResponse.setCode("400");
			errorResponse.setMessage("unknown error");
			errorResponse.setTitle("unknown error");

			error.setError(errorResponse);
			return error;
		}
	}
}
