/*
 * Progress is either in progress, with progress defaulting to NaN, or not in progress.
 */
package com.evtetec.cuento.compose.components

sealed class ProgressState {
    data class InProgress(
        val progress: Float = Float.NaN
    ) : ProgressState()

    data object NotInProgress : ProgressState()
}
