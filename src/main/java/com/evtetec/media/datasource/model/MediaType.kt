/*
 * Distinguishes video media from audio media with two fixed constants.
 */
package com.evtetec.media.datasource.model

enum class MediaType {
    VIDEO,
    AUDIO
}
