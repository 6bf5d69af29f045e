/*
 * Emits a StartActivity side effect, carrying the bootstrap status's navigation function, once the
 * next view state shows both the animation and the bootstrap process as Completed. Otherwise it
 * emits none.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import com.evtetec.mvi.SideEffectFactory

class BootstrapSideEffectFactory : SideEffectFactory<BootstrapResult, BootstrapViewState> {

    /**
     * Both must be Completed, so a finished boot with a running animation yields no effect yet.
     */
    private fun isBootstrapComplete(status: BootstrapViewState.ProcessState.ProcessStatus) =
        status.animationState.status == BootstrapViewState.BootstrapStatus.Completed &&
                status.bootstrapStatus.status == BootstrapViewState.BootstrapStatus.Completed

    override fun createSideEffect(
        result: BootstrapResult,
        currentViewState: BootstrapViewState,
        nextViewState: BootstrapViewState
    ): BootstrapSideEffect? {
        val status = nextViewState.variant
        // Only the next state is checked, so any result that leaves a completed state emits again;
        // the result and currentViewState play no part.
        return if (status is BootstrapViewState.ProcessState.ProcessStatus && isBootstrapComplete(status)) {
            BootstrapSideEffect.StartActivity(status.bootstrapStatus.navigationFunction)
        } else {
            null
        }
    }

}
