/*
 * Action carrying the string resource id of a message to show.
 */
package com.evtetec.media.ui.feature.core.actions

import androidx.annotation.StringRes
import com.evtetec.media.ui.buildingblocks.actions.Action2

data class ShowToastPlayerAction(
    @StringRes
    val message: Int
) : Action2
