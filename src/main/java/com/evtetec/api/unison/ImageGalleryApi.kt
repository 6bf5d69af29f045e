/*
 * Retrofit GETs from caller-supplied URLs: one returns a `GalleryResponse`, the other a single
 * `PhotoResponse`.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.GalleryResponse
import com.evtetec.api.unison.raw.PhotoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ImageGalleryApi {

    @GET
    fun fetchGallery(@Url url: String): Single<GalleryResponse>

    @GET
    fun fetchPhoto(@Url url: String): Single<PhotoResponse>

}
