/*
 * Reads the CfaService from ExtendedPlayerDependencies.getMediaService and rejects a null service
 * with NullPointerException before it can be injected.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.datasource.cfa.source.CfaService;

public abstract class DataSourceProvider implements dagger.internal.Factory<CfaService> {
  public static CfaService provideDataSource(ExtendedPlayerDependencies extendedPlayerDependencies) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getMediaService());
  }
}
