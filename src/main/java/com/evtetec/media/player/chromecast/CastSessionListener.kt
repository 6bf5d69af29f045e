/*
 * Receives Cast session lifecycle callbacks and forwards reportable failures to one registered
 * callback as connection events. A suspension or an end is sent as Disconnect and a failed start
 * as Connect, each with the raw status code. A failed resume is only logged. Codes that
 * isReportableError rejects are dropped, and nothing is sent before setListener is called.
 */
package com.evtetec.media.player.chromecast

import com.evtetec.media.player.chromecast.model.ConnectionEvent
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.CastStatusCodes
import javax.inject.Inject

class CastSessionListener @Inject constructor() : SessionManagerListener<Session> {
    /**
     * Null until setListener is called; each call to setListener replaces the earlier callback.
     */
    private var listener: ((ConnectionEvent.Event) -> Unit)? = null

    private fun logSessionError(logMessage: String, throwable: Throwable? = null) {}

    /**
     * Returns true for every code except the three listed, so an unknown code is reported.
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
        this.listener = listener
    }

    // Session
    override fun onSessionSuspended(session: Session, reason: Int) {
        // The code is turned into readable text for the log message before the reportable check
        // runs.
        logSessionError(
            "onSessionSuspended error ${CastStatusCodes.getStatusCodeString(reason)}"
        )
        if (isReportableError(reason)) {
            listener?.invoke(ConnectionEvent.Event.Disconnect(reason))
        }
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        // nothing
    }

    override fun onSessionEnded(session: Session, error: Int) {
        logSessionError(
            "onSessionEnded error ${CastStatusCodes.getStatusCodeString(error)}"
        )
        if (isReportableError(error)) {
            listener?.invoke(ConnectionEvent.Event.Disconnect(error))
        }
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        logSessionError(
            "onSessionStartFailed error ${CastStatusCodes.getStatusCodeString(error)}"
        )
        // A failed start is sent as Connect and not as Disconnect, so the handler shows the
        // connect-failed message.
        if (isReportableError(error)) {
            listener?.invoke(ConnectionEvent.Event.Connect(error))
        }
    }

    override fun onSessionStarting(session: Session) {
        // nothing
    }

    override fun onSessionResuming(session: Session, sessionId: String) {
        // nothing
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        // nothing
    }

    /**
     * Unlike the other failure callbacks, a failed resume is never forwarded to the listener.
     */
    override fun onSessionResumeFailed(session: Session, error: Int) {
        logSessionError(
            "onSessionResumeFailed error ${CastStatusCodes.getStatusCodeString(error)}"
        )
    }

    override fun onSessionEnding(session: Session) {
        // nothing
    }
}
