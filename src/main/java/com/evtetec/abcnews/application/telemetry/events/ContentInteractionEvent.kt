/*
 * Content-interaction TelxEvent whose attributePairs() yields its six constructor values under
 * fixed keys, followed by one page-view-type pair derived from contentType.
 */
package com.evtetec.abcnews.application.telemetry.events

import com.evtetec.abcnews.application.telemetry.adapters.PageViewType
import com.evtetec.telx.TelxEvent

data class ContentInteractionEvent(
  private val eventDetails: String,
  private val contentId: String,
  private val contentType: String,
  private val actionMethod: String,
  private val actionLocation: String,
  private val pageName: String
) : TelxEvent {
  /**
   * Chosen once, at construction: only the exact, case-sensitive "article" maps to IN_FOCUS, and
   * any other value, such as "video", maps to CARD.
   */
  private val attributePair: Pair<String, String> =  when (contentType) {
    "article" -> PageViewType.IN_FOCUS.toAttributePair()
    else -> PageViewType.CARD.toAttributePair()
  }

  fun attributePairs(): Sequence<Pair<String, String>> {
    return sequenceOf(
      "event_detail" to eventDetails,
      "content_id" to contentId,
      "content_type" to contentType,
      "action_method" to actionMethod,
      "action_location" to actionLocation,
      "page_name" to pageName,
      attributePair
    )
  }
}
