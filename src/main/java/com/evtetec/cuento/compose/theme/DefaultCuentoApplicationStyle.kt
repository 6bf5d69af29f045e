/*
 * Builds the default CuentoStyle from a PrismTypography. Each component style pairs a text style
 * taken from the typography with fixed sizes and with shapes from ShapeDefaults. The overriding
 * properties are computed once, in declaration order, when an instance is created, and the private
 * builders read only the constructor's typography. Because it is a data class, equals and hashCode
 * compare only the typography, since the built styles are body properties.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.CircularProgressIndicatorStyle
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.DpPaddingValues
import com.evtetec.cuento.compose.theme.components.SnackbarStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.cuento.compose.theme.view.CuentoErrorViewStyle

// Hardcoded styles that can be used as is or derive other styles off of, like the
// button style, which is a textStyle from typography and a shape from ShapeDefaults.
data class DefaultCuentoApplicationStyle(
    private val prismTypography: PrismTypography,
) : CuentoStyle {

    override val cardStyle: CardStyle = buildCardStyle()

    override val button: CuentoButtonStyle = buildButtonStyle()

    /**
     * Uses the indicator style's own defaults and takes nothing from the typography.
     */
    override val progressIndicator: CircularProgressIndicatorStyle = CircularProgressIndicatorStyle()

    override val errorView: CuentoErrorViewStyle = buildViewStyle()

    override val snackbarStyle: SnackbarStyle = buildOptionsStyle()

    override val textStyle: TextStyle = prismTypography.titleLarge

    /**
     * Button labels use the small label style and are held to one line, and a border width of 0 dp
     * draws no border.
     */
    private fun buildButtonStyle(): CuentoButtonStyle = CuentoButtonStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
            maxLines = 1,
        ),
        borderWidth = 0.dp,
        shape = ShapeDefaults.largeShape,
    )

    private fun buildCardStyle(): CardStyle = CardStyle(
        borderSize = 0.dp,
        shape = ShapeDefaults.smallShape,
    )

    /**
     * The retry button is at least 264 by 48 dp, has 24 dp of top padding and uses the zero-corner
     * shape.
     */
    private fun buildViewStyle(): CuentoErrorViewStyle = CuentoErrorViewStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.overline,
        ),
        body = prismTypography.labelMedium,
        retryButtonCornerShape = ShapeDefaults.zeroCornerShape,
        retryButtonMinWidth = 264.dp,
        retryButtonMinHeight = 48.dp,
        retryButtonPaddingTop = 24.dp,
    )

    /**
     * Message and action differ only in label size: medium for the message, small for the action.
     */
    private fun buildOptionsStyle(): SnackbarStyle = SnackbarStyle(
        message = CuentoTextStyle(textStyle = prismTypography.labelMedium),
        action = CuentoTextStyle(textStyle = prismTypography.labelSmall),
        padding = DpPaddingValues(10.dp),
    )
}
