/*
 * Holds one lazily created PublishSubject per controller. Subclasses push control events into it,
 * and callers subscribe through events().
 */
package com.evtetec.media.controls

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The controller interface between UI and Player
 */
abstract class ControlEventSource : ControllerBase() {
    protected val eventSubject by lazy { createEventSubject() }
    private fun createEventSubject(): PublishSubject<PlayerControlEvent> = PublishSubject.create()
    @JvmName("currentEventSubject") protected fun getEventSubject(): Subject<PlayerControlEvent> = eventSubject

    /**
     * hide() keeps subscribers from casting back to the subject and emitting events themselves.
     */
    open fun events(): Observable<PlayerControlEvent> = getEventSubject().hide()
}
