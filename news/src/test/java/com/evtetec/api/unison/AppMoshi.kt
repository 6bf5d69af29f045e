/*
 * Assembles one Moshi for tests from the api adapter factories in a fixed order, then the
 * createAdapters ones, then two single-type adapters. Moshi.Builder asks factories in the order
 * they were added, so an earlier one wins wherever two can build the same type.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.component.ComponentAdapterFactory
import com.evtetec.api.unison.component.bodyBehaviourFactory
import com.evtetec.api.unison.component.componentFactory
import com.evtetec.api.unison.component.feedResponseFactory
import com.evtetec.api.unison.component.placeholderFeedResponseFactory
import com.evtetec.api.unison.component.updatesFactory
import com.evtetec.api.unison.entity.layout.EntityLayoutAdapters
import com.evtetec.api.unison.raw.RawAdapters
import com.evtetec.api.unison.raw.TextStyle2
import com.evtetec.api.unison.raw.visualeffect.VisualEffectPolymorphicFactory
import com.evtetec.cuento.moshi.adapters.createAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/**
 * Test helper: a Moshi built the way NetworkModule.provideMoshi builds the app's one from the
 * factories that JsonAdapterFactories and AdapterFactoryModule hand it.
 */
fun appMoshi(): Moshi = Moshi.Builder().apply {
    // The raw adapters are turned into a list so they can be concatenated, and they come first in
    // lookup order.
    val factories: List<JsonAdapter.Factory> = RawAdapters.allAdapters().toList() + listOf(
        feedResponseFactory(),
        bodyBehaviourFactory(),
        EntityLayoutAdapters.dataSourceAdapter(),
        EntityLayoutAdapters.actionBarItemAdapter(),
        updatesFactory(),
        VisualEffectPolymorphicFactory.createVisualEffectFactory(),
        ComponentAdapterFactory(),
        placeholderFeedResponseFactory(),
        componentFactory(),
    )
    (factories + createAdapters()).forEach { add(it) }
    // Date fields are read and written as RFC 3339 strings.
    add(Date::class.java, Rfc3339DateJsonAdapter())
    // Added last, so this adapter applies to TextStyle2 only where no factory above already
    // returns one.
    add(TextStyle2::class.java, RawAdapters.textStyleAdapter())
}.build()
