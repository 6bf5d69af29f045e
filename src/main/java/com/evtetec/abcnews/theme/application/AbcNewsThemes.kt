/*
 * Builds the app's two typography styles and two CuentoColorScheme instances once, when the object
 * is first accessed. Each scheme is assembled inside with(AbcNewsColorPalette), so tokens are read
 * without qualification. Local values for brand, ripple, buttons, transition-button states,
 * dialog, card, error view, progress indicator, tooltip and snackbar are built first and then
 * handed to the CuentoColorScheme constructor, whose result is the block's value. The two schemes
 * share this layout and the DarkNavy brand, and differ in accent (Blue5 versus Green1) and in
 * which light and dark tokens fill surfaces and text.
 */
package com.evtetec.abcnews.theme.application

import androidx.compose.ui.graphics.Color
import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.abcnews.theme.AbcNewsDefaultTypography
import com.evtetec.abcnews.theme.AbcNewsTypography
import com.evtetec.cuento.compose.theme.CuentoColorScheme
import com.evtetec.cuento.compose.theme.RippleStyle
import com.evtetec.cuento.compose.theme.components.AlertDialogColors
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.CircularProgressIndicatorColor
import com.evtetec.cuento.compose.theme.components.InteractiveColor
import com.evtetec.cuento.compose.theme.components.SnackbarColor
import com.evtetec.cuento.compose.theme.components.TooltipColors
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors
import com.evtetec.cuento.compose.theme.components.TransitionState
import com.evtetec.cuento.compose.theme.view.CuentoErrorViewColor

object AbcNewsThemes {
    /**
     * CompactStyle wraps AbcNewsTypography and RegularStyle wraps AbcNewsDefaultTypography; each
     * is built once and the same instance is returned to every reader.
     */
    val CompactStyle = AbcNewsCompactTypographyStyle(AbcNewsTypography())
    val RegularStyle = AbcNewsRegularTypographyStyle(AbcNewsDefaultTypography())
    private val RegularStyleAlt = AbcNewsRegularTypographyStyle(AbcNewsDefaultTypography())

    /**
     * alternateTheme holds the value of the block's last expression, the CuentoColorScheme call,
     * and the locals before it exist only inside the block.
     */
    val alternateTheme = with(AbcNewsColorPalette) {
        val background = DarkNavy
        val focus = DarkNavy
        val backgroundRegular = WhiteAlpha80Alt
        val ripple = RippleStyle(WhiteAlpha20)
        val contentInteractive = InteractiveColor(DarkNavy)
        // The filled button gets Blue5 and Blue5 at alpha 0.15, about 38 of 255; the in-progress
        // transition state below reuses that tint as its background.
        val buttonFilled = InteractiveColor(Blue5, Blue5.copy(alpha = 0.15f))
        val buttonOutlined = InteractiveColor(Black, Gray3)
        val buttons = ButtonColors2(
            border = contentInteractive,
            container = buttonFilled,
            content = buttonOutlined,
            )

        // Selected and unselected swap the accent's role: selected puts a Black foreground on a
        // Blue5 background, while unselected draws a Blue5 foreground on Color.Transparent, and in
        // progress uses Gray3 on the 0.15-alpha tint.
        val stateSelected = TransitionState.SelectedState(BackgroundContentColor(foreground = Black, background = Blue5))
        val stateUnSelected = TransitionState.UnSelectedState(BackgroundContentColor(foreground = Blue5, background = Color.Transparent))
        val stateInProgress = TransitionState.InProgressState(BackgroundContentColor(foreground = Gray3, background = Blue5.copy(alpha = 0.15f)))
        val transitionButtons = TransitionButtonColors(borderColor = Blue5, unSelectedState = stateUnSelected, selectedState = stateSelected, inProgressState = stateInProgress)

        val alertDialog = AlertDialogColors(
            container = Gray4,
            primaryText = WhiteAlpha40,
            title = White
        )

        // Both schemes pass Color.Unspecified, Compose's marker for no color set, as the card
        // border.
        val card = CardColor(
            container = Gray10,
            containerDisabled = Gray4,
            border = Color.Unspecified
        )

        val error = CuentoErrorViewColor(
            title = White,
            body = Gray5
        )

        val progressIndicator = CircularProgressIndicatorColor(
            color = White,
            track = WhiteAlpha10
        )

        val tooltip = TooltipColors(
            containerColor = Black,
            contentColor = White,
            titleContentColor = White,
            actionContentColor = DarkNavy
        )

        val snackbarColor = SnackbarColor(
            background = Gray9,
            message = White,
            action = DarkNavy
        )

        // The locals are passed by name: background goes to brand, focus to brandSecondary,
        // backgroundRegular to primaryText and buttons to button.
        CuentoColorScheme(
            brand = background,
            brandSecondary = focus,
            primaryText = backgroundRegular,
            ripple = ripple,
            button = buttons,
            transitionButton = transitionButtons,
            alertDialog = alertDialog,
            cardView = card,
            errorView = error,
            circularProgressIndicator = progressIndicator,
            tooltip = tooltip,
            snackbar = snackbarColor
        )
    }


