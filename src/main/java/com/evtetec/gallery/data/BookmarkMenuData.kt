package com.evtetec.gallery.data

/**
 * Data to show a bookmark menu entry.
 */
data class BookmarkMenuData(
    val title: String?,
    val icon: Int? = null,
    val contentDescription: String? = null
)
