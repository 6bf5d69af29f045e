package com.evtetec.identity.oneid

import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.OneIDStateCallback
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

/**
 * Helper class used to convert OneId SDK state changes into RX events.  Acts as a pass throught to a subject which
 * obtains state callbacks from the OneId Kit.
 */
class OneIdStateObserver(
) : OneIDStateCallback {
    /**
     * Serialized so that state callbacks are delivered through one ordered path.
     */
    private val stateSubject = ReplaySubject.create<OneIDState>().toSerialized()

    override fun stateChange(state: OneIDState) = stateSubject.onNext(state)

    fun observeStates() : Observable<OneIDState> {
        // Hidden so callers cannot push states into the subject.
        return stateSubject.hide()
    }
}
