/*
 * Reduces each SelectionResult into the next EntitySelectionViewState by copying the current one.
 * Loading-related results replace the content state, Ready and Finished both set
 * selectionFinished, and selection and toast updates change only a Visible content state, leaving
 * Loading or Empty as they are.
 */
package com.evtetec.entityselection.viewmodel

import com.evtetec.mvi.MviReducer
import com.evtetec.prism.card.ComponentData

class SelectionViewStateFactory : MviReducer<SelectionResult, EntitySelectionViewState> {

    override fun reduce(
        currentViewState: EntitySelectionViewState,
        result: SelectionResult
    ): EntitySelectionViewState =
        when (result) {
            is SelectionResult.Started -> currentViewState.copy(contentState = ContentState.Loading)
            is SelectionResult.Initialize -> currentViewState.copy(contentState = ContentState.Visible(result.entityItems))
            is SelectionResult.Empty -> currentViewState.copy(contentState = ContentState.Empty)
            is SelectionResult.Ready -> currentViewState.copy(selectionFinished = true)
            is SelectionResult.Finished -> currentViewState.copy(selectionFinished = true)

            is SelectionResult.UpdateSelected ->
                currentViewState.withSelection(
                    result.entityItems,
                    result.selectedEntityItems
                )
            is SelectionResult.ErrorShown -> currentViewState.withErrorToast(true)
            is SelectionResult.Cleared -> currentViewState.withErrorToast(false)
        }

    /**
     * E.g. ErrorShown arriving while Loading leaves Loading unchanged, since the toast flag exists
     * only inside Visible.
     */
    private fun EntitySelectionViewState.withErrorToast(show: Boolean): EntitySelectionViewState =
        copy(
            contentState = when (contentState) {
                is ContentState.Visible -> contentState.copy(displayErrorToast = show)
                else -> contentState
            }
        )

    /**
     * Replaces the item list and the index set together while keeping the current toast flag.
     */
    private fun EntitySelectionViewState.withSelection(
        entityItems: List<ComponentData<*>>,
        selectedEntityItems: Set<Int>
    ): EntitySelectionViewState =
        copy(
            contentState = when (contentState) {
                is ContentState.Visible -> contentState.copy(entityItems = entityItems, selectedEntityItems = selectedEntityItems)
                else -> contentState
            }
        )
}
