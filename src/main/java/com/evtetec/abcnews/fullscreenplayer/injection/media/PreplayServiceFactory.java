/*
 * Exposes the PrePlayService that MediaDependencies returns from getPrePlayService to the graph.
 * It throws NullPointerException if the getter yields null.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.playbacksession.preplay.service.PrePlayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreplayServiceFactory implements Factory<PrePlayService> {
    public static PrePlayService providePreplayService(MediaDependencies mediaDependencies) {
        return Preconditions.checkNotNullFromProvides(mediaDependencies.getPrePlayService());
    }
}
