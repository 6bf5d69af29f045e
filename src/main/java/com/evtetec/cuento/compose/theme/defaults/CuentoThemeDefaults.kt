/*
 * Assembles the default typography and the light and dark CuentoColorScheme instances from
 * ColorPalette, ComposeStyleDefaults and Compose's named Color constants. Both schemes fill the
 * same fields in the same order, so a new CuentoColorScheme field without a default must be set in
 * each. Every value is built once, when the object is first accessed, and the first read of
 * ColorPalette inside them initialises that object as well.
 */
package com.evtetec.cuento.compose.theme.defaults

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.CuentoColorScheme
import com.evtetec.cuento.compose.theme.DefaultCuentoApplicationStyle
import com.evtetec.cuento.compose.theme.RippleStyle
import com.evtetec.cuento.compose.theme.components.AlertDialogColors
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.InteractiveColor
import com.evtetec.cuento.compose.theme.components.SnackbarColor
import com.evtetec.cuento.compose.theme.components.TooltipColors
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors
import com.evtetec.cuento.compose.theme.components.TransitionState
import com.evtetec.cuento.compose.theme.view.CuentoErrorViewColor

object CuentoThemeDefaults {

    /**
     * Each of the three typography values constructs its own DefaultCuentoApplicationStyle from a
     * fresh ComposeStyleDefaults with identical arguments, so they are distinct instances rather
     * than one shared object.
     */
    val typography = DefaultCuentoApplicationStyle(
        prismTypography = ComposeStyleDefaults()
    )

    val typographyAlt = DefaultCuentoApplicationStyle(
        prismTypography = ComposeStyleDefaults()
    )

    val typographyWide = DefaultCuentoApplicationStyle(
        prismTypography = ComposeStyleDefaults()
    )

    /**
     * In the light scheme, primaryText is black at alpha 0xdd (221 of 255, about 87%) and ripple
     * is black at about 10%. The transition button is white with blueGrayDark text when
     * unselected, black when selected and grayDeep while in progress. Color.Unspecified marks
     * fields given no colour here, leaving the choice to whatever component reads them.
     */
    val lightTheme = CuentoColorScheme(
        brand = Color.Blue,
        brandSecondary = Color.Cyan,
        primaryText = ColorPalette.scrimDeepest,
        ripple = RippleStyle(ColorPalette.overlayLight),
        button = ButtonColors2(
            container = InteractiveColor(Color.Unspecified),
            content = InteractiveColor(ColorPalette.black),
        ),
        transitionButton = TransitionButtonColors(
            borderColor = Color.Transparent,
            unSelectedState = TransitionState.UnSelectedState(
                BackgroundContentColor(
                    background = ColorPalette.white,
                    foreground = ColorPalette.blueGrayDark,
                ),
            ),
            selectedState = TransitionState.SelectedState(
                BackgroundContentColor(
                    background = ColorPalette.black,
                    foreground = Color.Unspecified
                ),
            ),
            inProgressState = TransitionState.InProgressState(
                BackgroundContentColor(
                background = ColorPalette.grayDeep,
                foreground = Color.Unspecified
            ),
            ),
        ),
        alertDialog = AlertDialogColors(
            container = ColorPalette.grayLightest,
            title = ColorPalette.scrimStronger,
            primaryText = ColorPalette.black
        ),
        cardView = CardColor(
            border = ColorPalette.grayMid,
            container = ColorPalette.grayLightest,
            containerDisabled = Color.Unspecified,
        ),
        errorView = CuentoErrorViewColor(
            title = ColorPalette.black,
            body = ColorPalette.grayDeepest
        ),
        tooltip = TooltipColors(
            containerColor = ColorPalette.white,
            contentColor = ColorPalette.black,
            titleContentColor = ColorPalette.black,
            actionContentColor = Color.Blue,
        ),
        snackbar = SnackbarColor(
            background = ColorPalette.grayInk,
            message = ColorPalette.white,
            action = Color.Blue,
        ),
    )

    /**
     * The dark scheme keeps the light scheme's brand colours, unselected transition state, card
     * colours and snackbar. It switches primaryText to white at alpha 0xdd, ripple to white at
     * 0x33 (51 of 255, about 20%) and button content to white, and uses a white selected and
     * grayMid in-progress transition background, a grayDark dialog and a black tooltip with white
     * content.
     */
    val darkTheme = CuentoColorScheme(
        brand = Color.Blue,
        brandSecondary = Color.Cyan,
        primaryText = ColorPalette.whiteOutline,
        ripple = RippleStyle(ColorPalette.whiteMuted),
        button = ButtonColors2(
            container = InteractiveColor(Color.Unspecified),
            content = InteractiveColor(ColorPalette.white),
        ),
        transitionButton = TransitionButtonColors(
            borderColor = Color.Transparent,
            unSelectedState = TransitionState.UnSelectedState(
                BackgroundContentColor(
                    background = ColorPalette.white,
                    foreground = ColorPalette.blueGrayDark,
                ),
            ),
            selectedState = TransitionState.SelectedState(
                BackgroundContentColor(
                    background = ColorPalette.white,
                    foreground = Color.Unspecified
                ),
            ),
            inProgressState = TransitionState.InProgressState(
                BackgroundContentColor(
                    background = ColorPalette.grayMid,
                    foreground = Color.Unspecified
                ),
            ),
        ),
        alertDialog = AlertDialogColors(
            container = ColorPalette.grayDark,
            title = ColorPalette.whiteHalf,
            primaryText = ColorPalette.white
        ),
        cardView = CardColor(
            border = ColorPalette.grayMid,
            container = ColorPalette.grayLightest,
            containerDisabled = Color.Unspecified,
        ),
        errorView = CuentoErrorViewColor(
            title = ColorPalette.white,
            body = ColorPalette.grayMid
        ),
        tooltip = TooltipColors(
            containerColor = ColorPalette.black,
            contentColor = ColorPalette.white,
            titleContentColor = ColorPalette.white,
            actionContentColor = Color.Blue,
        ),
        snackbar = SnackbarColor(
            background = ColorPalette.grayInk,
            message = ColorPalette.white,
            action = Color.Blue,
        ),
    )
}
