/*
 * Wraps an optional ErrorResponse as a throwable with a network-failure flag; only a network error
 * counts as recoverable, and the auth check always answers false.
 */
package com.nordetra.services.network.types;

import errors.ErrorResponse;

public class ServerError extends Throwable {

    public boolean isAuth() {
        return false;
    }

    private ErrorResponse error;

    /**
     * Recoverable follows the network flag alone, so a server ErrorResponse without that flag is
     * never recoverable.
     */
    public boolean isRecoverable() {
        return this.isNetworkError();
    }

    private boolean networkError = false;

    public ErrorResponse getError() {
        return error;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public ServerError() {
    }

    public ServerError(ErrorResponse error) {
        super();
        this.error = error;
    }

    public boolean isNetworkError() {
        return networkError;
    }

    public void setNetworkError(boolean networkError) {
        this.networkError = networkError;
    }
}
