/*
 * Wraps one required Component with optional position, distribution and fixedDistribution values;
 * the constructor is module-internal.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content internal constructor(
    val position: String?,
    val distribution: String?,
    val fixedDistribution: ItemWidth?,
    val component: Component<*>
)
