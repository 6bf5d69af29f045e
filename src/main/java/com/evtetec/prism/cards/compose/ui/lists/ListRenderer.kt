/*
 * Declares a composable contract for laying out a list of components under a group style, with
 * optional spacing, lazy-list hooks and a container slot that receives LazyContainerScrollState.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import kotlinx.collections.immutable.ImmutableList

public interface ListRenderer {
    /**
     * Each item's content is drawn by componentSlot, which receives the item's index and
     * component.
     */
    @Composable
    public fun render(
        components: ImmutableList<ComponentData<out Card2>>,
        groupStyle: GroupStyle,
        componentSpacing: Float?,
        lazyProps: ((Int) -> Unit)?,
        lazyContainerSlot: (@Composable (LazyContainerScrollState) -> Unit)?,
        componentSlot: @Composable (index: Int, component: ComponentData<out Card2>) -> Unit
    )
}
