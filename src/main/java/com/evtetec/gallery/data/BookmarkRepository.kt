/*
 * Declares reactive bookmark operations: a bookmark-state lookup as a Single, and an upsell prompt
 * as a Completable.
 */
package com.evtetec.gallery.data

import io.reactivex.Completable
import io.reactivex.Single

interface BookmarkRepository {

    fun isBookmarked(): Single<Boolean>

    fun promptUpsell(upsell: Boolean): Completable
}
