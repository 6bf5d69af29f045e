package com.evtetec.media.player.chromecast

import com.evtetec.media.player.chromecast.model.ConnectionEvent
import com.google.android.gms.cast.framework.s as Session
import com.google.android.gms.cast.framework.u as SessionManagerListener
import com.google.android.gms.cast.g as CastStatusCodes
import javax.inject.a as Inject

/**
 * Suspend and end report Disconnect, and start failure reports Connect. Resume failures are only
 * logged.
 */
internal class CastSessionListener @Inject constructor() : SessionManagerListener<Session> {
    /**
     * Null until setListener is called, so events before that are dropped.
     */
    private var listener: ((ConnectionEvent.Event) -> Unit)? = null

    private fun logSessionError(logMessage: String, throwable: Throwable? = null) {}

    /**
     * False only for the listed codes; any other code, including an unknown one, is reported.
     */
    private fun isReportableError(error: Int): Boolean =
        when (error) {
            // 0 and these two status codes are not reported
            0,
            2002,
            2154 ->
                false
            else -> true
        }

    fun setListener(listener: ((ConnectionEvent.Event) -> Unit)) {
        // Replaces any earlier listener, because only one is kept.
        this.listener = listener
    }

    // Session
    override fun a(session: Session, reason: Int) {
        logSessionError(
            "onSessionSuspended error ${CastStatusCodes.a(reason)}"
        )
        if (isReportableError(reason)) {
            listener?.invoke(ConnectionEvent.Event.Disconnect(reason))
        }
    }

    override fun b(session: Session, sessionId: String) {
        // nothing
    }

    override fun c(session: Session, error: Int) {
        logSessionError(
            "onSessionEnded error ${CastStatusCodes.a(error)}"
        )
        if (isReportableError(error)) {
            listener?.invoke(ConnectionEvent.Event.Disconnect(error))
        }
    }

    override fun d(session: Session, error: Int) {
        logSessionError(
            "onSessionStartFailed error ${CastStatusCodes.a(error)}"
        )
        if (isReportableError(error)) {
            listener?.invoke(ConnectionEvent.Event.Connect(error))
        }
    }

    override fun f(session: Session) {
        // nothing
    }

    override fun k(session: Session, sessionId: String) {
        // nothing
    }

    override fun m(session: Session, wasSuspended: Boolean) {
        // nothing
    }

    override fun n(session: Session, error: Int) {
        logSessionError(
            "onSessionResumeFailed error ${CastStatusCodes.a(error)}"
        )
    }

    override fun o(session: Session) {
        // nothing
    }
}
