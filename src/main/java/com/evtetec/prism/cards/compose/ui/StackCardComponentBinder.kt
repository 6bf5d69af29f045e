package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.practical.provider.CardViewProvider
import com.evtetec.practical.stack.StackCardComponent
import com.evtetec.practical.view.ViewConfiguration
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.CardRenderer.CompositeCardRenderer
import com.evtetec.prism.cards.compose.ui.components.practical.RenderViewContainer
import kotlinx.collections.immutable.ImmutableList

/**
 * Binds and renders a [StackCardComponent] card component with support for child components.
 * 
 * StackCardComponentBinder is responsible for rendering stack cards that can contain
 * multiple child components (header, body, footer, accessory). It acts as a composite card
 * renderer, managing both the container view and child component rendering.
 *
 * @property viewConfigurationProvider Provider for creating view configurations for the stack card
 * @property actionHandler Handler for processing user actions triggered by components
 * @see CompositeCardRenderer
 * @see StackCardComponent
 * @see RenderViewContainer
 */
class StackCardComponentBinder(
    private val viewConfigurationProvider: CardViewProvider,
    private val actionHandler: ((ComponentAction) -> Unit)
) : CompositeCardRenderer<StackCardComponent> {

    /**
     * Renders the child component of the stack card whose id matches the given reference.
     *
     * @param componentData The component data referencing a child component by id
     * @param children The actual child card items to be rendered
     */
    @Composable
    private fun RenderComponentChildren(componentData: ComponentData<out Card2>, children: ImmutableList<CardItem<Card2>>) {
        // First child whose id matches the reference wins; if no child matches, this slot renders
        // nothing and no error is raised.
        val cardItem = children.find {
            it.data.detail.id == componentData.detail.id
        } ?: return

        when(cardItem) {
            is CardItem.StandardCardItem -> {
                cardItem.binder.Render(cardItem.data)
            }
            is CardItem.CompositeCardItem -> {
                // Composite children get their own child list, so stacks can nest and render
                // recursively.
                cardItem.binder.Render(cardItem.data, cardItem.children)
            }
        }
    }

    /**
     * Renders the inner content of the stack card, arranging child components vertically.
     *
     * @param componentData The stack card component data
     * @param children The child card items to be arranged and rendered
     */
    @Composable
    private fun RenderStackCardComponentContent(componentData: ComponentData<StackCardComponent>, children: ImmutableList<CardItem<Card2>>) {
        // Slots always render in header, body, footer, accessory order, whatever the order of
        // children; a null slot is skipped.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            componentData.detail.header?.let {
                RenderComponentChildren(it, children)
            }
            componentData.detail.body?.let {
                RenderComponentChildren(it, children)
            }
            componentData.detail.footer?.let {
                RenderComponentChildren(it, children)
            }
            componentData.detail.accessory?.let {
                RenderComponentChildren(it, children)
            }
        }
    }

    /**
     * Renders the stack card component as a composable.
     *
     * Creates the container view configuration and renders the child components
     * arranged vertically within the container.
     *
     * @param componentData The stack card component data
     * @param children The list of child card items to render
     */
    @Composable
    override fun Render(componentData: ComponentData<StackCardComponent>, children: ImmutableList<CardItem<Card2>>) {
        // Tapping the card forwards its deeplink, if any, to the action handler
        val onTap: () -> Unit = remember<() -> Unit>(componentData) {
            {
                // Nothing is sent when actions, tap or its action is null; Uri.parse does not
                // validate, so a malformed string still reaches the handler.
                componentData.detail.actions?.tap?.action?.let {
                    actionHandler.invoke(
                        ComponentAction(
                            ComponentAction.Action(
                                uri = Uri.parse(it)
                            ),
                            componentData = componentData
                        )
                    )
                }
            }
        }

        // Built once when this composable enters composition; recompositions reuse the same
        // configuration instead of calling the provider again.
        val viewConfiguration: ViewConfiguration = remember {
            viewConfigurationProvider.createCardView(componentData.detail) ?: ViewConfiguration()
        }
        // Remembered so press and interaction state survive recomposition of the container.
        val interactionSource = remember { MutableInteractionSource() }

        RenderViewContainer(
            viewConfiguration,
            modifier = Modifier.testTag("stackCardCuentoCard"),
            interactionSource = interactionSource,
            onClick = onTap
        ) {
            RenderStackCardComponentContent(componentData, children)
        }
    }
}
