/*
 * Builds the ExtendedPlayerArguments binding from the activity and the cast component by calling
 * the module's provideModule. Both dependencies are held as Providers and resolved only when get()
 * runs, so creating this factory does not yet require the activity to exist. The static method
 * lets generated code pass values it has already resolved.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityComponentProvider implements Factory<ExtendedPlayerArguments> {
    private final Provider<ExtendedPlayerActivity> activityProvider;
    private final Provider<CastComponent> castSubcomponentProvider;
    private final ExtendedPlayerActivityModule module;

    public ActivityComponentProvider(ExtendedPlayerActivityModule extendedPlayerActivityModule, Provider<ExtendedPlayerActivity> activityProvider, Provider<CastComponent> castSubcomponentProvider) {
        this.module = extendedPlayerActivityModule;
        this.activityProvider = activityProvider;
        this.castSubcomponentProvider = castSubcomponentProvider;
    }

    public static ActivityComponentProvider create(ExtendedPlayerActivityModule extendedPlayerActivityModule, Provider<ExtendedPlayerActivity> activityProvider, Provider<CastComponent> castSubcomponentProvider) {
        return new ActivityComponentProvider(extendedPlayerActivityModule, activityProvider, castSubcomponentProvider);
    }

    public static ExtendedPlayerArguments provideActivityComponent(ExtendedPlayerActivityModule extendedPlayerActivityModule, ExtendedPlayerActivity extendedPlayerActivity, CastComponent castComponent) {
        // If provideModule returns null, a NullPointerException is thrown here instead of the null
        // being injected.
        return Preconditions.checkNotNullFromProvides(extendedPlayerActivityModule.provideModule(extendedPlayerActivity, castComponent));
    }

    @Override // javax.inject.Provider
    public ExtendedPlayerArguments get() {
        // Each get() resolves both providers again and calls provideModule again; this factory
        // keeps no cached result.
        return provideActivityComponent(this.module, this.activityProvider.get(), this.castSubcomponentProvider.get());
    }
}
