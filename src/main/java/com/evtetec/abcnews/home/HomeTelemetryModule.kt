/*
 * Builds the home screen's telemetry courier and exposes it as the parent courier. A telemetry
 * view model held by the activity supplies data, which a BuilderContextNode attaches on top of the
 * app's root courier.
 */
package com.evtetec.abcnews.home

import com.evtetec.activity.home.injection.PARENT_COURIER
import javax.inject.Named
import dagger.Provides
import dagger.Module
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.activity.home.telemetry.TabTelemetryPayload
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode

@Module
class HomeTelemetryModule {

    @Provides
    fun createTelemetryBuilder(activity: AppCompatActivity): TabTelemetryPayload.TelemetryViewModel {
        // ViewModelProvider returns the activity-scoped instance, so each provision reuses the
        // same view model and sets its media placement to "inline" again.
        return ViewModelProvider(activity).get(TabTelemetryPayload.TelemetryViewModel::class.java)
            .setMediaPlacement("inline")
    }

    @Provides
    @Named(TELEMETRY_COURIER)
    fun createCourier(
        telemetrySubcomponent: AppSubcomponent,
        builder: TabTelemetryPayload.TelemetryViewModel
    ): EventChainNode {

        val root = telemetrySubcomponent.courier

        // The lambda calls build whenever the node asks for data, so the data reflects the view
        // model at that moment.
        return BuilderContextNode(root) {
            getTelemetryData(builder)
        }
    }

    @Provides
    @Named(PARENT_COURIER)
    fun wrapCourier(@Named(TELEMETRY_COURIER) courier: EventChainNode): EventChainNode {
        return courier
    }

    private fun getTelemetryData(builder: TabTelemetryPayload.TelemetryViewModel): Any {
        return builder
            .build()
    }
}

/**
 * Names the tab-telemetry courier that [HomeTelemetryModule.wrapCourier] hands on as the home screen's
 * parent courier.
 */
const val TELEMETRY_COURIER = "homeTelemetryCourier"
