/*
 * Reports every content as not bookmarked and completes upsell requests at once, with no other
 * work.
 */
package com.evtetec.gallery.data

import io.reactivex.Completable
import io.reactivex.Single

class NoOpBookmarkRepository : BookmarkRepository {

    override fun isBookmarked(): Single<Boolean> =
        Single.just(false)

    override fun promptUpsell(upsell: Boolean): Completable =
        Completable.complete()
}
