package com.evtetec.api.session

import io.reactivex.Completable
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface MigrateApi {

    /**
     * Posts to the migrate endpoint with the current and the prior session token.
     *
     * @param url The URL for the migrate endpoint
     * @param newToken The current session token, sent in the Authorization header
     * @param oldToken The prior session token, sent in the X-Prior-Identity-Token header
     * @return A Completable which completes after the request has finished or
     * fails and reports back any errors.
     */
    @POST
    fun migrate(@Url url: String,
                @Header("Authorization") newToken: String,
                @Header("X-Prior-Identity-Token") oldToken: String): Completable

}
