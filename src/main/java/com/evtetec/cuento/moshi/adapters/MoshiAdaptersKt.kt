package com.evtetec.cuento.moshi.adapters

import com.squareup.moshi.JsonAdapter

/**
 * Creates a set of [JsonAdapter.Factory] implementations which can be used to configure
 * a [Moshi] implementation.
 */
@Suppress("unused")
fun createAdapters(): Set<JsonAdapter.Factory> = setOf(UriAdapterFactory())
