/*
 * Retrofit search calls. The query goes out as "q", paging uses "cursor" plus a "next" count, and
 * "autocorrect" is sent only when non-null.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.search.SearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchApi {


    @GET
    fun fetchSearch(@Url url: String): Single<SearchResponse>

    @GET
    fun fetchSearchPage(@Url url: String, @Query("cursor") cursor: String, @Query("next") count: Int, @Query("autocorrect") autocorrect: Boolean?): Single<SearchResponse>

    @GET
    fun searchAutocorrect(@Url url: String, @Query("q") query: String, @Query("autocorrect") autocorrect: Boolean?): Single<SearchResponse>

    @GET
    fun searchWithCursor(@Url url: String, @Query("q") query: String, @Query("cursor") cursor: String, @Query("next") count: Int, @Query("autocorrect") autocorrect: Boolean?): Single<SearchResponse>

}
