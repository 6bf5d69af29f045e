/*
 * Folds each BootstrapResult into a new BootstrapViewState by copying, never by changing the old
 * one. A process-complete result marks the bootstrap part Completed and stores its navigation
 * callback. A started result marks only the animation part Completed. An idle result returns the
 * state unchanged. While the state is IdleProcess, the first two results leave it idle, so they
 * take effect only once a ProcessStatus exists.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import com.evtetec.mvi.MviReducer

class BootstrapReducer
    : MviReducer<BootstrapResult, BootstrapViewState> {

    override fun reduce(currentViewState: BootstrapViewState, result: BootstrapResult): BootstrapViewState {
        return when (result) {
            is BootstrapResult.BootstrapProcessComplete -> {
                // The nested copy keeps the animation state as it was, so the bootstrap and
                // animation halves can complete in either order.
                currentViewState.copy(variant = when (currentViewState.variant) {
                    is BootstrapViewState.ProcessState.ProcessStatus ->
                        currentViewState.variant.copy(bootstrapStatus = currentViewState.variant.bootstrapStatus.copy(
                            status = BootstrapViewState.BootstrapStatus.Completed,
                            navigationFunction = result.navigationFunction
                        ))
                    is BootstrapViewState.ProcessState.IdleProcess -> BootstrapViewState.ProcessState.IdleProcess
                })

            }
            BootstrapResult.StartedResult -> {
                // Only the animation status changes here; the bootstrap status and navigation
                // function carry over unchanged.
                currentViewState.copy(variant = when (currentViewState.variant) {
                    is BootstrapViewState.ProcessState.IdleProcess -> BootstrapViewState.ProcessState.IdleProcess
                    is BootstrapViewState.ProcessState.ProcessStatus ->
                        currentViewState.variant.copy(animationState = currentViewState.variant.animationState.copy(
                            status = BootstrapViewState.BootstrapStatus.Completed
                        ))
                })
            }
            is BootstrapResult.IdleResult -> {
                currentViewState
            }
        }
    }
}
