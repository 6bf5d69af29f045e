/*
 * Plain value holder for a search card's id, texts and content type.
 */
package com.evtetec.model.search

data class CustomSearchCard(
    val id: String,
    val primaryText: String,
    val contentType: String,
    val spanText: String
)
