/*
 * Keeps an optional ScrimState in Compose snapshot state so it can survive saving and restoring:
 * the Saver saves the holder's current value and, on restore, builds a new holder around the saved
 * value.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Holds an optional [ScrimState] so that it can be saved and restored through [Saver].
 */
@ExperimentalMaterial3Api
@Stable
class SavedStateHolder {
    /**
     * With structural equality, assigning a ScrimState equal to the current one does not notify
     * readers.
     */
    private val state = mutableStateOf<ScrimState?>(
            value = null,
            policy = structuralEqualityPolicy()
    )

    var savedState: ScrimState?
        get() = state.value
        set(value) { state.value = value }

    companion object {
        /**
         * The default [Saver] implementation for the [SavedStateHolder].
         */
        @ExperimentalMaterial3Api
        val Saver: Saver<SavedStateHolder, ScrimState> = Saver(
                save = { value -> save(this, value) },
                restore = { restored -> restore(restored) }
        )

        /**
         * A null result saves nothing, so restore is skipped and a new holder starts empty.
         */
        private fun save(scope: SaverScope, value: SavedStateHolder): ScrimState? {
            return value.savedState
        }

        private fun restore(restored: ScrimState): SavedStateHolder {
            // Restoring always creates a new holder rather than reusing an existing one.
            return SavedStateHolder().apply {
                savedState = restored
            }
        }
    }
}
