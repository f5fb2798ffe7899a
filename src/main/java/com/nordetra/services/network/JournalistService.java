package com.nordetra.services.network;

import com.nordetra.DiariosApplication;

import callbacks.ResponseCallback;
import w5.d_2;

public class JournalistService {
	public static JournalistService getInstance() {
		return DiariosApplication.getInstance().getNetworkHolder();
	}

	public void fetchByCountry(String country, ResponseCallback callback) {
		// The country argument and the fixed "URU" are both sent.
		executeRequest(ApiServices.getInstance().getJournalistService().getJournalists(country, "URU"), callback);
	}

	public final void executeRequest(d_2 request, ResponseCallback callback) {
		RequestRunner.getInstance().execute(request, callback);
	}
}
