/*
 * Retrofit calls that page through saved progress by cursor and post a list of `Progress` entries.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.progress.Progress
import com.evtetec.api.unison.raw.progress.ProgressResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ProgressApi {


    /**
     * A null cursor asks for the first page.
     */
    @GET
    fun fetchProgress(@Url url: String, @Query("cursor") cursor: String?): Single<ProgressResponse>

    /**
     * Completes with no value once the server accepts the list.
     */
    @POST
    fun saveProgress(@Url url: String, @Body progress: List<Progress>): Completable
}
