package com.evtetec.model.core

/**
 * Where the offline download of a content item stands.
 */
enum class DownloadState {
    QUEUED,
    INCOMPLETE_PAUSED,
    INCOMPLETE_EXECUTING,
    COMPLETE_ERROR,
    COMPLETE_SUCCESS
}
