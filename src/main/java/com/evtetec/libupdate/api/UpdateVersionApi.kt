package com.evtetec.libupdate.api

import com.evtetec.libupdate.api.model.AppUpdateResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Api responsible for hitting a specific url and returning the `AppUpdateResponse`.
 */
public interface UpdateVersionApi {

    /**
     * Request the specific android check version details from an endpoint.
     */
    @GET
    public fun fetchAppUpdate(@Url url: String): Single<AppUpdateResponse>
}
