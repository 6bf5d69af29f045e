/*
 * Declares a field-less singleton telemetry event that every use shares.
 */
package com.evtetec.search.libsearch.search.telemetry

import com.evtetec.telx.TelxEvent

object SearchDefaultEvent : TelxEvent
