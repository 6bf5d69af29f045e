/*
 * Gets a PlayWhenReadyStore from ComposePlayerModule using the ServiceSubcomponent.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and without get(), so it cannot be instantiated; only the static method is used. That
 * method rejects a null result.
 */
public abstract class PlayWhenReadyFactory implements Factory<PlayWhenReadyStore> {
    public static PlayWhenReadyStore providePlayWhenReady(ComposePlayerModule composePlayerModule, ServiceSubcomponent serviceSubcomponent) {
        return Preconditions.checkNotNullFromProvides(composePlayerModule.providePlayWhenReady(serviceSubcomponent));
    }
}
