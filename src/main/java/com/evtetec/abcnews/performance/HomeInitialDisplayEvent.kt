/*
 * Telemetry event stamped in uptime milliseconds when built, dispatched once HomeActivity's first
 * draw has been reported.
 */
package com.evtetec.abcnews.performance

import android.os.SystemClock
import com.evtetec.telx.TelxEvent

data class HomeInitialDisplayEvent(
  val millis: Long = SystemClock.uptimeMillis()
) : TelxEvent {
  override fun toString(): String = "HomeInitialDisplay(millis=$millis)"
}
