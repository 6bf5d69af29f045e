/*
 * Sets up application telemetry: an ApplicationTelxComponent is built and cached under
 * TelemetryScope and exposed as TelxComponent, and its courier is wrapped with device context.
 * Error tracking, share results and session ids each get their own binding.
 */
package com.evtetec.abcnews.application.injection

import android.app.Application
import com.evtetec.abcnews.application.telemetry.TelemetrySession
import com.evtetec.common.DeviceInformationProvider
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.activity.ShareResultReceiver
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.telx.sentry.SentryLogger
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named

@Module(subcomponents = [ApplicationTelxComponent::class])
internal class TelxModule2 {

    private fun newInstallIdentity(application: Application): Any {
        return DeviceInformationProvider(application).createContext()
    }

    @Provides
    fun errorReporter(): MviTracker {
        return SentryLogger()
    }

    @Provides
    @Named("courier.device")
    fun courier(telxSubcomponent: ApplicationTelxComponent, application: Application): EventChainNode {
        // The lambda defers device context creation until the node calls it, and builds a new
        // DeviceInformationProvider on each call.
        return BuilderContextNode(telxSubcomponent.getApplicationTelxCourier(), { newInstallIdentity(application) })
    }

    @Provides
    fun activityCourier(courier: EventChainNode): ShareResultReceiver {
        return ShareResultReceiver(courier)
    }

    /**
     * Unscoped, so every TelemetrySession injection gets a new random UUID.
     */
    @Provides
    fun sessionIdentifier(): TelemetrySession {
        val sessionId = UUID.randomUUID().toString()
        return TelemetrySession(sessionId)
    }
    @Provides
    fun telxComponent(telxSubcomponent: ApplicationTelxComponent): TelxComponent = telxSubcomponent

    @Provides
    @TelemetryScope
    fun buildTelxSubcomponent(builder: ApplicationTelxComponent.Builder): ApplicationTelxComponent {
        return builder.build()
    }
}
