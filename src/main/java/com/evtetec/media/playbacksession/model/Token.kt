/*
 * Holds an optional serialized token with descriptive fields; every field may be null.
 */
package com.evtetec.media.playbacksession.model

data class Token(
    val serializedToken: String? = null,
    val type: String? = null,
    val resource: String? = null,
    val mvpd: String? = null,
    val requestor: String? = null
)
