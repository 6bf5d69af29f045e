/*
 * Exposes the ControlsProvider from PlayerDependencies.getExtraControlsProvider, querying the
 * component each time get() is called.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.controls.ControlsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlsFactory implements Factory<ControlsProvider> {
    private final PlayerDependencies component;

    public ControlsFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static ControlsFactory create(PlayerDependencies playerDependencies) {
        return new ControlsFactory(playerDependencies);
    }

    /**
     * A null provider from the component throws NullPointerException here. VideoViewFactory takes
     * a Provider<ControlsProvider> as its last argument, and this factory's output has that type.
     */
    public static ControlsProvider provideControls(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getExtraControlsProvider());
    }

    @Override
    public ControlsProvider get() {
        return provideControls(this.component);
    }
}
