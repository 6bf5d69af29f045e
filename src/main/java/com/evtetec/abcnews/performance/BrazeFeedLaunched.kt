package com.evtetec.abcnews.performance

import com.evtetec.telx.TelxEvent

/**
 * Braze mark: the home feed rendered its first list.
 */
class BrazeFeedLaunched : TelxEvent {
  override fun toString(): String = "BrazeFeedLaunched"
}
