/*
 * Renders a badge made of an icon and a text label inside a container built from the
 * configuration's root view. The public composable reads the icon placement once and uses it to
 * choose a vertical or horizontal layout and the order of the two children. One interaction source
 * is passed both to the container and to the icon, and the click handler goes only to the icon.
 * The private helpers center their children, tag them for UI tests, and forward the icon and label
 * to the shared renderers.
 */
package com.evtetec.prism.cards.compose.ui.components.practical

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.practical.Alignment2
import com.evtetec.practical.defaults.BadgeConfiguration
import com.evtetec.practical.icon.IconConfiguration
import com.evtetec.practical.label.LabelConfiguration

/**
 * The default source is remembered, so the same instance survives recomposition unless a caller
 * supplies its own.
 */
@Composable
fun RenderBadgeComponents(
    badgeConfiguration: BadgeConfiguration,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    RenderViewContainer(
        badgeConfiguration.rootView,
        modifier,
        source,
    ) {
        // Both the layout choice and the child order depend on this value, so it is read once and
        // reused.
        val alignment = badgeConfiguration.content.iconPlacement
        // The icon comes first unless the alignment puts it after the label (BOTTOM, RIGHT).
        when (alignment) {
            // Vertical placements stack the children in a column; for example, TOP puts the icon
            // above the title.
            Alignment2.TOP, Alignment2.BOTTOM -> {
                BadgeColumn {
                    if (alignment == Alignment2.TOP) {
                        BadgeIcon(
                            badgeConfiguration.content.icon,
                            source,
                            onClick,
                        )
                        BadgeTitle(badgeConfiguration.content.text)
                    } else {
                        BadgeTitle(badgeConfiguration.content.text)
                        BadgeIcon(
                            badgeConfiguration.content.icon,
                            source,
                            onClick,
                        )
                    }
                }
            }

            // CENTER is treated like LEFT: the children go in a row with the icon before the
            // title.
            Alignment2.LEFT, Alignment2.RIGHT, Alignment2.CENTER -> {
                BadgeRow {
                    if (alignment == Alignment2.RIGHT) {
                        BadgeTitle(badgeConfiguration.content.text)
                        BadgeIcon(
                            badgeConfiguration.content.icon,
                            source,
                            onClick,
                        )
                    } else {
                        BadgeIcon(
                            badgeConfiguration.content.icon,
                            source,
                            onClick,
                        )
                        BadgeTitle(badgeConfiguration.content.text)
                    }
                }
            }
        }
    }
}

@Composable
private fun BadgeColumn(content: @Composable () -> Unit) {
    // The test tag lets UI tests find the vertical layout; the horizontal one uses a different
    // tag.
    Column(
        modifier = Modifier.testTag("badgeColumn"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

/**
 * Only the icon receives the click handler, so tapping the title does not call onClick.
 */
@Composable
private fun BadgeIcon(
    icon: IconConfiguration,
    source: MutableInteractionSource,
    onClick: (() -> Unit)? = null,
) {
    RenderIcon(
        icon,
        onClick = onClick,
        source = source,
    )
}

@Composable
private fun BadgeRow(content: @Composable () -> Unit) {
    Row(
        modifier = Modifier.testTag("badgeRow"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
private fun BadgeTitle(label: LabelConfiguration) {
    // The label is drawn as plain text without any click handling.
    RenderText(labelConfiguration = label)
}
