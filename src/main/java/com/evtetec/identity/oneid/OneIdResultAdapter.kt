package com.evtetec.identity.oneid

import com.evtetec.id.android.OneIDCallback
import com.evtetec.id.android.OneIDCallbackData
import io.reactivex.subjects.SingleSubject
import io.reactivex.Single

/**
 * Helper class used to convert OneId SDK function calls into RX events.  Acts as a pass throught to a subject which
 * obtains callbacks from the OneId Kit. A cancellation by the user is delivered as a result, not as an error.
 */
class OneIdResultAdapter<T : OneIDCallbackData> : OneIDCallback<T> {
    private val subject = SingleSubject.create<T>()

    /**
     * Callers get a hidden view and cannot emit results themselves.
     */
    val results: Single<T> = subject.hide()

    override fun onSuccess(data: T) = subject.onSuccess(data)

    override fun onFailure(data: T) {
        // A user cancel reaches subscribers as a value, so they must check data.success; every
        // other failure becomes an error.
        if (!data.success && data.error?.code == "USER_CANCELLED")
            subject.onSuccess(data)
        else
            subject.onError(data.error.toOneIdException())
    }
}
