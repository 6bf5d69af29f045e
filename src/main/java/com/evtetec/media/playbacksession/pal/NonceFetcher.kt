/*
 * Produces PAL nonces as RxJava Singles, asking the SDK's NonceLoader for a NonceManager and
 * reading its nonce only when the request data differs from the last successful request.
 * requestNonce defers the work until subscription. fetchNonce then either emits the cached string
 * at once or builds a NonceRequest and attaches success and failure listeners to the loader task.
 * The fields lastRequestData and cachedNonce form the cache and are written only by storeNonce, so
 * a failed load leaves the previous pair intact. Consent settings are fixed when the loader is
 * built and apply to every request.
 */
package com.evtetec.media.playbacksession.pal

import android.app.Application
import com.evtetec.media.playbacksession.pal.model.NonceRequestData
import com.google.ads.interactivemedia.pal.ConsentSettings
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceManager
import com.google.ads.interactivemedia.pal.NonceRequest
import com.google.android.gms.tasks.Task
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Fetches ad nonces from the Google PAL SDK.
 * The last nonce is reused while the request data stays the same.
 */
class NonceFetcher(
    application: Application,
    allowStorage: Boolean = false,
    directedForChild: Boolean = false
) {
    private var lastRequestData: NonceRequestData? = null
    private var cachedNonce: String? = null

    /**
     * Created once per fetcher with the constructor's consent flags, so different consent values
     * need a new NonceFetcher.
     */
    private val nonceLoader = NonceLoader(
        application,
        ConsentSettings.builder()
            .allowStorage(allowStorage)
            .directedForChildOrUnknownAge(directedForChild)
            .build()
    )

    /** Requests a nonce, emitting the cached one for unchanged request data. */
    fun requestNonce(nonceRequestData: NonceRequestData): Single<String> =
        Single.create<String> { emitter ->
            fetchNonce(nonceRequestData, emitter)
        }

    /** Requests new nonce or cached nonce. */
    private fun fetchNonce(
        nonceRequestData: NonceRequestData,
        emitter: SingleEmitter<String>
    ) {
        // Reads the field once into a local, so the checks and the emission all see the same
        // value.
        val cached = cachedNonce
        // Data-class equality is used, so a different object with equal fields still hits the
        // cache; a blank cached string always forces a fresh load.
        if (cached != null && cached.isNotBlank() && lastRequestData == nonceRequestData) {
            if (!emitter.isDisposed) emitter.onSuccess(cached)
            return
        }

        val request = buildRequest(nonceRequestData)
        val task: Task<NonceManager> = nonceLoader.loadNonceManager(request)

        // The Single finishes only from one of these listeners; disposing the subscriber does not
        // stop the task, the isDisposed checks just drop the result.
        task.addOnSuccessListener { manager ->
            storeNonce(nonceRequestData, emitter, manager)
        }.addOnFailureListener { e ->
            emitError(emitter, e)
        }
    }

    private fun buildRequest(nonceRequestData: NonceRequestData) =
        NonceRequest.builder().apply {
            // Null descriptionUrl and ppid are sent as empty strings, while a missing player size
            // passes null for both width and height.
            descriptionURL(nonceRequestData.descriptionUrl ?: "")
            continuousPlayback(nonceRequestData.isAutoPlay)
            ppid(nonceRequestData.ppid ?: "")
            videoPlayerWidth(nonceRequestData.videoPlayerSize?.first)
            videoPlayerHeight(nonceRequestData.videoPlayerSize?.second)
            willAdAutoPlay(true)
            willAdPlayMuted(nonceRequestData.isMute)
        }.build()

    private fun storeNonce(
        nonceRequestData: NonceRequestData,
        emitter: SingleEmitter<String>,
        manager: NonceManager
    ) {
        // Both cache fields are set before the value is emitted, so a subscriber reacting to it
        // already sees the updated cache.
        lastRequestData = nonceRequestData
        val nonce = manager.getNonce()
        cachedNonce = nonce
        if (!emitter.isDisposed) emitter.onSuccess(nonce)
    }

    private fun emitError(emitter: SingleEmitter<String>, error: Exception) {
        if (!emitter.isDisposed) emitter.onError(error)
    }
}
