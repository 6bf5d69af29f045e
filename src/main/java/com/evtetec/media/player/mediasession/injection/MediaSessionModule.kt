/*
 * Supplies Dagger bindings for the media session: one builds the browser connector aimed at
 * MediaPlaybackService, and the other combines that connector with the player instance holder to
 * build the MediaPlayerLoader.
 */
package com.evtetec.media.player.mediasession.injection

import android.app.Application
import android.content.ComponentName
import com.evtetec.media.player.mediasession.MediaBrowserConnector
import com.evtetec.media.player.mediasession.MediaPlaybackService
import com.evtetec.media.player.mediasession.MediaPlayerLoader
import com.evtetec.media.player.mediasession.PlayerInstanceHolder

import dagger.Module
import dagger.Provides

@Module
class MediaSessionModule {

    /**
     * The binding has no scope annotation, so each injection builds a new connector.
     */
    @Provides
    fun createMediaPlaybackServiceConnector(context: Application) =
        MediaBrowserConnector(
            context,
            ComponentName(context, MediaPlaybackService::class.java),
        )

    @Provides
    fun createMediaPlayerLoader(
        mediaPlaybackServiceConnector: MediaBrowserConnector,
        mediaPlayerInstanceHolder: PlayerInstanceHolder,
    ) =
        MediaPlayerLoader(mediaPlaybackServiceConnector, mediaPlayerInstanceHolder)
}
