/*
 * Maps the two finishing results, Ready and Finished, to NoSideEffect and every other result to
 * null.
 */
package com.evtetec.entityselection.viewmodel

import com.evtetec.mvi.SideEffect

class SideEffectFactory : com.evtetec.mvi.SideEffectFactory<SelectionResult, EntitySelectionViewState> {
    /**
     * Neither view state is consulted; only the result's type decides.
     */
    override fun createSideEffect(
        result: SelectionResult,
        currentViewState: EntitySelectionViewState,
        nextViewState: EntitySelectionViewState
    ): SideEffect? =
        when {
            result is SelectionResult.Finished -> {
                NoSideEffect
            }
            result is SelectionResult.Ready -> {
                NoSideEffect
            }
            else -> null
        }
}
