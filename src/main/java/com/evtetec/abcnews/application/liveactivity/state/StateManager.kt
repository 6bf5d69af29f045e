/*
 * Base class that keeps one state name per id in SharedPreferences. update loads the stored state,
 * asks the subclass for a new one, saves it and reports whether it progressed.
 */
package com.evtetec.abcnews.application.liveactivity.state

import android.content.SharedPreferences
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard

abstract class StateManager<
        Data : ElectionCard
        >(private val sharedPreferences: SharedPreferences) {
    private fun loadState(id: String): LiveActivityState = sharedPreferences
        .getString(id, null)
        ?.let(LiveActivityState::valueOf)
        ?: LiveActivityState.NOT_INITIALIZED

    private fun saveState(
        id: String, newState: LiveActivityState
    ) {
        val oldState = loadState(id)
        if (newState != oldState) {
            sharedPreferences.edit()
                .putString(
                    id,
                    newState.name
                )
                .apply()
        }
    }

    /**
     * @return whether the state has progressed
     */
    fun update(id: String, content: Data): Boolean {
        val previousState = loadState(id)
        val newState = computeState(
            content = content,
            previousState = previousState
        )
        // This compares declaration order, so a drop from WIN (4) to WIN_DATA_COMING_IN (3)
        // returns false but is still saved.
        val progressed = previousState.ordinal < newState.ordinal
        saveState(
            id = id,
            newState = newState
        )
        return progressed
    }

    protected abstract fun computeState(
        content: Data, previousState: LiveActivityState
    ): LiveActivityState
}
