/*
 * Completes a guest refresh. For either outcome it logs, clears the guest handler's transient
 * values, tells the delegate whether the token refresh succeeded or failed, and finishes the
 * tracker event. On failure it first appends the error code to that event.
 */
package com.evtetec.id.android

import com.evtetec.id.android.tracker.TrackerEventKey

internal class ReloadGuestRefreshCallback(
    private val oneId: OneID,
    private val trackerEventKey: TrackerEventKey
) : Session.ResultCallback {

    override fun onSuccess() {
        oneId.logger.d(OneID.TAG, "getGuest completed successfully")
        oneId.guestHandler.clearTransientValues()
        oneId.delegate()?.onTokenRefreshSuccess()
        oneId.tracker.finishEvent(trackerEventKey)
    }

    override fun onFailure(error: OneIDError) {
        oneId.logger.d(OneID.TAG, "getGuest failed")

        oneId.guestHandler.clearTransientValues()

        oneId.delegate()?.onTokenRefreshFailure()
        oneId.tracker.getEvent(trackerEventKey)?.appendCodes(error.code, "SERVICE_INTERACTION_ERROR", null)
        oneId.tracker.finishEvent(trackerEventKey)
    }
}
