/*
 * TelxEvent holding a content id and a type, and compared by both values.
 */
package com.evtetec.abcnews.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class OpenMediaEvent (
  val contentId: String,
  val type: String
) : TelxEvent
