package com.evtetec.telx

/**
 * Processors are wrapped into the courier chain by chainProcessor or chainProcessors.
 */
interface TelxProcessor {
    /**
     * Process.
     *
     * @param event TelxEvent
     * @param chain TelxContextChain
     */
    fun process(event: TelxEvent, chain: TelxContextChain)

    /**
     * Destroy.
     *
     */
    fun destroy()
}
