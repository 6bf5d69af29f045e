/*
 * Supplies an optional EventHandler, so callers must handle a null return.
 */
package com.evtetec.mvi.relay

interface HandlerProvider {
    fun getHandler(): EventHandler?
}
