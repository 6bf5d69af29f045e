/*
 * Describes one contributor by role, name and optional affiliation, image and url, plus an
 * optional reference to linked content. Room ignores the content reference, which is unpacked at
 * construction into private type and id fields.
 */
package com.evtetec.model.core

import androidx.room.Ignore

data class Contributor2(
    val contribution: ContributionType,
    val name: String,
    val affiliation: String?,
    val image: String?,
    val url: String?,
    @Ignore
    val content: ModelReference<*>?
) {
    /**
     * Null when content is null or when its toReference result is not a TypedReference;
     * contentType and contentId are then null too.
     */
    @Ignore
    private val contentDescriptor: ModelReference.TypedReference<Identifiable>? =
        content?.toReference() as? ModelReference.TypedReference<Identifiable>


    private val contentType: Class<Identifiable>? = contentDescriptor?.modelClass

    private val contentId: String? = contentDescriptor?.id

    override fun toString(): String =
        "Contributor(contribution=$contribution, name=$name, affiliation=$affiliation, image=$image, url=$url, content=$content)"
}

/** The name some callers use for [Contributor2]. */
typealias Contributor = Contributor2
