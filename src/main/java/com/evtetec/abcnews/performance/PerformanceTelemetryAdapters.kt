/*
 * Routes launch timing events, IdleAction and the initial-tab event to one shared stateful
 * receiver. That receiver records the first value of each and sends a single launch report. The
 * report goes out once all four timestamps and a tag matching the expected launch tag are present.
 * It consists of a breadcrumb with per-screen times and an info message with the total.
 */
package com.evtetec.abcnews.performance

import android.app.Application
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.activity.home.telemetry.InitialTabSelectedEvent as HomeTelemetryEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.sentry.SentryLevel
import com.evtetec.telx.sentry.QueuedSentryReporter as SentryReceiver

/**
 * The unchecked cast widens the element type so adapters for different event classes fit one
 * declared set type.
 */
@Suppress("UNCHECKED_CAST")
fun createTelemetryAdapters(
  application: Application
): Set<TelxAdapter<TelxEvent, SentryReceiver>> {
  val receiver = createTelemetryReceiver(application)
  return setOf(
    TelxAdapter(IdleAction::class.java, SentryReceiver::class.java, receiver),
    TelxAdapter(ColdStartStartTimeEvent::class.java, SentryReceiver::class.java, receiver),
    TelxAdapter(BootstrapInitialDisplayEvent::class.java, SentryReceiver::class.java, receiver),
    TelxAdapter(HomeInitialDisplayEvent::class.java, SentryReceiver::class.java, receiver),
    TelxAdapter(HomeFullyDisplayedEvent::class.java, SentryReceiver::class.java, receiver),
    TelxAdapter(HomeTelemetryEvent::class.java, SentryReceiver::class.java, receiver)
  ) as Set<TelxAdapter<TelxEvent, SentryReceiver>>
}

private fun createTelemetryReceiver(
  context: Application
): (TelxEvent, TelxContextChain, SentryReceiver) -> Unit {
  return object : (TelxEvent, TelxContextChain, SentryReceiver) -> Unit {
    /**
     * Each field keeps the first value received, and later events of the same type leave it
     * unchanged.
     */
    private var coldStartMillis: Long? = null
    private var bootstrapMillis: Long? = null
    private var homeMillis: Long? = null
    private var fullyDisplayedMillis: Long? = null
    private var launchTag: String? = null

    /**
     * Set by IdleAction or after a report, after which every later call returns at once.
     */
    private var done = false

    /**
     * Synchronized so the field updates and the report check below run as one step per event.
     */
    @Synchronized
    override fun invoke(event: TelxEvent, contextChain: TelxContextChain, receiver: SentryReceiver) {
      if (done || event is IdleAction) {
        done = true
        return
      }

      when {
        // Only the first tab shown sets the tag (its name); if it differs from the expected one, the
        // report never fires.
        launchTag == null && event is HomeTelemetryEvent -> {
          launchTag = event.tab.name
        }
        event is ColdStartStartTimeEvent && coldStartMillis == null -> {
          coldStartMillis = event.millis
        }
        event is BootstrapInitialDisplayEvent && bootstrapMillis == null -> {
          bootstrapMillis = event.millis
        }
        event is HomeInitialDisplayEvent && homeMillis == null -> {
          homeMillis = event.millis
        }
        event is HomeFullyDisplayedEvent && fullyDisplayedMillis == null -> {
          fullyDisplayedMillis = event.millis
        }
      }

      // Copied into locals so the null checks below smart-cast the values used in the arithmetic.
      val coldStart = coldStartMillis
      val bootstrap = bootstrapMillis
      val home = homeMillis
      val displayed = fullyDisplayedMillis
      // Report once, when every timing is known and the launch landed on the expected home content
      if (
        !done &&
        coldStart != null &&
        bootstrap != null &&
        home != null &&
        displayed != null &&
        context.getString(CoreResources.expectedLaunchTag) == launchTag
      ) {
        // Times are relative to cold start. For example, coldStart 1000, bootstrap 1400 and home
        // 2100 give "bootstrap init: 400 | home init: 1100".
        val bootstrapTTID = bootstrap - coldStart
        val homeTTID = home - coldStart
        val detailsBreadcrumb = "bootstrap init: $bootstrapTTID | home init: $homeTTID"

        receiver.addBreadcrumb(detailsBreadcrumb)
        // Continuing the example, displayed 2600 gives "Launch TTFD: 1600".
        val totalTTFD = displayed - coldStart
        receiver.captureMessage("Launch TTFD: $totalTTFD", SentryLevel.INFO)

        done = true
      }
    }
  }
}
