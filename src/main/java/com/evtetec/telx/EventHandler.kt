package com.evtetec.telx

class EventHandler<E : TelxEvent, R : TelxReceiver>(
    private val eventType: Class<E>,
    val receiverType: Class<R>,
    private val consume: (E, TelxContextChain, R) -> Unit
) {
    /**
     * Handle.
     *
     * @param event TelxEvent who's class matches eventType
     * @param contextChain TelxContextChain
     * @param receiver TelxReceiver
     */
    @Suppress("UNCHECKED_CAST")
    fun handle(event: TelxEvent, contextChain: TelxContextChain, receiver: TelxReceiver) {
        // Only exact class matches are handled, so both casts succeed; subclasses are skipped
        // without notice.
        if (eventType == event.javaClass && receiverType == receiver.javaClass) {
            consume(eventType.cast(event), contextChain, receiverType.cast(receiver))
        }
    }
}
