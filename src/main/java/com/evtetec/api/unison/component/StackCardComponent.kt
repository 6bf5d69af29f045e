/*
 * Carries a StackCard as Component data, alongside a type string and an optional refresh that
 * defaults to null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.StackCard
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StackCardComponent(
    val type: String,
    override val data: StackCard,
    val refresh: Updates? = null,
) : Component<StackCard>
