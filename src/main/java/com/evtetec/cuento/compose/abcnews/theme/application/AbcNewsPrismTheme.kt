/*
 * Supplies the shared CuentoStyle values for ABC News Prism screens, all derived from one
 * PrismTypography: a title text style, a flat card, a square bordered button, a small progress
 * spinner, an error view and a snackbar. Each style is built once, at construction, by a private
 * factory function. The class is abstract, so only a subclass can be instantiated.
 */
package com.evtetec.cuento.compose.abcnews.theme.application

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.CuentoStyle
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.CircularProgressIndicatorStyle
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.DpPaddingValues
import com.evtetec.cuento.compose.theme.components.ElevationStyle
import com.evtetec.cuento.compose.theme.components.SnackbarStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.cuento.compose.theme.view.CuentoErrorViewStyle

abstract class AbcNewsPrismTheme(prismTypography: PrismTypography) : CuentoStyle {
    /**
     * Must stay declared above the style properties. Kotlin runs property initializers top to
     * bottom, and the create functions read this field, which would still be null if it came after
     * them.
     */
    private val prismTypography: PrismTypography = prismTypography
    override val textStyle: TextStyle = prismTypography.titleLarge

    override val cardStyle = createContentPadding()
    override val button = createCardStyle()
    override val progressIndicator = CircularProgressIndicatorStyle(
        size = 24.dp,
        strokeWidth = 2.5.dp
    )
    override val errorView = createHeaderStyle()
    override val snackbarStyle = createTitleStyle()

    /**
     * Button uses one-line labelSmall text, a 1 dp border, 4 dp vertical and 16 dp horizontal
     * padding, and square corners.
     */
    private fun createCardStyle(): CuentoButtonStyle {
        return CuentoButtonStyle(
            textStyle = CuentoTextStyle(prismTypography.labelSmall, maxLines = 1),
            borderWidth = 1.dp,
            contentPadding = PaddingValues(vertical = 4.dp, horizontal = 16.dp),
            shape = ShapeDefaults.zeroCornerShape
        )
    }

    /**
     * Every elevation state is 0 dp, so the card does not lift when pressed, focused, hovered or
     * dragged.
     */
    private fun createContentPadding(): CardStyle {
        return CardStyle(
            shape = ShapeDefaults.mediumShape,
            cardElevation = ElevationStyle(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
                draggedElevation = 0.dp,
                disabledElevation = 0.dp
            )
        )
    }

    /**
     * Arguments are positional, so their order must follow the CuentoErrorViewStyle constructor.
     */
    private fun createHeaderStyle(): CuentoErrorViewStyle {
        return CuentoErrorViewStyle(
            CuentoTextStyle(prismTypography.overline),
            prismTypography.labelMedium,
            ShapeDefaults.smallShape,
            264.dp,
            48.dp,
            24.dp,
        )
    }

    private fun createTitleStyle(): SnackbarStyle {
        return SnackbarStyle(
            CuentoTextStyle(prismTypography.caption),
            CuentoTextStyle(prismTypography.labelSmall),
            DpPaddingValues(12.dp)
        )
    }
}
