package com.evtetec.media.ui.feature.error

import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.feature.core.actions.RetryAction

/**
 * buttonAction defaults to RetryAction, so the button retries unless another action is given.
 */
internal data class ErrorControlViewState(
    val buttonAction: PlayerAction = RetryAction,
    val title: String,
    val message: String,
    val code: String? = null,
    val buttonText: String,
)
