/*
 * Pulls the MetadataRepository out of MediaDependencies via getMediaMetadataRepository so it can
 * be injected. It throws NullPointerException if none is returned.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.ui.feature.metadata.MetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MetadataFactory implements Factory<MetadataRepository> {
    public static MetadataRepository provideMetadata(MediaDependencies mediaDependencies) {
        return Preconditions.checkNotNullFromProvides(mediaDependencies.getMediaMetadataRepository());
    }
}
