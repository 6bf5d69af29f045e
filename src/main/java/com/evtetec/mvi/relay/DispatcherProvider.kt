/*
 * Lets a caller get an EventFilter typed to BackPressed from whatever implements this interface.
 */
package com.evtetec.mvi.relay

import com.evtetec.cuento.eventdispatch.EventFilter

interface DispatcherProvider {
    fun dispatcher(): EventFilter<BackPressed>
}
