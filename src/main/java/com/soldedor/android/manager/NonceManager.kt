package com.soldedor.android.manager

import android.content.Context
import android.util.Log
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceRequest
import com.soldedor.android.authentication.Authenticator
import com.soldedor.android.models.post.Post
import com.soldedor.android.utils.StringUtils

/**
 * Asks the programmatic-access library for the nonce that goes with a live stream's ad request. The
 * callback always runs once per request: with the nonce, or with an empty one when no loader is set
 * or the request fails, so playback never waits on ads.
 */
object NonceManager {
    private const val TAG = "NonceManager"

    fun interface NonceCallback {
        fun onNonceLoadingComplete(post: Post, position: Int, nonce: String)
    }

    fun generateNonceForAdRequest(
        context: Context,
        nonceLoader: NonceLoader?,
        authenticator: Authenticator?,
        post: Post,
        position: Int,
        callback: NonceCallback
    ) {
        if (nonceLoader == null) {
            callback.onNonceLoadingComplete(post, position, StringUtils.EMPTY)
            return
        }
        val metrics = context.resources.displayMetrics
        val request = NonceRequest.builder()
            .descriptionURL(post.postUrl.orEmpty())
            .continuousPlayback(false)
            .ppid(authenticator?.getPpid(authenticator.isLoggedIn, authenticator.SWID.orEmpty(), authenticator.unid).orEmpty())
            .videoPlayerWidth(metrics.widthPixels)
            .videoPlayerHeight(metrics.widthPixels * 9 / 16)
            .willAdAutoPlay(true)
            .willAdPlayMuted(false)
            .build()
        nonceLoader.loadNonceManager(request)
            .addOnSuccessListener { manager -> callback.onNonceLoadingComplete(post, position, manager.nonce.orEmpty()) }
            .addOnFailureListener { error ->
                Log.d(TAG, "nonce not loaded: " + error.message)
                callback.onNonceLoadingComplete(post, position, StringUtils.EMPTY)
            }
    }
}
