/*
 * Retrofit GET that fetches a card feed from a caller-supplied full URL as one `CardFeedResponse`.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface BrowseLandingApi {

    @GET
    fun fetchCardFeed(@Url url: String): Single<CardFeedResponse>

}
