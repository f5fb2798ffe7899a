package com.nordetra.services.network;

import callbacks.ResponseCallback;
import w5.d_2;

public abstract class BaseNetworkService {
	/**
	 * Every service request goes through the shared runner for threading, retry and error mapping.
	 */
	public void execute(d_2 observable, ResponseCallback callback) {
		RequestRunner.getInstance().execute(observable, callback);
	}
}
