/*
 * Fills the multibound set of TelxAdapter: three providers each add a whole set of elements, drawn
 * from adapter factory functions, a service subcomponent and the Application. One factory needs a
 * function that turns a TelxContextChain into attribute name-value pairs. This module binds that
 * function to collectAttributes, and Dagger feeds it back into telemetryAttributes.
 */
package com.evtetec.abcnews.application.injection

import android.app.Application
import com.evtetec.abcnews.application.telemetry.adapters.GeneralInteractionTelemetry
import com.evtetec.abcnews.application.telemetry.adapters.createAdapters
import com.evtetec.abcnews.application.telemetry.adapters.createOffsiteAdapters
import com.evtetec.abcnews.application.telemetry.adapters.PurchaseTelemetryAdapters
import com.evtetec.abcnews.application.telemetry.adapters.searchHandlers
import com.evtetec.abcnews.application.telemetry.adapters.SearchTelemetryAdapters
import com.evtetec.abcnews.application.telemetry.adapters.contentHandlers
import com.evtetec.abcnews.application.telemetry.adapters.createTelxAdapters
import com.evtetec.abcnews.application.telemetry.adapters.allEventAdapters
import com.evtetec.abcnews.application.telemetry.adapters.additionalAdapters
import com.evtetec.abcnews.application.telemetry.adapters.allAdapters
import com.evtetec.abcnews.application.telemetry.collectAttributes
import com.evtetec.dtci.cuento.telx.mparticle.allBindings
import com.evtetec.helper.app.StringHelper
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
class TelemetryModule2 {

    private fun contextAttributes(contextProvider: TelxContextChain) = collectAttributes(contextProvider)

    /**
     * Set plus Set returns a Set, so an adapter equal to one already added is dropped here, before
     * Dagger merges the result with the other contributions.
     */
    @Provides
    @ElementsIntoSet
    fun telemetryAttributes(
        applicationAttributesBuilder: @JvmSuppressWildcards (TelxContextChain) -> Sequence<Pair<String, String>>,
        stringHelper: StringHelper
    ): Set<TelxAdapter<*,*>> =
        allEventAdapters() +
                PurchaseTelemetryAdapters.allAdapters() +
                createAdapters() +
                searchHandlers() +
                SearchTelemetryAdapters.allAdapters() +
                allBindings(applicationAttributesBuilder) +
                createOffsiteAdapters(stringHelper) +
                allAdapters() +
                additionalAdapters() +
                contentHandlers() +
                GeneralInteractionTelemetry.allAdapters()

    @Provides
    fun attributeSequenceBuilder(): (TelxContextChain) -> Sequence<Pair<String, String>> = ::contextAttributes

    @Provides
    @ElementsIntoSet
    fun serviceAttributes(serviceSubcomponent: ServiceSubcomponent): Set<@JvmSuppressWildcards TelxAdapter<*,*>> {
        // Adapters from the service subcomponent join the same set through @ElementsIntoSet, so an
        // empty result simply adds nothing.
        return createTelxAdapters(serviceSubcomponent)
    }
    @Provides
    @ElementsIntoSet
    fun applicationAttributes(application: Application): Set<TelxAdapter<*,*>> {
        return allAdapters(application)
    }
}
