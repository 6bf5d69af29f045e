/*
 * Keeps handlers grouped by event class, each pairing that event type with one receiver type and a
 * processing function. register and registerAll unpack TelxAdapter values into addAdapter, which
 * allows at most one handler for each pair of event type and receiver type. Lookups match the
 * exact event class and return null when no handler was added for it.
 */
package com.evtetec.telx

class AdapterRegistry {
    private val adaptersByEvent = mutableMapOf<Class<out TelxEvent>, MutableSet<EventHandler<*, *>>>()

    /**
     * Register.
     *
     * @param adapter TelxAdapter<E,R>
     *
     * @return AdapterRegistry
     */
    fun <E : TelxEvent, R : TelxReceiver> register(adapter: TelxAdapter<E, R>): AdapterRegistry {
        return addAdapter(adapter.eventType, adapter.receiverType, adapter.processor)
    }

    /**
     * Add adapter.
     *
     * @param eventType Class<E>
     * @param receiverType Class<R>
     * @param adapter Function3<E,TelxContextChain,R,Unit>
     *
     * @return AdapterRegistry
     */
    fun <E : TelxEvent, R : TelxReceiver> addAdapter(
        eventType: Class<E>,
        receiverType: Class<R>,
        adapter: Function3<E, TelxContextChain, R, Unit>,
    ): AdapterRegistry {
        val adapters = adaptersByEvent[eventType]
        if (adapters == null) {
            adaptersByEvent[eventType] = mutableSetOf(EventHandler(eventType, receiverType, adapter))
        } else {
            // The check compares receiver types because EventHandler does not override equals, so
            // the set alone would accept a second handler for the same pair.
            if (adapters.any { it.receiverType == receiverType }) {
                throw IllegalArgumentException("Adapter already exists.  Event type: $eventType Receiver type: $receiverType")
            }
            adapters += EventHandler(eventType, receiverType, adapter)
        }
        return this
    }

    /**
     * Register all.
     *
     * @param adapters Collection<TelxAdapter<*, *>>
     *
     */
    fun registerAll(adapters: Collection<TelxAdapter<*, *>>) {
        // A duplicate throws partway through, and the adapters registered before it stay
        // registered.
        adapters.forEach { register(it) }
    }

    /**
     * Adapters for.
     *
     * @param clazz Class<out TelxEvent>
     *
     * @return Set<EventHandler<*, *>>?
     */
    fun adaptersFor(clazz: Class<out TelxEvent>): Set<EventHandler<*, *>>? {
        // Matches the exact class only; handlers added for a supertype are not found.
        return adaptersByEvent[clazz]
    }
}
