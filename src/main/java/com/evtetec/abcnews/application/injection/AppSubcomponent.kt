/*
 * TelemetryScope Dagger subcomponent that installs the telemetry and mParticle modules. It exposes
 * the event chain, session filter, TelxComponent, share result receiver and MviTracker. Its
 * builder binds three named strings that the modules inject by name.
 */
package com.evtetec.abcnews.application.injection

import dagger.Subcomponent
import dagger.BindsInstance
import javax.inject.Named

import com.evtetec.courier.EventChainNode
import com.evtetec.helper.activity.ShareResultReceiver
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.telx.session.SessionEventFilter

@TelemetryScope
@Subcomponent(
    modules = [
        TelxModule2::class,
        TelemetryModule::class,
        TelemetryModule2::class,
        MParticleModule::class
    ]
)
interface AppSubcomponent {
    val courier: EventChainNode
    val telxSession: SessionEventFilter
    val sessionStore: TelxComponent
    val activityHelper: ShareResultReceiver
    val viewModelProvider: MviTracker

    @Subcomponent.Builder
    interface Builder {
        fun setDataSourceName(@BindsInstance @Named("sentryDataSourceName") dataSourceName: String): Builder

        fun setKey(@BindsInstance @Named("mParticleApiKey") key: String): Builder
        fun setSecret(@BindsInstance @Named("mParticleApiSecret") secret: String): Builder

        fun build(): AppSubcomponent
    }
}
