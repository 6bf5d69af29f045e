/*
 * Draws a play button at the bottom-start corner of the enclosing Box. On the first tap it hides
 * itself and then runs the caller's click callback. The colors and minimum size come from the
 * theme's immersive video lead card style.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.defaultButtonStyle
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle
import com.evtetec.cuento.compose.theme.components.InteractiveColor

@Composable
fun BoxScope.AutoPlayOffPlayButton(
	horizontalPadding: Dp = 0.dp,
	verticalPadding: Dp = 0.dp,
	playButtonClick: () -> Unit,
	testTag: String,
) {
	// Visibility is remembered with no keys, so it survives recomposition but is reset to visible
	// when the composable leaves and re-enters composition.
	var isVisible by remember { mutableStateOf(true) }
	val style = AbcNewsThemeAccessor.style.immersiveVideoLeadCardStyle

	if (isVisible) {
		// The same theme value is used for the minimum width and height, which gives the button a
		// square minimum size. RoundedCornerShape(12) rounds its corners by 12 percent.
		CuentoButton(
			modifier = Modifier
				.padding(horizontal = horizontalPadding, vertical = verticalPadding)
				.align(Alignment.BottomStart)
				.defaultMinSize(
					minWidth = style.playButtonMinWidthHeight,
					minHeight = style.playButtonMinWidthHeight,
				).testTag(testTag),
			buttonType = ButtonContent.IconContent(ImageVector.vectorResource(AbcResources.ic_play)),
			style = CuentoButtonStyle(
				textStyle = defaultButtonStyle().textStyle,
				shape = RoundedCornerShape(12),
				contentPadding =
					PaddingValues(start = style.playButtonPadding, end = style.playButtonPadding),
			),
			buttonColors = ButtonColors2(
				container = InteractiveColor(
					enabled = AbcNewsThemeAccessor.colorScheme.video.playButtonBackGround,
				),
				content = InteractiveColor(
					enabled = Color.White,
				),
			),
			onClick = remember(playButtonClick) {
				{
					// The button exists only while isVisible is true, so this toggle always hides
					// it. It runs before the callback, and the lambda is remembered per
					// playButtonClick so a new callback is picked up.
					isVisible = !isVisible
					playButtonClick()
				}
			})
	}
}
