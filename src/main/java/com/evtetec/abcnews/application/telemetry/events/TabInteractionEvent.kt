/*
 * Tab-selection TelxEvent whose attributePairs() reports the tab under event_detail and the page
 * under page_name.
 */
package com.evtetec.abcnews.application.telemetry.events

import com.evtetec.telx.TelxEvent

data class TabInteractionEvent(
  private val tabSelected: String,
  private val pageName: String
) : TelxEvent {

  fun attributePairs(): Sequence<Pair<String, String>> {
    return sequenceOf(
      "event_detail" to tabSelected,
      "page_name" to pageName
    )
  }
}
