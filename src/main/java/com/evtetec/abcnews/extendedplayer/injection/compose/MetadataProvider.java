/*
 * Hands out the MetadataRepository held by ExtendedPlayerDependencies through
 * getMediaMetadataRepository, throwing NullPointerException if that getter returns null.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.feature.metadata.MetadataRepository;

public abstract class MetadataProvider implements dagger.internal.Factory<MetadataRepository> {
  public static MetadataRepository provideMetadata(ExtendedPlayerDependencies extendedPlayerDependencies) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getMediaMetadataRepository());
  }
}
