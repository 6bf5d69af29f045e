/*
 * Play or stop commands, each tied to a typed model reference; the data classes compare by that
 * reference.
 */
package com.evtetec.model.core

sealed class PlaybackCommand {
    abstract val reference: ModelReference.TypedReference<*>

    data class Play(override val reference: ModelReference.TypedReference<*>) : PlaybackCommand()

    data class Stop(override val reference: ModelReference.TypedReference<*>) : PlaybackCommand()
}
