/*
 * Holds a list of Preference items that may be null or absent.
 */
package com.evtetec.api.unison.raw.following

import com.evtetec.api.unison.raw.preference.Preference
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Followings(val items: List<Preference>?)
