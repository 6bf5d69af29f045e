/*
 * Binds the CastComponent, the ExtendedPlayerEventRelay and the EventBus into one
 * ViewModelLifecycle through the module's provideExtendedPlayerViewModel.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.mvi.relay.EventBus;

public abstract class RelayBindingProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideRelayBinding(
      ExtendedPlayerComposeModule extendedPlayerComposeModule, CastComponent castComponent,
      ExtendedPlayerEventRelay extendedPlayerEventRelay, EventBus bus) {
    // Arguments are forwarded in the same order; a null result throws NullPointerException instead
    // of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        extendedPlayerComposeModule.provideExtendedPlayerViewModel(castComponent, extendedPlayerEventRelay, bus));
  }
}
