package com.evtetec.cuento.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.ElevationStyle

/**
 *  [Card] component for the Cuento design system
 *  @param modifier The [Modifier] to be applied to this card.
 *  @param style The [CardStyle] that is used for a given card.
 *  @param colors The set of [CardColor] that is used for a given card.
 *  @param enabled This controls the enabled state of the [content] - when `false`, this component
 *  will not respond to user input, and it will appear visually disabled and disabled to
 *  accessibility services. Only applies when [onClick] is set.
 *  @param onClick a lambda to be invoked when this card is clicked.
 *  @param content The content to be displayed inside this card.
 */
@Composable
public fun CuentoCard(
  modifier: Modifier = Modifier,
  style: CardStyle = CuentoApplicationThemeAccessor.style.cardStyle,
  colors: CardColor = CuentoApplicationThemeAccessor.colorScheme.cardView,
  enabled: Boolean = true,
  onClick: (() -> Unit)? = null,
  content: @Composable ColumnScope.() -> Unit
) {
  // Built on every recomposition; only the clickable branch uses this value.
  val cardBackgroundColors = colors.toCardBackgroundColor()
  val materialElevation = style.cardElevation.toMaterialElevation()
  // Keyed on border width and color, so a new BorderStroke is built only when one of them changes.
  val border = remember(style.borderSize, colors.border) {
    BorderStroke(
      style.borderSize,
      SolidColor(colors.border)
    )
  }
  // A null onClick selects the non-clickable Card, which takes no enabled flag, so enabled has no
  // effect there.
  onClick?.let {
    Card(
      enabled = enabled,
      onClick = it,
      modifier = modifier,
      shape = style.shape,
      colors = cardBackgroundColors,
      elevation = materialElevation,
      border = border,
      content = content
    )
  } ?: Card(
    modifier = modifier,
    shape = style.shape,
    colors = colors.toCardBackgroundColor(),
    elevation = style.cardElevation.toMaterialElevation(),
    border = BorderStroke(
      style.borderSize,
      SolidColor(colors.border)
    ),
    content = content
  )
}

@Composable
fun CardColor.toCardBackgroundColor(): CardColors {
  // Content color always comes from the theme's onSurface, not from CardColor. Disabled content is
  // that same color at 15% alpha.
  val onSurfaceColor = CuentoApplicationThemeAccessor.colorScheme.primaryText
  return CardDefaults.cardColors(
    containerColor = container,
    contentColor = onSurfaceColor,
    disabledContainerColor = containerDisabled,
    disabledContentColor = onSurfaceColor.copy(alpha = .15f)
  )
}

/**
 * Maps each ElevationStyle state one-to-one onto the Material card elevation for that state.
 */
@Composable
private fun ElevationStyle.toMaterialElevation() = CardDefaults.cardElevation(
  defaultElevation = defaultElevation,
  pressedElevation = pressedElevation,
  focusedElevation = focusedElevation,
  hoveredElevation = hoveredElevation,
  draggedElevation = draggedElevation,
  disabledElevation = disabledElevation
)
