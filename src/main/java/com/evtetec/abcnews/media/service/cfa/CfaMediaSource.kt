/*
 * Fetches playback media for videos and podcasts. The endpoint repository first resolves the id
 * from the params to a playback URL. The params are then added to that URL as query parameters,
 * and the result is requested through PlaybackApi. Each path wraps its single Media in a
 * one-element list, and failures are turned into media errors that carry the current connectivity
 * state.
 */
package com.evtetec.abcnews.media.service.cfa

import android.net.Uri
import com.evtetec.NetworkStatus
import com.evtetec.abcnews.application.configuration.endpoint.PlaybackEndpoint
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.datasource.cfa.error.createError
import com.evtetec.media.datasource.cfa.error.fromThrowable
import com.evtetec.media.datasource.cfa.model.Media
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.datasource.source.MediaItemParams
import io.reactivex.Single

class CfaMediaSource(
    private val playbackApi: PlaybackApi,
    private val connectivityService: NetworkStatus,
    private val endpointRepository: PlaybackEndpoint,
) : CfaService {

    override fun fetchVideo(params: MediaItemParams): Single<List<Media>> {
        return loadMedia(params, endpointRepository::videoPlayback)
    }

    override fun fetchPodcast(params: MediaItemParams): Single<List<Media>> {
        return loadMedia(params, endpointRepository::podcastPlayback)
    }

    private fun loadMedia(params: MediaItemParams, endpointProvider: (String) -> Single<String>): Single<List<Media>> {
        val id = params.pathId
        // A null or empty path id fails at once with an unexpected-error media error and calls
        // neither the endpoint nor the API.
        return if (id.isNullOrEmpty()) {
            incorrectIdError()
        } else {
            // onErrorResumeNext covers failures from the endpoint lookup, the URL building and the
            // fetch alike.
            endpointProvider(id)
                .map { appendQueryParams(params, it) }
                .flatMap { playbackApi.fetchMedia(it) }
                .map { listOf(it) }
                .onErrorResumeNext(::mapError)
        }
    }

    private fun appendQueryParams(params: MediaItemParams, url: String): String {
        return Uri.parse(url).buildUpon()
            .apply {
                // Each pair is appended as given, so a parameter of the same name that is already
                // in the URL is kept alongside the new one.
                for (pair in params.toPairs()) {
                    appendQueryParameter(pair.first, pair.second)
                }
            }
            .build()
            .toString()
    }

    private fun incorrectIdError(): Single<List<Media>> {
        val error = "Incorrect id, unable to request video."
        return Single.error(createError(MediaErrorCode.UNEXPECTED_ERROR, error, "002"))
    }

    private fun mapError(error: Throwable): Single<List<Media>> {
        return Single.error(error.fromThrowable(connectivityService.isConnected()))
    }
}
