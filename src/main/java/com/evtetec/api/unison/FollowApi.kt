/*
 * Retrofit calls for the user's followings. `followAll` posts a list of `Preference` as the
 * request body. `unfollow` sends a DELETE with the content type as the "type" query parameter.
 * Both complete without a result value.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.following.Followings
import com.evtetec.api.unison.raw.preference.Preference
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface FollowApi {


    @GET
    fun fetchFollowings(@Url url: String): Single<Followings>

    @POST
    fun followAll(@Url url: String, @Body body: List<Preference>): Completable

    @DELETE
    fun unfollow(@Url url: String, @Query("type") contentType: String): Completable

}
