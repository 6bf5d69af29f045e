package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.video.relay.VideoEventRelay

/**
 * Each provider returns a new relay. Components exchange events only when they are handed the same
 * provided instance.
 */
class RelayModule {

    fun provideMediaCommandRelay(): PlayerCommandRelay = PlayerCommandRelay()

    fun provideMediaEventRelay(): PlayerEventRelay = PlayerEventRelay()

    fun provideVideoEventRelay(): VideoEventRelay = VideoEventRelay()
}
