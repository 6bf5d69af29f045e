/*
 * Derives a congressional card's live activity state from check marks and progress bars across its
 * results, and passes partial wins through winStateFor.
 */
package com.evtetec.abcnews.application.liveactivity.state

import android.content.SharedPreferences
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.extension.orZero

class BalanceOfPowerCongressionalStateManager(
    sharedPreferences: SharedPreferences
) : StateManager<ElectionCard.BalanceOfPowerCongressional2>(
    sharedPreferences = sharedPreferences
) {
    override fun computeState(
        content: ElectionCard.BalanceOfPowerCongressional2,
        previousState: LiveActivityState
    ): LiveActivityState {
        // Only the first unchecked result decides. If every result is checked, or there are no
        // results, WIN is returned. Example: with A checked, B unchecked and a previous state of
        // WIN, the result is WIN_DATA_COMING_IN.
        for (result in content.results) {
            if (result.details.any { detail -> detail.showCheck }) continue
            return if (content.results.any { result -> result.details.any { detail -> detail.showCheck } }) {
                winStateFor(previousState = previousState)
            } else if (content.results.any { result -> result.details.any { detail -> detail.progressBar?.current.orZero() > 0 } }) {
                LiveActivityState.DATA_COMING_IN
            } else {
                LiveActivityState.ZERO
            }
        }
        return LiveActivityState.WIN
    }
}
