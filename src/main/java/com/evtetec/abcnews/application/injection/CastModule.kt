/*
 * Builds the cast objects for CastComponent: the cast state from the Application's cast context,
 * an error handler that can show toasts, and settings seeded with the builder's default. The
 * stored enabled flag is exposed as a plain Boolean.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides
import javax.inject.Named

import android.app.Application
import com.evtetec.abcnews.media.CastStateProvider
import com.evtetec.helper.app.AppService
import com.evtetec.media.player.chromecast.CastErrorHandler
import com.evtetec.media.player.chromecast.CastSessionListener
import com.evtetec.media.player.chromecast.extensions.getCastContext
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.settings.data.CastSettings

@Module
internal class CastModule {

    @Provides
    fun provideCastController(application: Application): CastState {
        return CastStateProvider(application.getCastContext())
    }

    @Provides
    fun isCastEnabledSetting(castSettingsPreferenceRepository: CastSettings): Boolean {
        // blockingGet holds the thread resolving this binding until the Single emits, and rethrows
        // the Single's error if it fails.
        return castSettingsPreferenceRepository.getCastEnabled().blockingGet()
    }

    @Provides
    fun provideCastSessionHandler(context: Application, toastHelper: AppService, sessionErrorDelegate: CastSessionListener): CastErrorHandler {
        // The toast helper is passed in as a showToast function reference.
        return CastErrorHandler(context, sessionErrorDelegate, toastHelper::showToast)
    }

    /**
     * castEnabled is the default given to CastComponent's builder, not the stored value read
     * above.
     */
    @Provides
    fun provideCastSettingsRepository(application: Application, @Named("cast.castEnabledDefault") castEnabled: Boolean): CastSettings {
        return CastSettings(application, castEnabled)
    }
}
