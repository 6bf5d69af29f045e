/*
 * Keeps a reference to the latest Cast session seen by the session manager. The constructor
 * registers the tracker for CastSession callbacks and sets currentSession from the manager's
 * current Cast session. Every callback, including the end and failure callbacks, then overwrites
 * currentSession with the session passed in. The tracker stays registered until
 * removeSessionListener is called.
 */
package com.evtetec.media.player.chromecast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener

class CastSessionTracker internal constructor(castContext: CastContext) :
    SessionManagerListener<CastSession> {

    private val sessionManager: SessionManager

    internal var currentSession: CastSession? = null
        private set

    init {
        sessionManager = castContext.sessionManager
        // The tracker is registered before the current session is read, so any change after that
        // read still arrives through a callback.
        sessionManager.addSessionManagerListener(this, CastSession::class.java)
        currentSession = castContext.sessionManager
            .currentCastSession
    }

    fun removeSessionListener() {
        sessionManager.removeSessionManagerListener(this, CastSession::class.java)
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        currentSession = session
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        currentSession = session
    }

    /**
     * The ended session is stored and not cleared, so currentSession is not null after an end.
     */
    override fun onSessionEnded(session: CastSession, error: Int) {
        currentSession = session
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        currentSession = session
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        currentSession = session
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        currentSession = session
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        currentSession = session
    }

    override fun onSessionEnding(session: CastSession) {
        currentSession = session
    }

    override fun onSessionStarting(session: CastSession) {
        currentSession = session
    }
}
