/*
 * Provides the player command, player event and video event relays. None is scoped, so Dagger
 * builds a new relay for each request.
 */
package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.video.relay.VideoEventRelay
import dagger.Module
import dagger.Provides

@Module
class RelayModule {

    @Provides
    fun provideMediaCommandRelay(): PlayerCommandRelay = PlayerCommandRelay()

    @Provides
    fun provideMediaEventRelay(): PlayerEventRelay = PlayerEventRelay()

    @Provides
    fun provideVideoEventRelay(): VideoEventRelay = VideoEventRelay()
}
