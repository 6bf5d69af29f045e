/*
 * Turns an EventBus into the compose player event feature's ViewModelLifecycle via
 * UiFeatureModule.provideComposePlayerEventFeature. The static method keeps no state, and a null
 * return throws NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MviRelayViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule, EventBus eventQueue) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideComposePlayerEventFeature(eventQueue));
    }
}
