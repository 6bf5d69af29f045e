/*
 * Defines the callbacks a player uses to tell plugins about metadata, playback position, seeking,
 * buffering, stalls, ads, errors, audio, focus and screen or frame size. Every method has a body,
 * so an implementer overrides only the events it needs, and the rest do nothing. Default arguments
 * on metadataUpdate and start let callers leave out extra data, the initial flag and the ad flag.
 */
package com.evtetec.media.plugin

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.media.plugin.model.AdBreakData
import com.evtetec.media.plugin.model.AdData
import com.evtetec.media.plugin.model.BufferedData
import com.evtetec.media.plugin.model.MediaSession
import io.reactivex.Observable

/**
 * Interface class for external plugins. Every callback has an
 * empty default implementation.
 */
interface PlayerPlugin {

    /**
     * isInitial defaults to true, so a call that passes only the session counts as an initial
     * update.
     */
    fun metadataUpdate(
        mediaSession: MediaSession,
        extraData: Map<Any, Map<String, Any>>? = null,
        isInitial: Boolean = true
    ) {
    }

    fun onPlaybackTime(millis: Int) {
    }

    fun onError(error: Exception, title: String, message: String, instrumentationCode: String, isFailure: Boolean) {
    }

    fun start(position: Int, isReplay: Boolean, inAd: Boolean = false) {
    }

    fun onCaptionsToggled(enabled: Boolean) {
    }

    fun onDurationMillis(millis: Int) {
    }

    fun onProgress(position: Int) {
    }

    fun onSeekStart(position: Int) {
    }

    fun onSeekPosition(position: Int) {
    }

    fun onWatchTime(millis: Int) {
    }

    fun onBufferDuration(millis: Int) {
    }

    fun onPauseAt(position: Int) {
    }

    /**
     * Returns null by default, so a plugin that does not override this offers no error stream, and
     * callers must allow for null.
     */
    fun getErrorStream(): Observable<MediaException>? {
        return null
    }

    fun onAdBreakStart(position: Int, adBreakData: AdBreakData?) {
    }

    fun onAdBreakSkip(position: Int) {
    }

    fun onAdBreakEnd(position: Int, adBreakData: AdBreakData?) {
    }

    fun onAdStart(adData: AdData?) {
    }

    fun onAdComplete(adData: AdData?) {
    }

    fun onAdError(error: Exception, adTag: String?) {
    }

    fun onStall(position: Int, stallingEvent: StallingEvent, bufferedData: BufferedData) {
    }

    fun onMutedChanged(isMuted: Boolean) {
    }

    fun onFocusChanged(inFocus: Boolean) {
    }

    fun onPlaybackInfo(info: Pair<String?, ByteArray?>) {
    }

    fun onPlaybackMetrics(bitrate: Long, averageBitrate: Long, droppedFrames: Long, fps: Long, startupTime: Long) {
    }

    fun onScreenSizeChanged(width: Int, height: Int) {
    }

    fun onFrameSizeChanged(width: Int, height: Int) {
    }
}
