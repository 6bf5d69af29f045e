/*
 * Component carrying Dek as its data, with refresh optional and defaulting to null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DekComponent(
    public val type: String,
    override val data: Dek,
    public val refresh: Updates? = null
) : Component<Dek>
