/*
 * Requests related articles for a page from the journalist client. It does not extend
 * BaseNetworkService, but it dispatches through RequestRunner the same way and passes the caller's
 * callback straight through.
 */
package com.nordetra.services.network;

import com.nordetra.DiariosApplication;

import callbacks.ResponseCallback;
import rx.Observable;

public class JournalistService {
	public static JournalistService getInstance() {
		return DiariosApplication.getInstance().getJournalistService();
	}

	public void fetchByCountry(String pageUrl, ResponseCallback callback) {
		// The page URL and the fixed "URU" are both sent.
		executeRequest(ApiServices.getInstance().getJournalistService().getRelatedArticles(pageUrl, "URU"), callback);
	}

	public final void executeRequest(Observable request, ResponseCallback callback) {
		RequestRunner.getInstance().execute(request, callback);
	}
}
