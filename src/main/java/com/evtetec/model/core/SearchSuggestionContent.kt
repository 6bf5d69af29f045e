package com.evtetec.model.core

/**
 * The content type of a search suggestion card; such cards reference their content by this type
 * and an id.
 */
interface SearchSuggestionContent : Identifiable
