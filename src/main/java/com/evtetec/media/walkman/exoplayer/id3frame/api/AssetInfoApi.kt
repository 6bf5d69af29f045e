/*
 * Declares a Retrofit service that fetches one asset's JSON metadata as an RxJava Single and
 * decodes it with Moshi into AssetInfoData. The companion builds the client, giving Moshi an
 * adapter that turns integer flags into booleans.
 */
package com.evtetec.media.walkman.exoplayer.id3frame.api

import com.evtetec.media.walkman.exoplayer.helpers.IntAsBooleanAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface AssetInfoApi {
    @GET("/player/assetinfo/{assetId}.json")
    fun fetchAssetInfo(@Path("assetId") assetId: String): Single<AssetInfoData>

    companion object Creator {
        fun createService(
            baseUrl: String = "https://content.uplynk.com"
        ): AssetInfoApi {

            val moshi = Moshi.Builder()
                .add(IntAsBooleanAdapter())
                .build()

            // createWithScheduler makes each returned Single subscribe on Schedulers.io(), so the
            // network call runs there even if the caller adds no subscribeOn.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()

            return retrofit.create(AssetInfoApi::class.java)
        }
    }
}
