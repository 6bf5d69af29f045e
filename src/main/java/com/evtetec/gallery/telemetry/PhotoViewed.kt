/*
 * Defines a field-less singleton TelxEvent, so every use shares one instance.
 */
package com.evtetec.gallery.telemetry

import com.evtetec.telx.TelxEvent

object PhotoViewed : TelxEvent
