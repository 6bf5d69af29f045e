/*
 * Shares one audio-focus request among several media ids. The first requestFocus asks the system
 * for gain focus, and later ids just join the set. The request is abandoned once release has
 * removed every id. System focus changes are mapped to AudioFocusType values and pushed to
 * subscribers of focusChanges.
 */
package com.evtetec.media.player.audio

import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import java.util.concurrent.CopyOnWriteArraySet

/**
 * AudioFocusManager is a simple class which aides in the handling of audio focus management,
 * as well as listening for changes in audio focus.
 */
class AudioFocusManager(
    private val audioManager: AudioManager,
    private val contentType: Int
) {
    /**
     * Request currently held with the system, or null when no focus is held; kept so it can be
     * abandoned later.
     */
    private var focusRequest: AudioFocusRequestCompat? = null

    /**
     * Serialized so onNext calls from different threads are delivered one at a time; subscribers
     * only see changes made after they subscribe.
     */
    private val focusEvents: Subject<AudioFocusType> = io.reactivex.subjects.PublishSubject
        .create<AudioFocusType>()
        .toSerialized()

    // Media ids that currently hold audio focus
    private val mediaIds = CopyOnWriteArraySet<String>()

    private fun buildFocusRequest(): AudioFocusRequestCompat =
        AudioFocusRequestCompat.Builder(AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setContentType(contentType)
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .build()
            )
            .setOnAudioFocusChangeListener { onFocusChanged(it) }
            .setWillPauseWhenDucked(false)
            .build()

    /**
     * Any other framework code is dropped without emitting an event.
     */
    private fun onFocusChanged(focusChange: Int) = when (focusChange) {
        AUDIOFOCUS_GAIN -> focusEvents.onNext(AudioFocusType.AUDIO_FOCUS_GAIN)
        AUDIOFOCUS_LOSS -> focusEvents.onNext(AudioFocusType.AUDIO_FOCUS_LOSS)
        AUDIOFOCUS_LOSS_TRANSIENT -> focusEvents.onNext(AudioFocusType.AUDIO_FOCUS_LOSS_TRANSIENT)
        AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
            focusEvents.onNext(AudioFocusType.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK)
        else -> Unit
    }

    /**
     * Abandons any earlier request before storing the new one, so at most one request is held.
     */
    private fun replaceFocusRequest(newRequest: AudioFocusRequestCompat) {
        val current = focusRequest

        current?.let { AudioManagerCompat.abandonAudioFocusRequest(audioManager, it) }

        focusRequest = newRequest
    }

    /**
     * Removing an id not in the set leaves it unchanged; focus is abandoned only when no ids
     * remain.
     */
    fun release(mediaId: String) {
        mediaIds.remove(mediaId)
        val request = focusRequest

        if (mediaIds.isEmpty() && request != null) {
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, request)
            focusRequest = null
        }
    }

    /**
     * hide() stops callers from casting back to the subject and emitting events themselves.
     */
    fun focusChanges(): Observable<AudioFocusType> = focusEvents.hide()

    /**
     * Returns true when the id holds focus after the call; any result other than granted leaves
     * the id unrecorded and returns false.
     */
    fun requestFocus(mediaId: String): Boolean {
        return if (mediaIds.isEmpty()) {
            val request = buildFocusRequest()
            val result = AudioManagerCompat.requestAudioFocus(audioManager, request)

            when (result) {
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                    replaceFocusRequest(request)
                    mediaIds.add(mediaId)
                    true
                }
                else -> false
            }
        } else {
            // Focus is already held for another id, so no new system request is made.
            mediaIds.add(mediaId)
            true
        }
    }
}
