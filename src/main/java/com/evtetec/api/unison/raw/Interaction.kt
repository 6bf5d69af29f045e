/*
 * Describes one interaction through eleven nullable fields; actions holds further Interaction
 * objects, so instances can nest into a tree.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Interaction(
    val type: String?,

    val icon: String?,

    val title: String?,

    val level: String?,

    val gravity: String?,

    val direction: String?,

    val invocation: String?,

    val identifier: String?,

    val placement: String?,

    val action: String?,

    val actions: MutableList<Interaction>?
)
