package com.evtetec.abcnews.application.injection

import android.app.Application
import com.evtetec.abcnews.application.telemetry.adapters.GeneralInteractionTelemetry
import com.evtetec.abcnews.application.telemetry.adapters.LaunchInteractionTelemetry
import com.evtetec.abcnews.application.telemetry.adapters.OffsiteInteractionTelemetry
import com.evtetec.abcnews.application.telemetry.adapters.PurchaseTelemetryAdapters
import com.evtetec.abcnews.application.telemetry.adapters.SearchTelemetryAdapter
import com.evtetec.abcnews.application.telemetry.adapters.SearchTelemetryAdapters
import com.evtetec.abcnews.application.telemetry.adapters.ContentTelemetryAdapter
import com.evtetec.abcnews.application.telemetry.adapters.TelemetryAdapterRegistry
import com.evtetec.abcnews.application.telemetry.adapters.TelemetryAdapters
import com.evtetec.abcnews.application.telemetry.adapters.additionalAdapters
import com.evtetec.abcnews.application.telemetry.adapters.allAdapters
import com.evtetec.abcnews.application.telemetry.collectAttributes
import com.evtetec.dtci.cuento.telx.mparticle.allBindings
import com.evtetec.helper.app.StringHelper
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import dagger.Module
import dagger.Provides

@Module
class TelemetryModule2 {

    /**
     * Wrapped in a member so attributeSequenceBuilder can return a bound reference.
     */
    private fun contextAttributes(contextProvider: TelxContextChain) = collectAttributes(contextProvider)

    /**
     * Set union of every adapter group. An adapter equal to one already added is kept only once.
     */
    @Provides
    fun telemetryAttributes(
        applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
        stringHelper: StringHelper
    ): Set<TelxAdapter<*,*>> =
        TelemetryAdapters.allEventAdapters() +
                PurchaseTelemetryAdapters.allAdapters() +
                LaunchInteractionTelemetry.createAdapters() +
                SearchTelemetryAdapter.allHandlers() +
                SearchTelemetryAdapters.allAdapters() +
                allBindings(applicationAttributesBuilder) +
                OffsiteInteractionTelemetry.createOffsiteAdapters(stringHelper) +
                allAdapters() +
                additionalAdapters() +
                ContentTelemetryAdapter.allHandlers() +
                GeneralInteractionTelemetry.allAdapters()

    /**
     * Dagger fills the function-typed parameter of telemetryAttributes from this binding. That
     * parameter then reaches allBindings, so bindings build their attributes from
     * collectAttributes.
     */
    @Provides
    fun attributeSequenceBuilder(): (TelxContextChain) -> Sequence<Pair<String, String>> = ::contextAttributes

    @Provides
    fun serviceAttributes(serviceSubcomponent: ServiceSubcomponent): Set<@JvmSuppressWildcards TelxAdapter<*,*>> {
        // Adapters here depend on the service subcomponent, so they can only be created once it
        // exists.
        return TelemetryAdapterRegistry.createTelxAdapters(serviceSubcomponent)
    }
    @Provides
    fun applicationAttributes(application: Application): Set<TelxAdapter<*,*>> {
        return application.allAdapters()
    }
}
