/*
 * Yields the ViewModelLifecycle from ComposePlayerModule.providePlaylistViewModel. The module
 * method has no parameters, so no providers are held.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;

    public DefaultViewModelFactory(ComposePlayerModule module) {
        this.module = module;
    }

    public static DefaultViewModelFactory create(ComposePlayerModule module) {
        return new DefaultViewModelFactory(module);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        return providePlaylistViewModel(this.module);
    }

    public static ViewModelLifecycle providePlaylistViewModel(ComposePlayerModule composePlayerModule) {
        // checkNotNullFromProvides throws if providePlaylistViewModel returns null; nothing is
        // cached between calls.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.providePlaylistViewModel());
    }
}
