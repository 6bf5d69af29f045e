/*
 * Turns Cast session connection failures into localized messages. register gives a callback to the
 * session listener and then adds that listener to the Cast session manager. Each reported event is
 * formatted with a string resource and its error code and passed to onErrorMessage.
 */
package com.evtetec.media.player.chromecast

import android.content.Context
import com.evtetec.media.player.chromecast.model.ConnectionEvent
import com.google.android.gms.cast.framework.CastContext

class CastErrorHandler(
    private val context: Context,
    private val sessionErrorDelegate: CastSessionListener,
    private val onErrorMessage: (String) -> Unit
) {

    private fun showCastError(castError: ConnectionEvent) {
        onErrorMessage(
            when (castError) {
                is ConnectionEvent.Event.Disconnect -> {
                    // The raw status code is passed as the format argument of the resource string.
                    context.getString(ChromecastPlayerIds.castErrorDisconnectedId, castError.error)
                }
                is ConnectionEvent.Event.Connect -> {
                    context.getString(ChromecastPlayerIds.castErrorConnectFailedId, castError.error)
                }
            }
        )
    }

    fun register(castContext: CastContext) {

        // The callback is set before the listener is added, so events from the first callbacks
        // already reach showCastError.
        sessionErrorDelegate.setListener {
            showCastError(it)
        }

        castContext.sessionManager
            .addSessionManagerListener(sessionErrorDelegate)
    }
}
