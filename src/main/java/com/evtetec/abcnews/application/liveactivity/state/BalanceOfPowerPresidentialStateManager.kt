/*
 * Derives a presidential card's state from its details alone and never reads the previous state,
 * so a repeat win stays WIN instead of becoming WIN_DATA_COMING_IN.
 */
package com.evtetec.abcnews.application.liveactivity.state

import android.content.SharedPreferences
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.extension.orZero

class BalanceOfPowerPresidentialStateManager(
    sharedPreferences: SharedPreferences
) : StateManager<ElectionCard.BalanceOfPowerPresidential2>(
    sharedPreferences = sharedPreferences
) {
    override fun computeState(
        content: ElectionCard.BalanceOfPowerPresidential2,
        previousState: LiveActivityState
    ): LiveActivityState = when {
        // Order matters: a checked detail gives WIN even while other bars are still moving.
        content.details.any { detail -> detail.showCheck } -> LiveActivityState.WIN
        content.details.any { detail -> detail.progressBar?.current.orZero() > 0 } -> LiveActivityState.DATA_COMING_IN
        else -> LiveActivityState.ZERO
    }
}
