/*
 * Component contract for telemetry: the adapter and receiver registries, the multibound adapter
 * and receiver sets, and the kill switch.
 */
package com.evtetec.abcnews.application.injection

import com.evtetec.telx.AdapterRegistry
import com.evtetec.telx.ReceiverRegistry
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxReceiver
import io.reactivex.Single

interface TelxComponent {

    fun getTelxCore(): AdapterRegistry

    /**
     * JvmSuppressWildcards keeps Java wildcards out of the Set's element type, so the type matches
     * the multibound set Dagger provides.
     */
    fun getTelxEventTypes(): Set<@JvmSuppressWildcards TelxAdapter<*, *>>

    fun getTelxSubscribers(): Set<@JvmSuppressWildcards TelxReceiver>

    fun getTelxEventSource(): ReceiverRegistry

    /**
     * The telemetry kill switch (TelxModule), for the media player's session trackers.
     */
    fun getTelxKillSwitch(): Single<Boolean>
}
