/*
 * Sealed root of visual effects; LinearScale carries its LinearScaleData under the data key.
 */
package com.evtetec.api.unison.raw.visualeffect

import com.squareup.moshi.JsonClass

sealed class VisualEffect {
    @JsonClass(generateAdapter = true)
    data class LinearScale(
        val data: LinearScaleData,
    ) : VisualEffect()
}
