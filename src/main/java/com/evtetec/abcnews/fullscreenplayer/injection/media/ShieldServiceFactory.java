/*
 * Exposes the ShieldService that MediaDependencies returns from getShieldService to the graph. It
 * throws NullPointerException if the getter yields null.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.playbacksession.shield.service.ShieldService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ShieldServiceFactory implements Factory<ShieldService> {
    public static ShieldService provideShieldService(MediaDependencies mediaDependencies) {
        return Preconditions.checkNotNullFromProvides(mediaDependencies.getShieldService());
    }
}
