/*
 * Lists the stream formats a provider can detect; NONE means neither DASH nor HLS.
 */
package com.evtetec.media.playbacksession.model

enum class ContentType { DASH, HLS, NONE }
