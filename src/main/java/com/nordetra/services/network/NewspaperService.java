/*
 * Calls the main newspaper client and unwraps each ApiResponse, so callers receive only its data.
 * The three calls return one newspaper's info by URL, the list for Uruguay, or search results
 * paired with their query. Errors are forwarded unchanged.
 */
package com.nordetra.services.network;

import com.nordetra.DiariosApplication;
import com.nordetra.dtos.NewspaperDto;
import com.nordetra.services.network.types.ServerError;

import callbacks.ResponseCallback;
import models.NewspaperInfo;
import responses.ApiResponse;
import responses.SearchResponse;

import java.util.List;

public class NewspaperService extends BaseNetworkService {
	public static NewspaperService getInstance() {
		return DiariosApplication.getInstance().getNewspaperService();
	}

	public void fetchNewspaperById(String url, final ResponseCallback callback) {
		execute(ApiServices.getInstance().getMainService().getNewspaperInfo(url), new ResponseCallback<ApiResponse<NewspaperInfo>, ServerError>() {
			@Override
			public void onError(ServerError error) {
				callback.onError(error);
			}

			@Override
			public void onSuccess(ApiResponse<NewspaperInfo> object) {
				// ResponseHandler reports a null body as an error, so object is non-null here;
				// data is passed on as it is.
				callback.onSuccess(object.data);
			}
		});
	}

	public void fetchUruguayNewspapers(final ResponseCallback callback) {
		// toLowerCase() without a locale uses the default one, and "URU" gives "uru".
		execute(ApiServices.getInstance().getMainService().getNewspapers("URU".toLowerCase()), new ResponseCallback<ApiResponse<List<NewspaperDto>>, ServerError>() {
			@Override
			public void onError(ServerError error) {
				callback.onError(error);
			}

			@Override
			public void onSuccess(ApiResponse<List<NewspaperDto>> object) {
				callback.onSuccess(object.data);
			}
		});
	}

	public void fetchNewspapersByCountry(final String query, final ResponseCallback callback) {
		// The query is final so that the callback below can still read it when the reply arrives.
		execute(ApiServices.getInstance().getMainService().searchNewspapers(query), new ResponseCallback<ApiResponse<List<NewspaperDto>>, ServerError>() {
			@Override
			public void onError(ServerError error) {
				callback.onError(error);
			}

			@Override
			public void onSuccess(ApiResponse<List<NewspaperDto>> object) {
				// Wraps the list with the text asked for, so the caller can match replies to
				// queries.
				callback.onSuccess(new SearchResponse(query, object.data));
			}
		});
	}
}
