/*
 * Intents the entity selection view can emit: three data-free objects and two data classes
 * carrying the current items with the selected positions.
 */
package com.evtetec.entityselection.view

import com.evtetec.mvi.MviIntent
import com.evtetec.prism.card.ComponentData

sealed class EntitySelectionIntent : MviIntent {
    object BackClickedIntent : EntitySelectionIntent()

    object SkipClickedIntent : EntitySelectionIntent()

    /**
     * In EntitySelectionView the Int values are positions in entityItems.
     */
    data class UpdateSelected(
        val entityItems: List<ComponentData<*>>,
        val selectedEntityItems: Set<Int>
    ) : EntitySelectionIntent()

    data class SaveSelection(
        val entityItems: List<ComponentData<*>>,
        val selectedEntityItems: Set<Int>
    ) : EntitySelectionIntent()

    object ContinueClickedIntent : EntitySelectionIntent()

}
