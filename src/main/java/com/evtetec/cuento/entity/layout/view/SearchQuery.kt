package com.evtetec.cuento.entity.layout.view

/**
 * Text typed into the entity layout's search field.
 */
data class SearchQuery(val query: String)
