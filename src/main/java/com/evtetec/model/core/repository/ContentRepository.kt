/*
 * Declares the RxJava contract for fetching, saving and refreshing image galleries and pages, for
 * checking a session, and for adding, checking or removing saved items by id and type.
 */
package com.evtetec.model.core.repository

import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.HttpException

interface ContentRepository {
  fun addItem(id: String, type: String): Completable
  fun fetchGallery(id: String): Single<ImageGallery>
  /**
   * Takes a Retrofit HttpException and may emit a substitute page or complete empty.
   */
  fun fallbackPage(exception: HttpException): Maybe<Photo2>
  fun fetchPage(id: String): Single<Photo2>
  fun saveGallery(gallery: ImageGallery): Single<ImageGallery>
  fun isItemSaved(id: String, type: String): Single<Boolean>
  fun removeItem(id: String, type: String): Completable
  fun hasSession(): Single<Boolean>
  fun refreshGallery(id: String): Single<ImageGallery>
}
