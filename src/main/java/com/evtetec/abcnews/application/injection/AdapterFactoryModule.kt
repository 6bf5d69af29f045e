/*
 * Supplies the set of Moshi JsonAdapter factories: the common factories from JsonAdapterFactories
 * plus four app-specific ones. One of the four is a component factory extended with the subtypes
 * from componentTypes().
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.cfa.model.mapping.componentTypes
import com.evtetec.api.unison.component.componentFactory
import com.evtetec.api.unison.component.placeholderFeedResponseFactory
import com.evtetec.api.unison.component.withSubtypes
import com.evtetec.api.unison.raw.progress.createAdapter
import com.evtetec.configuration.feature.model.raw.variantAdapterFactory
import com.evtetec.cuento.injection.networking.JsonAdapterFactories
import com.squareup.moshi.JsonAdapter
import javax.inject.Named

@Module(includes = [JsonAdapterFactories::class])
class AdapterFactoryModule {
    @Provides
    fun provideMoshiFactories(@Named("commonJsonAdapterFactories") commonFactories: Set<@JvmSuppressWildcards JsonAdapter.Factory>): Set<JsonAdapter.Factory> {
        val factories =
            setOf(
                variantAdapterFactory(),
                placeholderFeedResponseFactory(),
                componentFactory().withSubtypes(componentTypes()),
                createAdapter(),
            )
        // Set plus keeps the common factories ahead of the four added ones in iteration order and
        // drops any factory already present.
        return commonFactories + factories
    }
}
