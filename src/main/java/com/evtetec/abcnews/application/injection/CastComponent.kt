package com.evtetec.abcnews.application.injection

import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.media.player.chromecast.CastErrorHandler
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.settings.data.CastSettings

interface CastComponent  {

    val chromecastSessionHandler: CastErrorHandler
    val castCreator: CastState
    val castTelemetry: CastViewBinder
    val isCastEnabled: Boolean
    val castTelemetryListener: CastViewBinder
    val castSettingsRepository: CastSettings

    interface Builder {

        /**
         * castEnabled is supplied at build time, and CastModule passes it into CastSettings.
         */
        fun setCastEnabled(castEnabled: Boolean): Builder

        fun build(): CastComponent
    }
}
