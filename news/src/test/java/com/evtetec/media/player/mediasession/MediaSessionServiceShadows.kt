package com.evtetec.media.player.mediasession

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.ReflectionHelpers

/*
 * Robolectric has no media session service: a session's binder drops every call, so a controller's commands never
 * reach the session and a controller reads no metadata. These shadows stand in for that service as far as the
 * playback service's test needs: a controller's playFromMediaId reaches the callback of the session its token names,
 * on the session's handler, and a controller reads the metadata that session last set.
 */

@Implements(MediaSession::class)
class MediaSessionServiceShadow : ShadowMediaSession() {
    @RealObject private lateinit var session: MediaSession
    private var callback: MediaSession.Callback? = null
    private var handler: Handler? = null
    private var metadata: MediaMetadata? = null

    @Implementation
    protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        this.callback = callback
        this.handler = handler ?: Handler(Looper.getMainLooper())
        sessions += this
    }

    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        this.metadata = metadata
    }

    companion object {
        private val sessions = mutableListOf<MediaSessionServiceShadow>()

        private fun of(token: MediaSession.Token?) = sessions.lastOrNull { it.session.sessionToken === token }

        fun dispatch(token: MediaSession.Token?, command: (MediaSession.Callback) -> Unit) {
            of(token)?.let { shadow -> shadow.callback?.let { callback -> shadow.handler!!.post { command(callback) } } }
        }

        fun metadata(token: MediaSession.Token?) = of(token)?.metadata
    }
}

@Implements(MediaController::class)
class MediaSessionServiceControllerShadow : ShadowMediaController() {
    @RealObject private lateinit var controller: MediaController

    @Implementation
    override fun getMetadata(): MediaMetadata? = MediaSessionServiceShadow.metadata(controller.sessionToken)
}

@Implements(MediaController.TransportControls::class)
class MediaSessionServiceControlsShadow {
    @RealObject private lateinit var controls: MediaController.TransportControls

    @Implementation
    protected fun playFromMediaId(mediaId: String, extras: Bundle?) {
        val controller = ReflectionHelpers.getField<MediaController>(controls, "this\$0")
        MediaSessionServiceShadow.dispatch(controller.sessionToken) { it.onPlayFromMediaId(mediaId, extras) }
    }
}
