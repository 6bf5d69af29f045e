/*
 * Builds, for Dagger, one set of Moshi JSON adapter factories, named "commonJsonAdapterFactories",
 * that gathers raw, component, entity layout, update, visual effect and local adapter factories
 * into one collection.
 */
package com.evtetec.cuento.injection.networking

import com.evtetec.api.unison.component.ComponentAdapterFactory
import com.evtetec.api.unison.component.bodyBehaviourFactory
import com.evtetec.api.unison.component.feedResponseFactory
import com.evtetec.api.unison.component.updatesFactory
import com.evtetec.api.unison.entity.layout.EntityLayoutAdapters
import com.evtetec.api.unison.raw.RawAdapters
import com.evtetec.api.unison.raw.visualeffect.VisualEffectPolymorphicFactory
import com.evtetec.cuento.moshi.adapters.createAdapters
import com.squareup.moshi.JsonAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * A module with no state or scope annotation, so Dagger calls the provider again on each request
 * and builds a new set each time.
 */
@Module
class JsonAdapterFactories {

    /**
     * [Set] of [JsonAdapter.Factory] entries for use with [Moshi] polymorphic support.
     */
    @Provides
    @Named("commonJsonAdapterFactories")
    fun jsonAdapterFactories(): Set<JsonAdapter.Factory> {
        // Each plus returns an insertion-ordered set that drops equal duplicates. The order
        // matters: when these factories are added to a Moshi builder, Moshi tries them in that
        // order, so earlier factories win for a shared type.
        return RawAdapters.allAdapters()
            .plus(feedResponseFactory())
            .plus(bodyBehaviourFactory())
            .plus(EntityLayoutAdapters.dataSourceAdapter())
            .plus(EntityLayoutAdapters.actionBarItemAdapter())
            .plus(updatesFactory())
            .plus(VisualEffectPolymorphicFactory.createVisualEffectFactory())
            .plus(createAdapters())
            .plus(
                setOf(
                    ComponentAdapterFactory()
                )
            )
    }
}
