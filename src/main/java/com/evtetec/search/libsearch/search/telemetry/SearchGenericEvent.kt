/*
 * Declares a field-less telemetry event class, where each construction gives a distinct instance.
 */
package com.evtetec.search.libsearch.search.telemetry

import com.evtetec.telx.TelxEvent

class SearchGenericEvent : TelxEvent
