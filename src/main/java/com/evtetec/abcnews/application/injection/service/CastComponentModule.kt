/*
 * Supplies two named cast view binders, extended and default. Each is built only when the injected
 * castEnabled flag is true and is null otherwise, so consumers must handle a missing binder.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides
import javax.inject.Named

import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.media.controls.chromecast.DefaultCastViewFactory
import com.evtetec.media.controls.chromecast.ExtendedCastViewFactory

@Module
class CastComponentModule {
  @Provides
  @Named("cast.extended")
  fun createChromecastSession(castEnabled: Boolean): CastViewBinder? {
    return if (castEnabled) {
      ExtendedCastViewFactory()
    } else {
      null
    }
  }

  @Provides
  @Named("cast.default")
  fun createCastManager(castEnabled: Boolean): CastViewBinder? {
    return if (castEnabled) {
      DefaultCastViewFactory()
    } else {
      null
    }
  }
}
