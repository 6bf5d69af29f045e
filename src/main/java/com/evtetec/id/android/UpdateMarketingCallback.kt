/*
 * Relays marketing update results to a callback held only through a WeakReference, so the caller
 * can be garbage-collected meanwhile. Each outcome first resolves the reference through oneId. If
 * that yields null, nothing more happens here. Otherwise the tracker event is finished, with the
 * error code on failure, and the callback runs.
 */
package com.evtetec.id.android

import com.evtetec.id.android.tracker.TrackerEventKey

import java.lang.ref.WeakReference

internal class UpdateMarketingCallback(
    private val oneId: OneID,
    private val callbackWeakReference: WeakReference<OneIDCallback<OneIDCallbackData>>,
    private val trackerEventKey: TrackerEventKey
) : OneIDCallback<OneIDCallbackData> {
    override fun onSuccess(data: OneIDCallbackData) {
        oneId.resolveCallbackWeakReference<OneIDCallbackData>(callbackWeakReference, trackerEventKey)?.let {
            oneId.tracker.finishEvent(trackerEventKey, false)
            it.onSuccess(data)
        }
    }

    override fun onFailure(data: OneIDCallbackData) {
        oneId.resolveCallbackWeakReference<OneIDCallbackData>(callbackWeakReference, trackerEventKey)?.let {
            oneId.tracker.finishEvent(trackerEventKey, false, data.error?.code, "SERVICE_INTERACTION_ERROR")
            it.onFailure(data)
        }
    }
}
