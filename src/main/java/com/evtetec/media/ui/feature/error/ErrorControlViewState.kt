/*
 * Holds the error control's title, message, optional code and button text, with RetryAction as the
 * default button action.
 */
package com.evtetec.media.ui.feature.error

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.feature.core.actions.RetryAction

internal data class ErrorControlViewState(
    val buttonAction: Action2 = RetryAction,
    val title: String,
    val message: String,
    val code: String? = null,
    val buttonText: String,
)
