package com.evtetec.api.session

import com.evtetec.api.session.data.DtciSession
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionRegisterBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Both calls post to a URL the caller supplies and differ only in body type, so the body type
 * alone decides which payload is serialized.
 */
interface SessionApi {

    /**
     * Posts a register body to the session endpoint.
     *
     * @param url The URL for the session endpoint
     * @param body The request body to be serialized
     * @return A Single which emits the DTCI session and reports any errors
     */
    @POST
    fun register(@Url url: String, @Body body: DtciSessionRegisterBody): Single<DtciSession>

    /**
     * Posts a create body to the session endpoint.
     *
     * @param url The URL for the session endpoint
     * @param body The request body to be serialized
     * @return A Single which emits the DTCI session and reports any errors
     */
    @POST
    fun create(@Url url: String, @Body body: DtciSessionCreateBody): Single<DtciSession>

}
