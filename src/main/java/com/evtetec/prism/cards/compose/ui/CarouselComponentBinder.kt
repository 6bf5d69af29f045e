/*
 * Draws a carousel card as a Box that holds a list built by the injected ListFactory. The factory
 * gets the child items, an optional item width, an index-based click callback and the shared slot
 * renderer from ComposableSingletons. A click reaches the action handler only when the carousel
 * actions allow selection. It is sent as a ComponentAction whose URI is built from the detail id
 * and the clicked index.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.model.core.Interaction2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.getDetailId
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.ui.lists.ListFactory
import kotlinx.collections.immutable.ImmutableList

class CarouselComponentBinder(
    private val carouselFactory: ListFactory,
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.CompositeCardRenderer<Card2.AdCard.Carousel2> {

    @Composable
    override fun Render(
        componentData: ComponentData<Card2.AdCard.Carousel2>,
        children: ImmutableList<CardItem<Card2>>,
    ) {
        // The tag check gives a Boolean that is passed to applyEdgeToEdge, so the tag decides the
        // edge-to-edge treatment. The testTag gives UI tests a fixed handle on this container.
        Box(
            modifier = Modifier.let { modifier ->
                componentData.detail.tags.contains("decoration:edgeToEdge").let { modifier.applyEdgeToEdge(it) }
            }.testTag("nodeParent"),
            contentAlignment = Alignment.TopStart,
        ) {
            // Recomputed only when the carousel actions change. Only a generated interaction whose
            // invocation is SELECT makes carousel items clickable.
            val selectable: Boolean = remember(componentData.detail.carouselActions) {
                componentData.detail.carouselActions.any { interaction ->
                    interaction is Interaction2.Generated && interaction.invocation == Interaction2.Invocation.SELECT
                }
            }
            // This is null when the detail has no itemWidth, and the null goes to the factory
            // unchanged.
            val itemWidth: Float? = componentData.detail.itemWidth?.value
            // The callback captures selectable when it is created and is rebuilt only when the
            // binder or componentData changes. Because selectable comes from componentData, a new
            // componentData refreshes both.
            val onClick = remember(this@CarouselComponentBinder, componentData) {
                { index: Int ->
                    dispatchCarouselClick(selectable, this@CarouselComponentBinder, componentData, index)
                }
            }
            // Every child goes through the same slot lambda from ComposableSingletons, so item
            // drawing is decided there, not here.
            this@CarouselComponentBinder.carouselFactory.createList(
                componentData,
                children,
                itemWidth,
                onClick,
                ComposableSingletons.composableLambda,
            )
        }
    }

    private fun dispatchCarouselClick(
        selectable: Boolean,
        binder: CarouselComponentBinder,
        componentData: ComponentData<Card2.AdCard.Carousel2>,
        index: Int,
    ) {
        // When no SELECT interaction exists, the click is dropped and no action is sent.
        if (selectable) {
            val uri = Uri.parse("cuento://carousel//${componentData.getDetailId()}/$index")
            binder.actionHandler(ComponentAction(uri, componentData))
        }
    }
}
