/*
 * Exposes the CfaService held by a MediaPlayerDependencies object by calling getMediaService on
 * every get(); a null answer throws a NullPointerException rather than reaching injection sites.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.datasource.cfa.source.CfaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory<CfaService> {
  private final MediaPlayerDependencies dependencies;

  /**
   * A null dependencies object is accepted here and fails at the first get().
   */
  public DataSourceFactory(MediaPlayerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public CfaService get() {
    return provideDataSource(dependencies);
  }

  /** Proxies {@link MediaPlayerDependencies#getMediaService()}. */
  public static CfaService provideDataSource(MediaPlayerDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMediaService());
  }
}
