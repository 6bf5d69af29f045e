/*
 * Describes an image entry as a required image plus optional actions and description, mapped to
 * JSON through Moshi.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageData(
    val image: Image,
    val actions: Actions?,
    val description: Description?
)
