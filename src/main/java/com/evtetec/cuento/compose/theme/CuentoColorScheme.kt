/*
 * Holds the theme's colors as observable Compose state, so changing one entry recomposes only the
 * composables that read that entry. Each constructor argument seeds its own mutableStateOf-backed
 * property. copyFrom changes an existing instance in place, entry by entry, so anyone holding that
 * instance sees the new values. copy instead builds a separate instance with chosen entries
 * replaced and leaves the original untouched.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.AlertDialogColors
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.CircularProgressIndicatorColor
import com.evtetec.cuento.compose.theme.components.SnackbarColor
import com.evtetec.cuento.compose.theme.components.TooltipColors
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors
import com.evtetec.cuento.compose.theme.defaults.ColorPalette
import com.evtetec.cuento.compose.theme.view.CuentoErrorViewColor

/**
 * circularProgressIndicator defaults to the brand passed here paired with the palette's deep gray;
 * that default is computed once, so later brand changes do not update it.
 */
class CuentoColorScheme(
    brand: Color,
    brandSecondary: Color,
    primaryText: Color,
    ripple: RippleStyle,

    // Button
    button: ButtonColors2,
    transitionButton: TransitionButtonColors,
    alertDialog: AlertDialogColors,
    cardView: CardColor,
    errorView: CuentoErrorViewColor,

    circularProgressIndicator: CircularProgressIndicatorColor =
        CircularProgressIndicatorColor(brand, ColorPalette.grayDeep),
    tooltip: TooltipColors,
    snackbar: SnackbarColor
) {

    /**
     * Reads during composition subscribe to this state, and assignments invalidate those readers;
     * under the default structural equality policy, assigning an equal value invalidates nothing.
     */
    var brand by mutableStateOf(brand)
    var brandSecondary by mutableStateOf(brandSecondary)
    var primaryText by mutableStateOf(primaryText)
    var ripple by mutableStateOf(ripple)

    // Button
    var button by mutableStateOf(button)

    var transitionButton by mutableStateOf(transitionButton)

    var alertDialog by mutableStateOf(alertDialog)

    var cardView by mutableStateOf(cardView)

    var circularProgressIndicator by mutableStateOf(circularProgressIndicator)

    var errorView by mutableStateOf(errorView)

    var tooltip by mutableStateOf(tooltip)

    var snackbar by mutableStateOf(snackbar)

    /**
     * Each assignment is a separate state write on this same object, so only entries whose values
     * differ cause their readers to recompose.
     */
    fun copyFrom(other: CuentoColorScheme) {
        this.brand = other.brand
        this.brandSecondary = other.brandSecondary
        this.primaryText = other.primaryText
        this.ripple = other.ripple
        this.button = other.button
        this.transitionButton = other.transitionButton
        this.alertDialog = other.alertDialog
        this.cardView = other.cardView
        this.errorView = other.errorView
        // Copied as-is rather than rebuilt from the new brand.
        this.circularProgressIndicator = other.circularProgressIndicator
        this.tooltip = other.tooltip
        this.snackbar = other.snackbar
    }

    /**
     * Defaults take this instance's values at call time, and circularProgressIndicator is passed
     * explicitly. So copy(brand = x) keeps every other entry, including a progress indicator that
     * still holds the old brand, and the result has its own independent state objects.
     */
    fun copy(
        brand: Color = this.brand,
        brandSecondary: Color = this.brandSecondary,
        primaryText: Color = this.primaryText,

        ripple: RippleStyle = this.ripple,

        // Button
        button: ButtonColors2 = this.button,
        transitionButton: TransitionButtonColors = this.transitionButton,
        alertDialog: AlertDialogColors = this.alertDialog,
        cardView: CardColor = this.cardView,
        errorView: CuentoErrorViewColor = this.errorView,
        circularProgressIndicator: CircularProgressIndicatorColor = this .circularProgressIndicator,
        tooltip: TooltipColors = this.tooltip,
        snackbar: SnackbarColor = this.snackbar

    ): CuentoColorScheme =
        CuentoColorScheme(
            brand = brand,
            brandSecondary = brandSecondary,
            primaryText = primaryText,
            ripple = ripple,
            button = button,
            transitionButton = transitionButton,
            alertDialog = alertDialog,
            cardView = cardView,
            errorView = errorView,
            circularProgressIndicator = circularProgressIndicator,
            tooltip = tooltip,
            snackbar = snackbar

        )

}
