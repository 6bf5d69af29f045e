package com.evtetec.abcnews.application.telemetry.braze.injection

import com.evtetec.api.unison.raw.notification.create as notificationJsonAdapterFactory
import com.squareup.moshi.JsonAdapter

class BrazeMoshiFactoryModule {
  /**
   * BrazeModule.provideMoshi adds this factory first, so its adapters win over the reflective
   * fallback.
   */
  fun provideMoshiFactory(): JsonAdapter.Factory {
    return notificationJsonAdapterFactory()
  }
}
