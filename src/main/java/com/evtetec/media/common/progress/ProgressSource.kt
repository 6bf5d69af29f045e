/*
 * Read-only lookup of saved progress for a media ID, returned as a Single.
 */
package com.evtetec.media.common.progress

import io.reactivex.Single

interface ProgressSource {
    fun getSavedProgress(mediaId: String): Single<Int>
}
