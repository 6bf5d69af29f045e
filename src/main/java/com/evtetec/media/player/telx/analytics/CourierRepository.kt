/*
 * Holds the event chain that analytics events are sent into, along with an optional player
 * manager. The chain is rebuilt from the parent node and the session set whenever either setter
 * runs, and it is null while there is no parent.
 */
package com.evtetec.media.player.telx.analytics

import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.telx.TelxProcessor
import com.evtetec.telx.chainProcessors

class CourierRepository(
    initialSessions: Set<TelxProcessor> = setOf(),
    var mediaPlayerBuilderContext: MediaPlayerManager? = null,
) {
    private var sessions: Set<TelxProcessor> = initialSessions
    var courier: EventChainNode? = null
        private set
    private var parentCourier: EventChainNode? = null

    private fun rebuildCourier() {
        val pc = parentCourier
        courier = if (pc != null) {
            ConstantContextNode(sessions.chainProcessors(pc), Unit)
        } else {
            null
        }
    }

    /**
     * Installs a chain directly, bypassing the parent and sessions; the next setParentCourier or
     * setSessions call replaces it.
     */
    fun setCourier(courier: EventChainNode, mediaPlayerBuilderContext: MediaPlayerManager?) {
        this.courier = courier
        this.mediaPlayerBuilderContext = mediaPlayerBuilderContext
    }

    fun setParentCourier(parentCourier: EventChainNode?) {
        this.parentCourier = parentCourier
        rebuildCourier()
    }

    fun setSessions(sessions: Set<TelxProcessor>) {
        this.sessions = sessions
        rebuildCourier()
    }
}
