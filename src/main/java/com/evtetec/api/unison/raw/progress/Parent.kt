package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonClass

/**
 * Id is optional, so an absent key and a JSON null both give null.
 */
@JsonClass(generateAdapter = true)
public data class Parent(
  /**
   * The identifier of the parent entity
   */
  public val id: String?
)
