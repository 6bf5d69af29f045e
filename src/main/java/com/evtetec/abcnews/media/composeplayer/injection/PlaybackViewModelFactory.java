/*
 * Yields a ViewModelLifecycle from ComposePlayerModule.provideOverflowMenuViewModel. The method
 * takes no arguments, so only the module is stored.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;

    public PlaybackViewModelFactory(ComposePlayerModule module) {
        this.module = module;
    }

    public static PlaybackViewModelFactory create(ComposePlayerModule module) {
        return new PlaybackViewModelFactory(module);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        return provideOverflowMenuViewModel(this.module);
    }

    public static ViewModelLifecycle provideOverflowMenuViewModel(ComposePlayerModule composePlayerModule) {
        // A null from provideOverflowMenuViewModel throws a NullPointerException; each get() calls
        // the module anew.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideOverflowMenuViewModel());
    }
}
