/*
 * Hands analytics back to the courier repository when playback is released, and tears down the
 * telemetry processors when playback fails. On release the processors are chained onto the given
 * courier and wrapped in a constant context node of Unit, then set together with the player
 * manager.
 */
package com.evtetec.abcnews.media

import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.media.player.mediasession.PlaybackCallback
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.telx.TelxProcessor
import com.evtetec.telx.chainProcessors
import com.evtetec.telx.destroyAll

class CourierSessionManager(
    private val courierRepository: CourierRepository,
    private val telxSessions: Set<TelxProcessor>,
    private val courier: EventChainNode,
    private val mediaPlayerBuilderContext: MediaPlayerManager
) : PlaybackCallback {

    override fun onReleased() {
        courierRepository.setCourier(
            ConstantContextNode(
                telxSessions.chainProcessors(courier),
                Unit
            ),
            mediaPlayerBuilderContext
        )
    }

    override fun onFailed() {
        telxSessions.destroyAll()
    }
}
