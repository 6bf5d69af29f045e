/*
 * Builds a CfaMediaItemSource by passing a CfaService, resolved on each get(), to
 * MediaPlayerModule2.createCfaDataSource. Its output is the input DataSourceProvider takes, so
 * resolving a DataSourceRouter through those factories triggers this one and, in turn, the
 * CfaService provider.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.datasource.cfa.source.CfaMediaItemSource;
import com.evtetec.media.datasource.cfa.source.CfaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CfaSourceProvider implements Factory<CfaMediaItemSource> {
  private final MediaPlayerModule2 module;

  private final Provider<CfaService> cfaService;

  public CfaSourceProvider(MediaPlayerModule2 module, Provider<CfaService> cfaService) {
    this.module = module;
    this.cfaService = cfaService;
  }

  public static CfaSourceProvider create(MediaPlayerModule2 module,
      Provider<CfaService> cfaService) {
    return new CfaSourceProvider(module, cfaService);
  }

  public static CfaMediaItemSource provideCfaSource(MediaPlayerModule2 module,
      CfaService cfaService) {
    // A null from createCfaDataSource throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createCfaDataSource(cfaService));
  }

  @Override
  public CfaMediaItemSource get() {
    return provideCfaSource(module, cfaService.get());
  }
}
