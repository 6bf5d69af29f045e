package com.evtetec.entityselection.data

import com.evtetec.prism.card.ComponentData

/**
 * The entities offered for selection, each carrying its selected or unselected state.
 */
data class EntitySelectionResult(val entityItems: List<ComponentData<*>>)
