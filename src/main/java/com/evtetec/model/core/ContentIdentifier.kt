package com.evtetec.model.core

/**
 * Names a content item by its id and, for an item inside a collection (an episode of a show), the
 * collection's id.
 */
data class ContentIdentifier(val id: String, val parentId: String? = null)
