/*
 * Describes content by its type, string id and a sameness check.
 */
package com.melrolio.pinwheel.data

interface ContentItem {
    val contentType: ContentType
    val id: String
    fun isSameAs(other: ContentItem): Boolean
}
