/*
 * A type string plus card-list data; both properties are required.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardListComponent(
    val type: String,
    override val data: ComponentDataCardList
) : Component<ComponentDataCardList>
