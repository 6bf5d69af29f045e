/*
 * Adds a set of session processors, destroyed after each reported seek position, and lets the
 * repository be read, swapped for another, and sent a finished event through its current chain.
 */
package com.evtetec.media.player.telx.analytics

import com.evtetec.dtci.cuento.telx.media.events.PlayerEvent
import com.evtetec.telx.TelxProcessor
import com.evtetec.telx.destroyAll

internal class SessionTelxAnalyticsPlugin(
    transformData: (Map<Any, Map<String, Any>>) -> Map<String, Any>?,
    courierRepository: CourierRepository,
    val sessions: Set<TelxProcessor>,
) : TelxAnalyticsPlugin(transformData, courierRepository) {

    override fun onSeekPosition(position: Int) {
        super.onSeekPosition(position)
        // The parent call runs first, so the seek position is dispatched before the sessions are
        // destroyed.
        sessions.destroyAll()
    }

    internal fun sendFinishEvent() {
        courierRepository.courier?.dispatch(PlayerEvent.Finished)
    }

    val sessionCourierRepository: CourierRepository
        get() = courierRepository

    fun replaceCourierRepository(courierRepository: CourierRepository) {
        this.courierRepository = courierRepository
    }

}
