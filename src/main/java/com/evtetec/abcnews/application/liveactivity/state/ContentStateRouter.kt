/*
 * Sends each election card to the StateManager built for its concrete type and returns that
 * manager's answer on whether the stored state for the id progressed.
 */
package com.evtetec.abcnews.application.liveactivity.state

import com.evtetec.abcnews.application.liveactivity.model.ElectionCard

class ContentStateRouter(
    private val balanceOfPowerPresidentialStateManager: StateManager<ElectionCard.BalanceOfPowerPresidential2>,
    private val balanceOfPowerCongressionalStateManager: StateManager<ElectionCard.BalanceOfPowerCongressional2>,
    private val keyRacesStateManager: StateManager<ElectionCard.KeyRaces2>
) {
    /**
     * With no else branch, this when compiles only while these three cases cover every
     * ElectionCard, so a new card type needs its own manager and branch here.
     */
    fun updateState(
        id: String, content: ElectionCard
    ): Boolean = when (content) {
        is ElectionCard.BalanceOfPowerPresidential2 -> balanceOfPowerPresidentialStateManager.update(
            id = id,
            content = content
        )

        is ElectionCard.BalanceOfPowerCongressional2 -> balanceOfPowerCongressionalStateManager.update(
            id = id,
            content = content
        )

        is ElectionCard.KeyRaces2 -> keyRacesStateManager.update(
            id = id,
            content = content
        )
    }
}
