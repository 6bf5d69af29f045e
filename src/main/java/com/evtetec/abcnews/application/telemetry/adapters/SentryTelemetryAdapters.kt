package com.evtetec.abcnews.application.telemetry.adapters

import android.app.Application
import com.evtetec.abcnews.application.telemetry.events.LogoutEvent as IdentityRefreshEvent
import com.evtetec.abcnews.application.telemetry.events.AccountCreatedEvent as IdentitySyncEvent
import com.evtetec.abcnews.application.telemetry.events.LoginEvent as IdentityUpdateEvent
import com.evtetec.abcnews.performance.createTelemetryAdapters
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.context.ApplicationTelxContext
import com.evtetec.telx.sentry.QueuedSentryReporter

fun allAdapters(application: Application): Set<TelxAdapter<*, *>> {
    return setOf(
        thirdEventAdapter(),
        firstEventAdapter(),
        secondEventAdapter()
    ) + createTelemetryAdapters(application)
}

/**
 * Update, refresh and sync events are all handled identically by updateSentryIdentity.
 */
fun firstEventAdapter(): TelxAdapter<IdentityUpdateEvent, QueuedSentryReporter> =
    TelxAdapter(IdentityUpdateEvent::class.java, QueuedSentryReporter::class.java) { _, contextChain, sentry ->
        sentry.updateSentryIdentity(contextChain)
    }

fun secondEventAdapter(): TelxAdapter<IdentityRefreshEvent, QueuedSentryReporter> =
    TelxAdapter(IdentityRefreshEvent::class.java, QueuedSentryReporter::class.java) { _, contextChain, sentry ->
        sentry.updateSentryIdentity(contextChain)
    }

fun thirdEventAdapter(): TelxAdapter<IdentitySyncEvent, QueuedSentryReporter> =
    TelxAdapter(IdentitySyncEvent::class.java, QueuedSentryReporter::class.java) { _, contextChain, sentry ->
        sentry.updateSentryIdentity(contextChain)
    }

private fun QueuedSentryReporter.updateSentryIdentity(contextChain: TelxContextChain) {
    // Identity comes from the first ApplicationTelxContext in the chain only.
    val applicationContext = contextChain.asSequence().filterIsInstance<ApplicationTelxContext>().firstOrNull()
    if (applicationContext != null) {
        setSwid(applicationContext.profile.swid)
    } else {
        // Without one, the failure is reported to Sentry rather than thrown, and setSwid is not
        // called.
        captureException(IllegalArgumentException("Failed to update Sentry identity. No application context found."))
    }
}
