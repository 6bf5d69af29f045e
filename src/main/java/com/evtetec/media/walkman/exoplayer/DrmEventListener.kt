/*
 * Logs DRM session manager errors and does nothing else, so the other callbacks keep the
 * interface's defaults.
 */
package com.evtetec.media.walkman.exoplayer

import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import com.evtetec.media.walkman.exoplayer.helpers.error

/**
 * Attached by MediaSourceBuilder to Widevine sources; DRM session failures are logged.
 */
internal class DrmEventListener : DrmSessionEventListener {
    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
        // The error is only logged, neither rethrown nor handled here.
        error(TAG, "DRM session error", error)
    }

    private companion object {
        const val TAG = "DrmEventListener"
    }
}
