package com.evtetec.abcnews.application.injection

import com.evtetec.telx.AdapterRegistry
import com.evtetec.telx.ReceiverRegistry
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxReceiver

interface TelxComponent {

    fun getTelxCore(): AdapterRegistry

    fun getTelxEventTypes(): Set<@JvmSuppressWildcards TelxAdapter<*, *>>

    fun getTelxSubscribers(): Set<@JvmSuppressWildcards TelxReceiver>

    fun getTelxEventSource(): ReceiverRegistry
}
