/*
 * Telemetry event stamped in uptime milliseconds when built; the launch report measures its total
 * time up to this.
 */
package com.evtetec.abcnews.performance

import android.os.SystemClock
import com.evtetec.telx.TelxEvent

data class HomeFullyDisplayedEvent(
  val millis: Long = SystemClock.uptimeMillis()
) : TelxEvent {
  override fun toString(): String = "HomeFullyDisplayed(millis=$millis)"
}
