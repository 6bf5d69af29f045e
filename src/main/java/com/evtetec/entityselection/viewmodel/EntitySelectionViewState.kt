/*
 * Pairs the screen body content with a flag that becomes true once selection is finished or
 * skipped.
 */
package com.evtetec.entityselection.viewmodel

import com.evtetec.mvi.MviViewState

data class EntitySelectionViewState(
    val contentState: ContentState,
    val selectionFinished: Boolean = false
) : MviViewState
