/*
 * Carries a gallery's name and date as TelxEvent data, with type defaulting to a fixed label.
 */
package com.evtetec.gallery.telemetry

import com.evtetec.telx.TelxEvent

data class GalleryViewEvent(val name: String, val date: String, val type: String = "slideshow photo gallery") : TelxEvent
