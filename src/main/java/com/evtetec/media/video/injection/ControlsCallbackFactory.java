/*
 * Supplies a Function1 from Boolean to Completable, taken from
 * PlayerDependencies.getDismissBannerAction on each get().
 */
package com.evtetec.media.video.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class ControlsCallbackFactory implements Factory<Function1<Boolean, Completable>> {
    private final PlayerDependencies component;

    public ControlsCallbackFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static ControlsCallbackFactory create(PlayerDependencies playerDependencies) {
        return new ControlsCallbackFactory(playerDependencies);
    }

    /**
     * The function is only returned here, never invoked. Callers apply it to a Boolean to get a
     * Completable. If the component returns a null function, NullPointerException is thrown.
     */
    public static Function1<Boolean, Completable> provideControlsCallback(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getDismissBannerAction());
    }

    @Override
    public Function1<Boolean, Completable> get() {
        return provideControlsCallback(this.component);
    }
}
