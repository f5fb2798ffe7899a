/*
 * Fetches breaking-news categories and news pages through the short-lived-cache client. It passes
 * only the unwrapped payload to the caller's callback and forwards errors unchanged.
 */
package com.nordetra.services.network;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.types.ServerError;

import breakingnews.BreakingNewsCategories;
import breakingnews.BreakingNewsResponse;
import breakingnews.NewsPage;
import callbacks.ResponseCallback;

import java.util.Locale;

public class BreakingNewsService extends BaseNetworkService {

	public static BreakingNewsService getInstance() {
		return DiariosApplication.getInstance().getBreakingNewsService();
	}

	/**
	 * "URU" lowercased with the default locale becomes "uru", since none of its letters has a
	 * locale-dependent case mapping.
	 */
	public void fetchUruguayNews(final ResponseCallback callback) {
		execute(
				ApiServices.getInstance().getShortLivedService().getCategories("URU".toLowerCase(Locale.getDefault()))
		, new ResponseCallback<BreakingNewsResponse<BreakingNewsCategories>, ServerError>() {
			@Override
			public void onError(ServerError error) {
				callback.onError(error);
			}

			@Override
			public void onSuccess(BreakingNewsResponse<BreakingNewsCategories> object) {
				// ResponseHandler already turns a null body into onError, so on the RequestRunner
				// path this check always passes. A non-null reply with null data still reaches the
				// caller as null.
				if (null != object) {
					callback.onSuccess(object.data);
				}
			}
		});
	}

	public void fetchNews(String category, String since, String until,
	                                 String hash, final ResponseCallback callback) {
		execute(ApiServices.getInstance().getShortLivedService().getNews(category, since, until, hash), new ResponseCallback<BreakingNewsResponse<NewsPage>, ServerError>() {
			@Override
			public void onError(ServerError error) {
				callback.onError(error);
			}

			@Override
			public void onSuccess(BreakingNewsResponse<NewsPage> object) {
				if (null != object) {
					// Only the page's items list is passed on, not the page itself.
					callback.onSuccess(object.data.items);
				}
			}
		});
	}
}
