/*
 * Reads the saved resume position for a media id from the progress repository and converts it to
 * an Int.
 */
package com.evtetec.abcnews.media.progress

import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.progress.repository.ProgressRepository
import io.reactivex.Maybe
import io.reactivex.Single

class ResumePositionProvider(
    private val progressRepository: ProgressRepository,
) : ProgressSource {

    override fun getSavedProgress(mediaId: String): Single<Int> {
        // toSingle turns an empty watchProgress result into an error rather than a value.
        return progressRepository.watchProgress(mediaId).flatMap {
            Maybe.just(it.position.toInt())
        }.toSingle()
    }
}
