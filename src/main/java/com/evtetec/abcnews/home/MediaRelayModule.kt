/*
 * Provides the media command, player event and video event relays. With no scope annotation,
 * Dagger builds a new relay for every injection.
 */
package com.evtetec.abcnews.home

import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.video.relay.VideoEventRelay
import dagger.Module
import dagger.Provides

@Module
class MediaRelayModule {

    @Provides
    fun provideMediaRelay(): PlayerCommandRelay {
        return PlayerCommandRelay()
    }

    @Provides
    fun provideRelay(): PlayerEventRelay {
        return PlayerEventRelay()
    }

    @Provides
    fun provideVideoRelay(): VideoEventRelay {
        return VideoEventRelay()
    }

}
