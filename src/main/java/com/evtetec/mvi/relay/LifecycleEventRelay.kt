/*
 * Turns AndroidX lifecycle callbacks into LifecycleEvent emissions, so code can consume lifecycle
 * changes as Rx streams. Once it is added as an observer to a Lifecycle, each callback emits its
 * matching singleton through one shared relay. That relay wraps a PublishSubject, so a subscriber
 * gets only the events emitted after it subscribes.
 */
package com.evtetec.mvi.relay

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

class LifecycleEventRelay : EventSource<LifecycleEvent>,
    DefaultLifecycleObserver {

    private val relay = EventRelay<LifecycleEvent>()

    override fun <T : LifecycleEvent> ofType(clazz: Class<T>): Observable<T> {
        return relay.ofType(clazz)
    }
    fun observe(): Observable<LifecycleEvent> {
        return relay.observe()
    }
    /**
     * This method is public, so callers may also push events that did not come from a lifecycle
     * callback.
     */
    fun <T : LifecycleEvent> emit(event: T) {
        return relay.emit(event)
    }
    override fun onPause(owner: LifecycleOwner) {
        emit(LifecycleEvent.Pause)
    }

    override fun onResume(owner: LifecycleOwner) {
        emit(LifecycleEvent.Resume)
    }

    override fun onStart(owner: LifecycleOwner) {
        emit(LifecycleEvent.Start)
    }

    override fun onStop(owner: LifecycleOwner) {
        emit(LifecycleEvent.Stop)
    }

    override fun onCreate(owner: LifecycleOwner) {
        emit(LifecycleEvent.Create)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        emit(LifecycleEvent.Destroy)
    }
}
