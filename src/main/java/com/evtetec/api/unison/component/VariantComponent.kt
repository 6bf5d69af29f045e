/*
 * A component whose data is a Variant, with an optional refresh update descriptor.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VariantComponent(

    val type: String,

    override val data: Variant,

    val refresh: Updates? = null

) : Component<Variant>
