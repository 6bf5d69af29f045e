/*
 * Derives a key races card's state from whether text is present and from check marks, and passes
 * partial wins through winStateFor.
 */
package com.evtetec.abcnews.application.liveactivity.state

import android.content.SharedPreferences
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard

class KeyRacesStateManager(
    sharedPreferences: SharedPreferences,
) : StateManager<ElectionCard.KeyRaces2>(
    sharedPreferences = sharedPreferences,
) {
    override fun computeState(
        content: ElectionCard.KeyRaces2,
        previousState: LiveActivityState,
    ): LiveActivityState {
        // A race without leading text or with an empty first paragraph means no data yet
        if (content.results.any { result -> result.details.any { detail -> detail.leadingText.isEmpty() || detail.trailingParagraphs.getOrNull(0)?.text?.isEmpty() == true } }) {
            // This check runs before any check mark is read, so a decided race with empty text
            // still gives ZERO.
            return LiveActivityState.ZERO
        }
        // Progress bars are not read here. An unchecked result with no check anywhere gives
        // DATA_COMING_IN, and all results checked, or no results, gives WIN.
        for (result in content.results) {
            if (result.details.any { detail -> detail.showCheck }) continue
            return if (content.results.any { result -> result.details.any { detail -> detail.showCheck } }) {
                winStateFor(previousState = previousState)
            } else LiveActivityState.DATA_COMING_IN
        }
        return LiveActivityState.WIN
    }
}
