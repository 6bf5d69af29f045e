/*
 * Wraps a caller's typed callback for setting inline newsletters. Each outcome first finishes the
 * tracker event, with the error code and a service-interaction label on failure. It then wraps the
 * raw data in SetInlineNewslettersCallbackData and passes it to the caller.
 */
package com.evtetec.id.android

import com.evtetec.id.android.tracker.TrackerEventKey

internal class SetInlineNewslettersCallback(
    private val oneId: OneID,
    private val trackerEventKey: TrackerEventKey,
    private val callback: OneIDCallback<SetInlineNewslettersCallbackData>
) : OneIDCallback<OneIDCallbackData> {
    override fun onFailure(data: OneIDCallbackData) {
        oneId.tracker.finishEvent(trackerEventKey, false, data.error?.code, "SERVICE_INTERACTION_ERROR")
        callback.onFailure(SetInlineNewslettersCallbackData(data))
    }

    override fun onSuccess(data: OneIDCallbackData) {
        oneId.tracker.finishEvent(trackerEventKey)
        callback.onSuccess(SetInlineNewslettersCallbackData(data))
    }
}
