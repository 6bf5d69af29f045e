/*
 * Immutable view state for the bootstrap screen: either idle, or a process that tracks the
 * bootstrap work and its animation separately, each with its own status.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import com.evtetec.mvi.MviViewState

data class BootstrapViewState(
    val variant: ProcessState
) : MviViewState {
    sealed class ProcessState {
        object IdleProcess : ProcessState()
        data class ProcessStatus(
            val bootstrapStatus : BootstrapState,
            val animationState: AnimationState
        ) : ProcessState()
    }

    /**
     * navigationFunction is a function value, so data-class equality compares it by reference and
     * not by what it does.
     */
    data class BootstrapState(
        val status : BootstrapStatus,
        val navigationFunction: (Activity) -> Unit
    )

    data class AnimationState(
        val status : BootstrapStatus,
        val type: AnimationType
    )

    /**
     * The reducer sets these statuses directly to Completed; it never checks for Running first.
     */
    enum class BootstrapStatus {
        NotStarted,
        Running,
        Completed
    }

    enum class AnimationType {
        IndeterminateSpinner,
        Splash
    }
}
