package com.evtetec.prism.cards.compose.ui.components.practical

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.evtetec.practical.colorOrUnspecified
import com.evtetec.practical.icon.IconConfiguration

/**
 * Renders an icon based on the provided IconConfiguration.
 *
 * This composable function is responsible for rendering an icon based on the given configuration.
 * It retrieves the resource ID and renders the icon using the `Icon` composable; nothing is rendered when no resource ID is set.
 *
 * @param modifier The modifier to be applied to the icon view.
 * @param iconConfiguration The configuration containing the necessary information to render the icon.
 * @param source A MutableInteractionSource that you can use to observe the events emitted by this action.
 */
@Composable
public fun RenderIcon(
    iconConfiguration: IconConfiguration,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // A missing resource ID returns before the container is built, so the click handler and the
    // root test tag are left out as well.
    val resId = iconConfiguration.content.iconResId ?: return

    // The root view's test tag goes on the container and the content test tag goes on the icon, so
    // tests can target either one.
    RenderViewContainer(
        viewConfiguration = iconConfiguration.rootView,
        modifier = modifier.testTag(iconConfiguration.rootView.accessibility.testTag),
        onClick = onClick,
        interactionSource = source,
    ) {
        // With no colorSource, the tint follows LocalContentColor from the enclosing composition.
        val backgroundColor = iconConfiguration.content.iconTint?.let {
            colorOrUnspecified(it)
        } ?: LocalContentColor.current
        Icon(
            painter = painterResource(id = resId),
            contentDescription = iconConfiguration.accessibility.accessibilityText,
            modifier = Modifier.testTag(iconConfiguration.accessibility.testTag),
            tint = backgroundColor,
        )
    }
}
