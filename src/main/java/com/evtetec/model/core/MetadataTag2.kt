/*
 * Pairs an optional tag action and category with a title; only title is publicly readable.
 */
package com.evtetec.model.core

/**
 * Defines a metadata tag
 */
data class MetadataTag2 constructor(private val tagAction: TagAction?,
  private val category: String?, val title: String?) {
  override fun toString(): String {
    return "MetadataTag(tagAction=$tagAction, category=$category, title=$title)"
  }
}
