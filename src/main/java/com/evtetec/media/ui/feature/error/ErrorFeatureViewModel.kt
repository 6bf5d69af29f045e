/*
 * Converts player error events into error control state for the parent view model. onEvent first
 * lets the base class handle every event, then passes only PlayerError events on to handleFailure.
 * A FAILURE severity builds an ErrorControlViewState from resource texts and the exception, logs
 * it as an error and applies an ErrorStateModifier to the parent. Any other severity is only
 * logged as a warning and leaves the view state unchanged.
 */
package com.evtetec.media.ui.feature.error

import com.evtetec.media.ui.buildingblocks.actions.Action2
import android.content.res.Resources
import android.util.Log
import com.evtetec.media.common.error.Severity
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel

/** Turns player error events into the error control state. */
internal open class ErrorFeatureViewModel(
    resources: Resources,
) : BaseFeatureViewModel() {

    /**
     * Resource strings are read once at construction and reused for every error this instance
     * shows.
     */
    private val titleText: String = resources.getString(ErrorResourceIds.errorHeaderId)
    private val messageText: String =
        resources.getString(ErrorResourceIds.errorMessageId)
    private val buttonText: String = resources.getString(ErrorResourceIds.errorButtonTextId)

    override fun onEvent(event: Action2) {
        super.onEvent(event)
        if (event is PlayerActions.PlayerError) {
            handleFailure(event)
        }
    }

    private fun handleFailure(event: PlayerActions.PlayerError) {
        if (event.mediaException.severity == Severity.FAILURE) {
            // The message prefers the cause's message; if the exception has no cause, or the cause
            // has no message, the default resource message is used instead. A null instrumentation
            // code stays null in the state.
            val errorControlViewState =
                ErrorControlViewState(
                    title = titleText,
                    message =
                        event
                            .mediaException
                            .cause
                            ?.message
                            ?: messageText,
                    code = event.mediaException.instrumentationCode,
                    buttonText = buttonText,
                )
            Log.e(TAG, "Error on player: " + event.mediaException.message, event.mediaException)
            // Applying a non-null state adds or replaces the error control entry in the player
            // view state's features.
            parent.applyModifier(ErrorStateModifier(errorControlViewState))
        } else {
            Log.w(TAG, event.mediaException.cause?.message, event.mediaException)
        }
    }
    companion object {
        private const val TAG = "PlayerErrorFeatureVM"
    }
}
