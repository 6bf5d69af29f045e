/*
 * Adapts Session.ResultCallback to two lambdas: onSuccess runs success, and onFailure passes its
 * OneIDError on to failure.
 */
package com.evtetec.id.android

internal class EnsureGuestHasEmailCallback(
    private val success: () -> Unit,
    private val failure: (OneIDError) -> Unit
) : Session.ResultCallback {
    override fun onFailure(error: OneIDError) {
        failure(error)
    }

    override fun onSuccess() {
        success()
    }
}
