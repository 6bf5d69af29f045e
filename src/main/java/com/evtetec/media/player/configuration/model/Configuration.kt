/*
 * Holds web services and features, each as a string-keyed map that is empty by default;
 * ConfigurationJsonAdapter converts it to and from JSON.
 */
package com.evtetec.media.player.configuration.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Configuration(
    val webServices: Map<String, WebService> = emptyMap(),
    val features: Map<String, Feature> = emptyMap()
)
