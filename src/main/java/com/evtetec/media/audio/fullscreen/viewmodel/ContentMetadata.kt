/*
 * Holds the title, subtitle and thumbnail URL shown for the content.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

data class ContentMetadata(val title: String? = null, val subtitle: String? = null, val thumbnailUrl : String? = null)
