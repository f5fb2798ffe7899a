/*
 * Gives subclasses one execute method, which hands an Observable and its callback to
 * RequestRunner.
 */
package com.nordetra.services.network;

import callbacks.ResponseCallback;
import rx.Observable;

public abstract class BaseNetworkService {
	public void execute(Observable observable, ResponseCallback callback) {
		RequestRunner.getInstance().execute(observable, callback);
	}
}
