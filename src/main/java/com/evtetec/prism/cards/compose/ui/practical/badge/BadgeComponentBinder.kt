package com.evtetec.prism.cards.compose.ui.practical.badge

import android.net.Uri
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import com.evtetec.prism.card.Card2.AdCard.BadgeComponent2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.ui.components.practical.RenderBadgeComponents

/**
 * Binder for BadgeComponent rendering using Practical Badge component
 */
@Stable
internal class BadgeComponentBinder(
    private val badgeStyleProvider: BadgeStyleProvider,
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<BadgeComponent2> {
    
    @Composable
    override fun Render(componentData: ComponentData<BadgeComponent2>) {
        // Keyed on componentData, so recompositions with new data rebuild the action
        // and a click dispatches the current one.
        val clickAction = remember(componentData) { createClickAction(componentData) }
        // One source is shared by the style provider and the renderer, so press and hover state
        // reported by the badge can drive its style.
        val interactionSource = remember { MutableInteractionSource() }
        
        val badgeStyle = badgeStyleProvider.provideStyle(
            detail = componentData.detail,
            interactionSource = interactionSource
        )
        
        RenderBadgeComponents(
            badgeConfiguration = badgeStyle,
            onClick = clickAction,
            source = interactionSource
        )
    }

    /**
     * Creates a click action handler for badge tap interactions
     */
    private fun createClickAction(componentData: ComponentData<BadgeComponent2>): () -> Unit {
        return { dispatchClick(componentData) }
    }

    /**
     * Dispatches a click action to the action handler if tap action is configured
     */
    private fun dispatchClick(componentData: ComponentData<BadgeComponent2>) {
        // With no icon, tap or action, a click does nothing. The string goes to Uri.parse as is.
        componentData.detail.badge.actions?.tap?.action?.let { uri ->
            actionHandler.invoke(
                ComponentAction(
                    action = ComponentAction.Action(
                        uri = Uri.parse(uri),
                    ),
                    componentData = componentData,
                ),
            )
        }
    }
}
