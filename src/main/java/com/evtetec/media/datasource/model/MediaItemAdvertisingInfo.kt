/*
 * Splits advertising key-value data into base and custom maps, both empty by default.
 */
package com.evtetec.media.datasource.model

data class MediaItemAdvertisingInfo(
        val base: Map<String, Any> = emptyMap(),
        val custom: Map<String, Any> = emptyMap()
)
