/*
 * Builds the adapters that keep the Sentry user identity in step with login, logout and
 * account-created events, plus those returned by createTelemetryAdapters. Each of the three
 * account adapters ignores its event and calls updateSentryIdentity on QueuedSentryReporter. That
 * method reads the swid from the first ApplicationTelxContext in the context chain. When the chain
 * has no such context, it reports an exception to Sentry instead of changing the identity.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import android.app.Application
import com.evtetec.abcnews.application.telemetry.events.LogoutEvent
import com.evtetec.abcnews.application.telemetry.events.AccountCreatedEvent
import com.evtetec.abcnews.application.telemetry.events.LoginEvent
import com.evtetec.abcnews.performance.createTelemetryAdapters
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.context.ApplicationTelxContext
import com.evtetec.telx.sentry.QueuedSentryReporter

/**
 * The + operator forms a union, so adapters from createTelemetryAdapters are added to the three
 * Sentry account adapters in one set.
 */
fun allAdapters(application: Application): Set<TelxAdapter<*, *>> {
    return setOf(
        sentryAccountCreatedEventAdapter(),
        sentryLoginEventAdapter(),
        sentryLogoutEventAdapter()
    ) + createTelemetryAdapters(application)
}

/**
 * Login, logout and account-created events are all handled identically by updateSentryIdentity.
 */
fun sentryLoginEventAdapter(): TelxAdapter<LoginEvent, QueuedSentryReporter> =
    TelxAdapter(LoginEvent::class.java, QueuedSentryReporter::class.java) { _, contextChain, sentry ->
        sentry.updateSentryIdentity(contextChain)
    }

fun sentryLogoutEventAdapter(): TelxAdapter<LogoutEvent, QueuedSentryReporter> =
    TelxAdapter(LogoutEvent::class.java, QueuedSentryReporter::class.java) { _, contextChain, sentry ->
        sentry.updateSentryIdentity(contextChain)
    }

fun sentryAccountCreatedEventAdapter(): TelxAdapter<AccountCreatedEvent, QueuedSentryReporter> =
    TelxAdapter(AccountCreatedEvent::class.java, QueuedSentryReporter::class.java) { _, contextChain, sentry ->
        sentry.updateSentryIdentity(contextChain)
    }

private fun QueuedSentryReporter.updateSentryIdentity(contextChain: TelxContextChain) {
    // If the chain holds several ApplicationTelxContext entries, only the first one is used.
    val applicationContext = contextChain.asSequence().filterIsInstance<ApplicationTelxContext>().firstOrNull()
    if (applicationContext != null) {
        setSwid(applicationContext.profile.swid)
    } else {
        // The exception is only passed to captureException and never thrown, so the adapter
        // returns normally and the existing identity stays unchanged.
        captureException(IllegalArgumentException("Failed to update Sentry identity. No application context found."))
    }
}
