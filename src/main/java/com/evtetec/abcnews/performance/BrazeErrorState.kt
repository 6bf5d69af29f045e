package com.evtetec.abcnews.performance

import com.evtetec.telx.TelxEvent

/**
 * Braze mark: the home feed showed its error view instead of content.
 */
object BrazeErrorState : TelxEvent {
  override fun toString(): String = "BrazeErrorState"
}
