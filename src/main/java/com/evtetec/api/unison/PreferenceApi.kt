/*
 * Retrofit calls for user preferences at caller-supplied URLs. They can read the preferences, post
 * a list of them as the request body, or delete them by type.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.api.unison.raw.preference.PreferenceType
import com.evtetec.api.unison.raw.preference.Preferences
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PreferenceApi {


    @GET
    fun fetchPreferences(@Url url: String): Single<Preferences>

    @POST
    fun updatePreferences(@Url url: String, @Body preferences: List<Preference>): Completable

    /**
     * Retrofit turns the `PreferenceType` into the "type" query value with its string converter,
     * which is `toString()` unless another converter is registered.
     */
    @DELETE
    fun deletePreferences(@Url url: String, @Query("type") contentType: PreferenceType): Completable

}
