package com.evtetec.media.player.chromecast

import com.google.android.gms.cast.framework.b as CastContext
import com.google.android.gms.cast.framework.e as CastSession
import com.google.android.gms.cast.framework.t as SessionManager
import com.google.android.gms.cast.framework.u as SessionManagerListener

/**
 * Registers itself with the session manager on construction; removeSessionListener stops tracking.
 */
class CastSessionTracker internal constructor(castContext: CastContext) :
    SessionManagerListener<CastSession> {

    private val sessionManager: SessionManager

    internal var currentSession: CastSession? = null
        private set

    init {
        sessionManager = castContext.e()
        sessionManager.b(this, CastSession::class.java)
        // Seeds the value, possibly null, from the session manager, so it is set before any
        // callback fires.
        currentSession = castContext.e()
            .d()
    }

    fun removeSessionListener() {
        sessionManager.f(this, CastSession::class.java)
    }

    /**
     * Every callback, including end and failure ones, stores the session. currentSession is
     * therefore the last session reported, not necessarily a connected one.
     */
    override fun a(session: CastSession, reason: Int) {
        currentSession = session
    }

    override fun b(session: CastSession, sessionId: String) {
        currentSession = session
    }

    override fun c(session: CastSession, error: Int) {
        currentSession = session
    }

    override fun d(session: CastSession, error: Int) {
        currentSession = session
    }

    override fun k(session: CastSession, sessionId: String) {
        currentSession = session
    }

    override fun m(session: CastSession, wasSuspended: Boolean) {
        currentSession = session
    }

    override fun n(session: CastSession, error: Int) {
        currentSession = session
    }

    override fun o(session: CastSession) {
        currentSession = session
    }

    override fun f(session: CastSession) {
        currentSession = session
    }
}
