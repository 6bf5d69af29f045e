/*
 * Exposes the CfaService that MediaDependencies returns from getMediaService to the graph. It
 * throws NullPointerException if that getter returns null.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.datasource.cfa.source.CfaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CfaSourceFactory implements Factory<CfaService> {
    public static CfaService provideCfaSource(MediaDependencies mediaDependencies) {
        return Preconditions.checkNotNullFromProvides(mediaDependencies.getMediaService());
    }
}
