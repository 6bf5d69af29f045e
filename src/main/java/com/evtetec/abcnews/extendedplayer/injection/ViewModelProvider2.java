/*
 * Yields the starting PlayerIntent by passing an injected PlayerIntent to ExtendedPlayerModule's
 * provideInitialIntent and returning its result. The input intent comes from a Provider resolved
 * inside get().
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelProvider2 implements Factory<PlayerIntent> {
    private final ExtendedPlayerModule module;
    private final Provider<PlayerIntent> initialIntentProvider;

    public ViewModelProvider2(ExtendedPlayerModule extendedPlayerModule, Provider<PlayerIntent> initialIntentProvider) {
        this.module = extendedPlayerModule;
        this.initialIntentProvider = initialIntentProvider;
    }

    public static ViewModelProvider2 create(ExtendedPlayerModule extendedPlayerModule, Provider<PlayerIntent> initialIntentProvider) {
        return new ViewModelProvider2(extendedPlayerModule, initialIntentProvider);
    }

    public static PlayerIntent provideViewModel(ExtendedPlayerModule extendedPlayerModule, PlayerIntent playerIntent) {
        // What gets injected is the result, not the input. If provideInitialIntent returns null, a
        // NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(extendedPlayerModule.provideInitialIntent(playerIntent));
    }

    @Override // javax.inject.Provider
    public PlayerIntent get() {
        // Nothing is cached; each call re-resolves the input intent and calls the module again.
        return provideViewModel(this.module, this.initialIntentProvider.get());
    }
}
