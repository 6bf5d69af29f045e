/*
 * Dagger subcomponent that assembles cast support from CastModule and CastComponentModule. Its
 * builder must be given a default cast flag, which is bound under the name cast.castEnabledDefault
 * and feeds CastSettings. The unqualified isCastEnabled is a separate Boolean binding that is read
 * from those settings.
 */
package com.evtetec.abcnews.application.injection

import dagger.Subcomponent
import dagger.BindsInstance
import javax.inject.Named

import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.media.player.chromecast.CastErrorHandler
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.settings.data.CastSettings

@Subcomponent(
    modules = [
        CastModule::class,
        com.evtetec.abcnews.application.injection.service.CastComponentModule::class
    ]
)
interface CastComponent  {

    val chromecastSessionHandler: CastErrorHandler
    val castCreator: CastState
    /**
     * The two nullable CastViewBinder accessors differ only by their Named qualifier, so each name
     * string must match its binding exactly.
     */
    @get:Named("cast.extended")
    val castTelemetry: CastViewBinder?
    val isCastEnabled: Boolean
    @get:Named("cast.default")
    val castTelemetryListener: CastViewBinder?
    val castSettingsRepository: CastSettings

    @Subcomponent.Builder
    interface Builder {

        fun setCastEnabled(@BindsInstance @Named("cast.castEnabledDefault") castEnabled: Boolean): Builder

        fun build(): CastComponent
    }
}
