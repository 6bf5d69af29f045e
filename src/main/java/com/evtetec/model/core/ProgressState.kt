package com.evtetec.model.core

/**
 * A change to the playback progress of content items.
 */
sealed class ProgressState {
    abstract val keys: Set<ModelReference.TypedReference<*>>

    /**
     * New progress for each of [keys].
     */
    data class UpdateProgressState(
        val progressUpdates: Map<ModelReference.TypedReference<*>, Progress2>
    ) : ProgressState() {
        override val keys: Set<ModelReference.TypedReference<*>>
            get() = progressUpdates.keys
    }
}
