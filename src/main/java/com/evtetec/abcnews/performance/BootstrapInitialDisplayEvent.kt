/*
 * Telemetry event stamped in uptime milliseconds when built, dispatched once BootstrapActivity's
 * first draw has been reported.
 */
package com.evtetec.abcnews.performance

import android.os.SystemClock
import com.evtetec.telx.TelxEvent

data class BootstrapInitialDisplayEvent(
  val millis: Long = SystemClock.uptimeMillis()
) : TelxEvent {
  override fun toString(): String = "BoostrapInitialDisplay(millis=$millis)"
}
