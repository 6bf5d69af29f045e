package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.mvi.relay.EventBus

/**
 * Loads the initial content for an [EventBus].
 */
internal interface InitialContentLoader {
  /**
   * For a new [EventBus], load the content for the [PlayerActions.LoadContent]
   */
  fun loadInitialContent(systemEventRelay: EventBus, initialLoadContent: PlayerActions.LoadContent)
}
