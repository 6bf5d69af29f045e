package com.evtetec.abcnews.application.injection.service

import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.media.controls.chromecast.DefaultCastViewFactory
import com.evtetec.media.controls.chromecast.ExtendedCastViewFactory

class CastComponentModule {
  /**
   * Both factories return null when cast is disabled, so callers must handle an absent binder.
   */
  fun createChromecastSession(castEnabled: Boolean): CastViewBinder? {
    return if (castEnabled) {
      ExtendedCastViewFactory()
    } else {
      null
    }
  }

  fun createCastManager(castEnabled: Boolean): CastViewBinder? {
    return if (castEnabled) {
      DefaultCastViewFactory()
    } else {
      null
    }
  }
}
