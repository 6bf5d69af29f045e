package com.evtetec.media.common.analytics

import com.evtetec.media.common.error.MediaException

/**
 * Implementations receive errors already in MediaException form; listenerId tells listeners apart.
 */
interface ErrorListener {
    /* Id of the listener */
    val listenerId: String

    fun onError(error: MediaException)
}
