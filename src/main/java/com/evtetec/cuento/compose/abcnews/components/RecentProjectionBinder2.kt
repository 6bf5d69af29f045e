/*
 * Compose helpers for a section card: a grid that splits indexed cells into equal-width rows, a
 * footer text button that turns the section's first inline action into a click, and a modifier
 * that paints a blurred gray band behind the bottom edge of its content. The footer's click passes
 * the action string through electionWidgetUri, which appends the section id as a query parameter
 * before the action goes to the caller's handler.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.graphics.BlurMaskFilter
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.components.defaultButtonStyle
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.InteractiveColor
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.prism.card.ComponentAction

/**
 * Lays out [itemCount] cells in rows of [columns] equally wide cells; the last row is padded with empty cells.
 */
@Composable
fun Grid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @Composable (index: Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // Rounds the row count up: 7 items in 3 columns gives 7 / 3 = 2, and the remainder 1 adds
        // a third row. With 0 items no rows are drawn, and columns must not be 0, since the
        // division would throw.
        var rows = itemCount / columns
        if (itemCount.mod(columns) > 0) {
            rows++
        }
        for (rowIndex in 0 until rows) {
            // In a 3-column grid, row 2 starts at index 6.
            val firstIndex = rowIndex * columns
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top
            ) {
                for (columnIndex in 0 until columns) {
                    val itemIndex = firstIndex + columnIndex
                    // Boxes are emitted even past itemCount so each cell still takes one weight
                    // share, keeping the last row's cells as wide as those above.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f), // Ensure each column takes equal width
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (itemIndex < itemCount) {
                            content(itemIndex)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Footer button built from the section's first inline action; shown only when that action has a title.
 */
@Composable
fun RecentProjectionsFooter(
    groupCardSection: GroupCardSection2,
    actionHandler: (ComponentAction.Action) -> Unit
) {
    val theme = AbcNewsThemeAccessor
    val footerStyle = theme.style.recentProjection
    val footerColors = theme.colorScheme.recentProjection
    // Both actions and inline may be null and the list may be empty. Only the first inline action
    // is used, and any others are ignored.
    val inlineAction = groupCardSection.actions?.inline?.firstOrNull()
    val title = inlineAction?.title
    // The footer draws nothing unless both the action and its title exist.
    if (inlineAction != null && title != null) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val buttonContent = ButtonContent.TextContent(StyledText(title, footerStyle.footerText.textStyle))
            // A transparent container leaves only the themed text color visible.
            val buttonColors = ButtonColors2(
                container = InteractiveColor(Color.Transparent),
                content = InteractiveColor(footerColors.footerTextButton)
            )
            val buttonStyle = defaultButtonStyle().copy(
                textStyle = footerStyle.footerText,
                shape = ButtonDefaults.textShape
            )
            CuentoButton(
                buttonType = buttonContent,
                style = buttonStyle,
                buttonColors = buttonColors,
                onClick = {
                    actionHandler(
                        ComponentAction.Action(
                            title,
                            inlineAction.action.electionWidgetUri(groupCardSection.id)
                        )
                    )
                }
            )
        }
    }
}

/**
 * drawBehind paints before the content, so the band sits underneath it. size serves as both the
 * blur radius and the band height.
 */
internal fun Modifier.blurBehind(size: Dp = 1.dp): Modifier {
    return then(
        Modifier.drawBehind {
            drawBottomBlur(size)
        }
    )
}

// Draws a blurred gray band along the bottom edge, as tall as the blur radius.
private fun DrawScope.drawBottomBlur(radius: Dp) {
    val canvas = drawContext.canvas
    val radiusPx = radius.toPx()
    val paint = Paint().apply {
        // The blur mask filter is set on the underlying Android paint, so the blur comes from the
        // platform BlurMaskFilter.
        asFrameworkPaint().apply {
            maskFilter = BlurMaskFilter(radiusPx, BlurMaskFilter.Blur.NORMAL)
            color = Color.Gray.toArgb()
        }
    }

    // The rectangle covers the bottom radiusPx of the bounds, for example 3 px for 1.dp at density
    // 3. NORMAL blur softens it both inside and outside that edge.
    canvas.drawRect(0f, size.height - radiusPx, size.width, size.height, paint)
}

/**
 * Existing query parameters are kept, and the id is encoded when it is appended.
 */
internal fun String.electionWidgetUri(id: String): Uri = Uri.parse(this).buildUpon()
.appendQueryParameter("component_id", id)
.build()
