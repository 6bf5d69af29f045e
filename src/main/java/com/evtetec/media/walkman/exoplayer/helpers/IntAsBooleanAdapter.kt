/*
 * Moshi adapter for fields tagged IntAsBooleanType: any nonzero integer reads as true, and writing
 * gives 1 or 0.
 */
package com.evtetec.media.walkman.exoplayer.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IntAsBooleanAdapter {
    @FromJson @IntAsBooleanType fun fromJson(intValue: Int): Boolean = intValue != 0
    @ToJson fun toJson(@IntAsBooleanType boolValue: Boolean): Int = if (boolValue) 1 else 0
}
