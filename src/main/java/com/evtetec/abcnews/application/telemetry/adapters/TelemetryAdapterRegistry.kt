/*
 * Builds the set of adapters that forward problem, error and exception events to a queued Sentry
 * reporter. Each of the eight adapters pairs one event class with QueuedSentryReporter and passes
 * the event and receiver to one shared SentryErrorReporter, ignoring the context chain. The
 * reporter receives a bound reference to the network status's isConnected, so connectivity is read
 * whenever that function is called instead of being captured once here.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.ProblemException
import com.evtetec.telx.sentry.QueuedSentryReporter
import com.evtetec.ui.image.ImageLoadErrorEvent
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreationErrorEvent
import com.evtetec.telx.event.FatalEvent
import com.evtetec.telx.event.ProblemEvent

/**
 * Creates the TelxAdapter instances that report problem events to Sentry.
 */
@Suppress("LongMethod")
fun createTelxAdapters(serviceSubcomponent: ServiceSubcomponent): Set<TelxAdapter<*, *>> {
    // Fetched once per call, and the bound reference below stays tied to this instance.
    val networkStatus = serviceSubcomponent.networkStatus()
    // A single reporter serves all eight adapters, so any state it keeps is shared across every
    // event type listed.
    val sentryReporter = SentryErrorReporter(networkStatus::isConnected)
    return setOf(
        TelxAdapter(ProblemException::class.java, QueuedSentryReporter::class.java) { event, _, receiver ->
            sentryReporter.report(event, receiver)
        },
        TelxAdapter(ProblemEvent::class.java, QueuedSentryReporter::class.java) { event, _, receiver ->
            sentryReporter.report(event, receiver)
        },
        TelxAdapter(ImageLoadErrorEvent::class.java, QueuedSentryReporter::class.java) { event, _, receiver ->
            sentryReporter.report(event, receiver)
        },
        TelxAdapter(ErrorEvent::class.java, QueuedSentryReporter::class.java) { event, _, receiver ->
            sentryReporter.report(event, receiver)
        },
        TelxAdapter(FatalEvent::class.java, QueuedSentryReporter::class.java) { event, _, receiver ->
            sentryReporter.report(event, receiver)
        },
        TelxAdapter(ViewModelUnhandledExceptionEvent::class.java, QueuedSentryReporter::class.java) { event, _, receiver ->
            sentryReporter.report(event, receiver)
        },
        TelxAdapter(ViewUnhandledExceptionEvent::class.java, QueuedSentryReporter::class.java) { event, _, receiver ->
            sentryReporter.report(event, receiver)
        },
        TelxAdapter(PlayerCreationErrorEvent::class.java, QueuedSentryReporter::class.java) { event, _, receiver ->
            sentryReporter.report(event, receiver)
        }
    )
}
