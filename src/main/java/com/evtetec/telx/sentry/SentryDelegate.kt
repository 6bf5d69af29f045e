package com.evtetec.telx.sentry

import com.evtetec.NetworkStatus
import com.evtetec.extension.rx.tryComplete
import com.evtetec.util.rx.toCompletable
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User

class SentryDelegate(
    private val connectivityService: NetworkStatus
) {

    // -------------------------------------------------------------------------------------------
    // region Public Methods
    // -------------------------------------------------------------------------------------------

    fun addBreadcrumb(breadcrumb: String) {
        Sentry.addBreadcrumb(breadcrumb)
    }

    fun captureException(throwable: Throwable) {
        Sentry.captureException(throwable)
    }

    fun captureExceptionWithLevel(throwable: Throwable, eventLevel: SentryLevel) {
        // The level is set in the scope callback for this capture only.
        Sentry.captureException(throwable) { it.level = eventLevel.toSentryLevel() }
    }

    fun captureMessage(message: String, eventLevel: SentryLevel) {
        Sentry.captureMessage(message, eventLevel.toSentryLevel())
    }

    /**
     * Nothing is initialized until the returned Completable is subscribed.
     */
    fun initialize(initializer: SentryConfig): Completable = initializer.toCompletable()

    fun setUser(swid: String) {

        // Clear any users from the current scope
        Sentry.configureScope { it.user = null }

        // Attach the SWID to a new user.
        val user = User().apply { id = swid }

        Sentry.setUser(user)
    }

    // endregion Public Methods

    // -------------------------------------------------------------------------------------------
    // region Private Methods
    // -------------------------------------------------------------------------------------------

    private fun SentryConfig.configureSentry(options: SentryAndroidOptions) {
        // With automatic breadcrumbs off, only breadcrumbs added explicitly are recorded.
        options.enableAllAutoBreadcrumbs(false)
        options.dsn = dataSourceName

        options.isDebug = false

        // The environment is fixed to "production" whatever the build.
        options.environment = "production"

        // A null sample rate leaves trace sampling off.
        options.tracesSampleRate = null

        // beforeSend is sentry's way of intercepting events that are going to be sent so they can
        // be mutated prior to being sent.
        options.setBeforeSend { event, hint ->

            if (hint is SentryLevel) {
                // The level is overridden only when the hint is one of these levels. Any other
                // hint leaves the event's level as it was.
                event.level = hint.toSentryLevel()
            }

            // This lambda acts as a predicate, meaning if the lambda returns a null, then the event
            // is not sent to sentry. Events are dropped while offline.
            if (!connectivityService.isConnected()) {
                null
            } else {
                event
            }
        }
    }

    private fun SentryLevel.toSentryLevel(): io.sentry.SentryLevel = when (this) {
        SentryLevel.DEBUG -> io.sentry.SentryLevel.DEBUG
        SentryLevel.INFO -> io.sentry.SentryLevel.INFO
        SentryLevel.WARNING -> io.sentry.SentryLevel.WARNING
        SentryLevel.ERROR -> io.sentry.SentryLevel.ERROR
        SentryLevel.FATAL -> io.sentry.SentryLevel.FATAL
    }

    // endregion Private Methods

    // -------------------------------------------------------------------------------------------
    // region Rx Methods
    // -------------------------------------------------------------------------------------------

    private fun SentryConfig.toCompletable(): Completable = toCompletable { initializeOnScheduler(it) }

    private fun SentryConfig.initializeOnScheduler(emitter: CompletableEmitter) {

        // Set up the SDK only when it is not already running and has a DSN: without one the SDK
        // stays disabled, and each set-up would leave its threads and lifecycle callbacks behind.
        if (!Sentry.isEnabled() && dataSourceName.isNotEmpty()) {
            initializeSdk(this)
        }

        // Both branches complete, so when the SDK is already running a later config, including its
        // DSN and swid, is ignored rather than failing.
        emitter.tryComplete()
    }

    private fun initializeSdk(initializer: SentryConfig) {
        // The SDK is initialized before the user is set, so the user lands on the initialized
        // SDK's scope.
        SentryAndroid.init(initializer.context) { options -> initializer.configureSentry(options) }
        setUser(initializer.swid)
        Sentry.startSession()
    }

    // endregion Rx Methods
}
