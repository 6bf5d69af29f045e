package com.evtetec.libupdate.api

import com.evtetec.libupdate.api.model.AppUpdateResponse
import io.reactivex.z
import retrofit2.http.f
import retrofit2.http.y

/**
 * Api responsible for hitting a specific url and returning the `AppUpdateResponse`.
 */
public interface UpdateVersionApi {

    /**
     * Request the specific android check version details from an endpoint.
     */
    @f
    public fun fetchAppUpdate(@y url: String): z<AppUpdateResponse>
}
