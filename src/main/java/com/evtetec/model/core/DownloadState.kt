package com.evtetec.model.core

/**
 * Where the offline download of a content item stands.
 */
enum class DownloadState {
    QUEUED,
    INCOMPLETE_PAUSED,
    INCOMPLETE_EXECUTING,
    COMPLETE_ERROR,
    COMPLETE_SUCCESS;

    /**
     * True while the download is waiting or running.
     */
    val active: Boolean
        get() = this == QUEUED || this == INCOMPLETE_EXECUTING
}
