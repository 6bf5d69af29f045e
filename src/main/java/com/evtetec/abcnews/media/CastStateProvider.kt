/*
 * Reports Cast connection status to the player from the Google Cast framework. observeConnection
 * turns cast-state callbacks into a Boolean stream: subscribing adds a listener, disposing removes
 * it through setCancellable, and onCastStateChanged decides what is emitted. The property getters
 * read CastContext.getSharedInstance() on each access and return null, or "" for sessionId, when
 * there is no shared instance or no current session.
 */
package com.evtetec.abcnews.media

import com.evtetec.media.player.creation.cast.CastState
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class CastStateProvider(
    private val castContext: Maybe<CastContext>
) : CastState {

    override fun observeConnection(): Observable<Boolean> {
        // If the injected Maybe completes empty, the stream emits a single false and completes.
        return castContext
            .flatMapObservable { it.toCastSession() }
            .defaultIfEmpty(false)
    }

    override fun isConnected(): Boolean {
        // Cast state 4 means connected
        return CastContext.getSharedInstance()
            ?.castState == 4
    }

    /**
     * Reads the shared instance rather than the injected Maybe, and is null when there is no
     * context or no current session, so callers see three states.
     */
    override val isCastAvailable: Boolean? get() {
        return CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.isConnected
    }

    override val sessionId: String get() {
        return CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.castDevice?.deviceId ?: ""
    }

    /**
     * True only when the remote client has a media session and also has loaded media info.
     */
    override val isSessionAllowed: Boolean? get() {
        return CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.remoteMediaClient?.let { it.hasMediaSession() && it.mediaInfo != null }
    }

    override val deviceName: String? get() {
        return CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.castDevice?.friendlyName
    }

    override val contentId: String? get() {
        return CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.contentId
    }

    private fun subscribeCastState(
        castContext: CastContext,
        emitter: ObservableEmitter<Boolean>
    ) {
        val castStateListener = CastStateListener { newState -> onCastStateChanged(emitter, newState) }
        castContext.addCastStateListener(castStateListener)
        // Tying removal to disposal means each subscription removes exactly the listener it added.
        emitter.setCancellable { unsubscribeCastState(castContext, castStateListener) }
    }

    private fun unsubscribeCastState(
        castContext: CastContext,
        castStateListener: CastStateListener
    ) {
        castContext.removeCastStateListener(castStateListener)
    }

    private fun onCastStateChanged(
        emitter: ObservableEmitter<Boolean>,
        newState: Int
    ) {
        // 4 is connected, 2 is not connected; other states emit nothing
        when (newState) {
            4 ->
                emitter.onNext(true)
            2 ->
                emitter.onNext(false)
        }
    }

    private fun CastContext.toCastSession(): Observable<Boolean> =
        Observable.create { emitter -> subscribeCastState(this, emitter) }
}
