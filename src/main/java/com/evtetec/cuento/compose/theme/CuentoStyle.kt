/*
 * Declares the non-color theme values: styles for the error view, button, snackbar, card and
 * progress indicator, plus a text style.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.ui.text.TextStyle
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.CircularProgressIndicatorStyle
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle
import com.evtetec.cuento.compose.theme.components.SnackbarStyle
import com.evtetec.cuento.compose.theme.view.CuentoErrorViewStyle

/**
 * Only getters are declared, so an implementation may return fixed or computed values.
 */
interface CuentoStyle {

    val errorView: CuentoErrorViewStyle

    val button: CuentoButtonStyle

    val snackbarStyle: SnackbarStyle

    val cardStyle: CardStyle

    val progressIndicator: CircularProgressIndicatorStyle

    val textStyle: TextStyle
}
