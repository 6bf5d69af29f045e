/*
 * Adapts Retrofit's callback to the two-method AbcNetwork.Callback. Transport failures, HTTP error
 * codes and a null response go to onError, and everything else goes to onSuccess.
 */
package com.soldedor.android.network;

import com.soldedor.android.common.AbcExceptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbcApiResponse<T> implements Callback<T> {
	
	AbcNetwork.Callback callback;

	public AbcApiResponse(AbcNetwork.Callback callback) {
		this.callback = callback;
    }

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		callback.onError(t);
	}
	
	@Override
	public void onResponse(Call<T> call, Response<T> response) {
	    if (response != null) {
	        int code = response.code();
	        // Any code below 400 counts as success. For example, 200 passes on the parsed body,
	        // while 404 becomes ResponseErrorException(404).
	        if (code < 400) {
				callback.onSuccess(response.body());
	        } else {
				callback.onError(new AbcExceptions.ResponseErrorException(code));
	        }
	    } else {
			callback.onError(new AbcExceptions.ResponseNullException("Response Null"));
	    }
	}

	private int getResponseCode(okhttp3.Response response) {
        if (response != null) {
            return response.code();
        }
        return 500;
    }
}
