package com.evtetec.model.core

/**
 * The content type of a search result card; such cards reference their content by this type and
 * an id.
 */
interface SearchResultsContent : Identifiable
