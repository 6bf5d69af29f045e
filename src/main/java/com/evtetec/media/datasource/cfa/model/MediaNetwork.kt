/*
 * A network record with optional id, type and name, all defaulting to null.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaNetwork(val id: String? = null, val type: String? = null, val name: String? = null)
