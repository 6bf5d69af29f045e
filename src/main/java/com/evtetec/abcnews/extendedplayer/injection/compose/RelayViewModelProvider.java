/*
 * Passes the EventBus unchanged to the module's provideComposePlayerViewModel and returns the
 * resulting ViewModelLifecycle; a null result throws NullPointerException before injection.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.mvi.relay.EventBus;

public abstract class RelayViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideRelayViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule, EventBus bus) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideComposePlayerViewModel(bus));
  }
}
