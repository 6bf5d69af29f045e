/*
 * Turns a CfaMediaItemSource into a DataSourceRouter through
 * MediaPlayerModule2.createDataSourceManager. The source provider is resolved on every get(), so
 * without scoping elsewhere each router receives a freshly obtained source; the static
 * provideDataSource lets a caller supply an existing one instead.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.datasource.DataSourceRouter;
import com.evtetec.media.datasource.cfa.source.CfaMediaItemSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceProvider implements Factory<DataSourceRouter> {
  private final MediaPlayerModule2 module;

  private final Provider<CfaMediaItemSource> cfaMediaItemSource;

  public DataSourceProvider(MediaPlayerModule2 module,
      Provider<CfaMediaItemSource> cfaMediaItemSource) {
    this.module = module;
    this.cfaMediaItemSource = cfaMediaItemSource;
  }

  public static DataSourceProvider create(MediaPlayerModule2 module,
      Provider<CfaMediaItemSource> cfaMediaItemSource) {
    return new DataSourceProvider(module, cfaMediaItemSource);
  }

  public static DataSourceRouter provideDataSource(MediaPlayerModule2 module,
      CfaMediaItemSource cfaMediaItemSource) {
    // The module's null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createDataSourceManager(cfaMediaItemSource));
  }

  @Override
  public DataSourceRouter get() {
    return provideDataSource(module, cfaMediaItemSource.get());
  }
}
