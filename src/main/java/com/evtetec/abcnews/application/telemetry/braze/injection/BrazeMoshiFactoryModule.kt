/*
 * Binds the JsonAdapter.Factory that BrazeModule's provideMoshi adds first, taken from the
 * imported notification package's create function.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection

import com.evtetec.api.unison.raw.notification.create as notificationJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import dagger.Module
import dagger.Provides

@Module
class BrazeMoshiFactoryModule {
  @Provides
  fun provideMoshiFactory(): JsonAdapter.Factory {
    return notificationJsonAdapterFactory()
  }
}
