/*
 * Classifies a nullable PipState by its sealed branch; a null state counts as neither closed nor
 * opened.
 */
package com.evtetec.mvi.relay

object PipStateUtils {

    fun isClosed(pipState: PipState?): Boolean = pipState is PipState.Closed
    fun isOpened(pipState: PipState?): Boolean = pipState is PipState.Opened
}
