package com.evtetec.abcnews.performance

import com.evtetec.telx.TelxEvent

/**
 * Home error mark: the feed showed its error view instead of content.
 */
object HomeErrorDisplayedEvent : TelxEvent {
  override fun toString(): String = "HomeErrorDisplayed"
}
