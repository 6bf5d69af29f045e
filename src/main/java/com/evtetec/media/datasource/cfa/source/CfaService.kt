/*
 * Declares the backend calls that CfaMediaItemSource.load chooses between by MediaItemParams.type,
 * each returning the raw Media list as a Single.
 */
package com.evtetec.media.datasource.cfa.source

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.datasource.cfa.error.createError
import com.evtetec.media.datasource.cfa.model.Media
import com.evtetec.media.datasource.source.MediaItemParams
import io.reactivex.Single

interface CfaService {
    fun fetchVideo(
        params: MediaItemParams
    ): Single<List<Media>>

    // Audio is unsupported unless an implementation overrides this
    fun fetchAudio(
        params: MediaItemParams
    ): Single<List<Media>> {
        // The error comes through the Single rather than being thrown. load's onErrorResumeNext
        // then passes it on unchanged if it is a MediaException.
        return Single.error(createError(MediaErrorCode.UNEXPECTED_ERROR, "Audio not supported.", "002"))
    }

    fun fetchPodcast(
        params: MediaItemParams
    ): Single<List<Media>>
}
