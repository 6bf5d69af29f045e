/*
 * Holds an information dialog's colors: container, title and message text, and the confirm and
 * dismiss buttons.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.ButtonColors2

data class InformationDialogColorScheme(
    val containerColor: Color,
    val titleTextColor: Color,
    val messageTextColor: Color,
    val confirmButtonColor: ButtonColors2,
    val dismissButtonColor: ButtonColors2
)
