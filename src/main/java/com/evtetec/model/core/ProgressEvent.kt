package com.evtetec.model.core

/**
 * A change to the saved progress of content.
 */
sealed class ProgressEvent {

    /**
     * New progress for content, keyed by content id.
     */
    data class UpdateProgressEvent(val progress: Map<String, Progress2>) : ProgressEvent()
}
