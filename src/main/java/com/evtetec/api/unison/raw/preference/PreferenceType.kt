/*
 * Lists the kinds of item that a preference can refer to, and @Json ties each one to the string
 * that stands for it in JSON.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.Json

public enum class PreferenceType {
  @Json(name = "issue")
  ISSUE,
  @Json(name = "character")
  CHARACTER,
  @Json(name = "series")
  SERIES,
  @Json(name = "creator")
  CREATOR,
  /**
   * The JSON names have their own spelling: READING_LIST is written as readingList and
   * LIVE_ACTIVITY as live-activity.
   */
  @Json(name = "readingList")
  READING_LIST,
  @Json(name = "interest")
  INTEREST,
  @Json(name = "topic")
  TOPIC,
  @Json(name = "location")
  LOCATION,
  @Json(name = "article")
  ARTICLE,
  @Json(name = "photo")
  PHOTO,
  @Json(name = "gallery")
  GALLERY,
  @Json(name = "video")
  VIDEO,
  @Json(name = "liveblog")
  LIVE_BLOG,
  @Json(name = "election")
  ELECTION,
  @Json(name = "live-activity")
  LIVE_ACTIVITY,
}
