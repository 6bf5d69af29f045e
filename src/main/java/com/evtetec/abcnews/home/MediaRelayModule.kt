package com.evtetec.abcnews.home

import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.video.relay.VideoEventRelay

/**
 * Each call makes a new relay. Producers and consumers share events only if they get the same
 * instance through scoping outside this class.
 */
class MediaRelayModule {

    fun provideMediaRelay(): PlayerCommandRelay {
        return PlayerCommandRelay()
    }

    fun provideRelay(): PlayerEventRelay {
        return PlayerEventRelay()
    }

    fun provideVideoRelay(): VideoEventRelay {
        return VideoEventRelay()
    }

}
