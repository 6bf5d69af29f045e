package com.evtetec.media.controls

import io.reactivex.s
import io.reactivex.subjects.c
import io.reactivex.subjects.g

/**
 * The controller interface between UI and Player
 */
abstract class ControlEventSource : ControllerBase() {
    /**
     * Created lazily, once per instance, so every events() caller shares the same subject.
     */
    private val eventSubject by lazy { createEventSubject() }
    private fun createEventSubject(): c<PlayerControlEvent> = c.T1()
    protected fun getEventSubject(): g<PlayerControlEvent> = eventSubject

    /**
     * Open so subclasses can replace the stream they expose.
     */
    open fun events(): s<PlayerControlEvent> = getEventSubject().A0()
}
