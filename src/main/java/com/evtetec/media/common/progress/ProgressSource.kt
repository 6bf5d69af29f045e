package com.evtetec.media.common.progress

import io.reactivex.z

/**
 * Reads back the saved progress for one media id.
 */
interface ProgressSource {
    fun getSavedProgress(mediaId: String): z<Int>
}
