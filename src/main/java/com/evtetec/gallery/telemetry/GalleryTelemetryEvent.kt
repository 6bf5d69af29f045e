/*
 * Nests three field-less singleton TelxEvents under one sealed parent class.
 */
package com.evtetec.gallery.telemetry

import com.evtetec.telx.TelxEvent

sealed class GalleryTelemetryEvent : TelxEvent {
    object Opened : GalleryTelemetryEvent()
    /**
     * Implements TelxEvent directly, so a when over GalleryTelemetryEvent covers only Opened and
     * Closed.
     */
    object Viewed : TelxEvent
    object Closed : GalleryTelemetryEvent()
}
