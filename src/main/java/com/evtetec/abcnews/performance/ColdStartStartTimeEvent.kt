/*
 * Telemetry event for the cold-launch start; PerformanceApplication passes StartupTimestamper's
 * recorded time instead of the default.
 */
package com.evtetec.abcnews.performance

import android.os.SystemClock
import com.evtetec.telx.TelxEvent

data class ColdStartStartTimeEvent(
  val millis: Long = SystemClock.uptimeMillis()
) : TelxEvent {
  override fun toString(): String = "ColdStartStartTime(millis=$millis)"
}
