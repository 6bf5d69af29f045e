/*
 * Names the one DRM key system, Widevine, that a PlaybackConfig can specify.
 */
package com.evtetec.media.playbacksession.model

enum class DrmSystem { WIDEVINE }
