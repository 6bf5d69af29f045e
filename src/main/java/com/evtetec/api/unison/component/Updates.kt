/*
 * Sealed set of refresh variants: an Unsupported singleton and two Moshi-annotated classes, each
 * wrapping a data object.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

public sealed class Updates {
  public data object Unsupported : Updates()

  @JsonClass(generateAdapter = true)
  public data class Fastcast(
    val data: Data,
  ) : Updates() {
    /**
     * The JSON key id maps to topicId.
     */
    @JsonClass(generateAdapter = true)
    public data class Data(
      @Json(name = "id")
      val topicId: String,
    )
  }

  @JsonClass(generateAdapter = true)
  public data class FastcastUpdate(
    val data: Data,
  ) : Updates() {
    /**
     * The JSON key dataUrl maps to refreshUrl.
     */
    @JsonClass(generateAdapter = true)
    public data class Data(
      val topicId: String,
      val hints: List<String>,
      @Json(name = "dataUrl")
      val refreshUrl: String,
    )
  }
}
