/*
 * Distinguishes on-demand from live streams; MediaData defaults to VOD.
 */
package com.evtetec.media.playbacksession.model

enum class StreamType { VOD, LIVE }