    /**
     * Built the same way as alternateTheme with the accent switched to Green1: selected puts White
     * on Green1, the outlined pair is White and Gray7, and the ripple uses Scrim20 in place of
     * WhiteAlpha20.
     */
    val defaultTheme = with(AbcNewsColorPalette) {
        val background = DarkNavy
        val focus = DarkNavy
        val backgroundRegular = Overlay90
        val ripple = RippleStyle(Scrim20)
        val contentInteractive = InteractiveColor(DarkNavy)
        val buttonFilled = InteractiveColor(Green1, Green1.copy(alpha = 0.15f))
        val buttonOutlined = InteractiveColor(White, Gray7)
        val buttons = ButtonColors2(
            border = contentInteractive,
            container = buttonFilled,
            content = buttonOutlined,
        )

        val stateSelected = TransitionState.SelectedState(BackgroundContentColor(foreground = White, background = Green1))
        val stateUnSelected = TransitionState.UnSelectedState(BackgroundContentColor(foreground = Green1, background = Color.Transparent))
        val stateInProgress = TransitionState.InProgressState(BackgroundContentColor(foreground = Gray7, background = Green1.copy(alpha = 0.15f)))
        val transitionButtons = TransitionButtonColors(borderColor = Green1, unSelectedState = stateUnSelected, selectedState = stateSelected, inProgressState = stateInProgress)


        val alertDialog = AlertDialogColors(
            container = Gray1,
            primaryText = Shadow75Alt,
            title = Scrim20
        )

        val card = CardColor(
            container = White,
            containerDisabled = Gray8,
            border = Color.Unspecified
        )

        val error = CuentoErrorViewColor(
            title = Black,
            body = Gray8
        )

        // The track is Scrim35, a translucent black, where the alternate scheme uses WhiteAlpha10.
        val progressIndicator = CircularProgressIndicatorColor(
            color = Black,
            track = Scrim35
        )

        // Content and title both use Overlay90 on a White container, and the action is DarkNavy as
        // in the alternate scheme.
        val tooltip = TooltipColors(
            containerColor = White,
            contentColor = Overlay90,
            titleContentColor = Overlay90,
            actionContentColor = DarkNavy,
            )

        val snackbarColor = SnackbarColor(
            background = Gray8,
            message = White,
            action = DarkNavy
        )

        CuentoColorScheme(
            brand = background,
            brandSecondary = focus,
            primaryText = backgroundRegular,
            ripple = ripple,
            button = buttons,
            transitionButton = transitionButtons,
            alertDialog = alertDialog,
            cardView = card,
            errorView = error,
            circularProgressIndicator = progressIndicator,
            tooltip = tooltip,
            snackbar = snackbarColor
        )
    }


}
