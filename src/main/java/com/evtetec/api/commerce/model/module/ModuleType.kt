/*
 * Lists the module kinds a commerce payload may name, each bound by @Json to the camel-case string
 * used in JSON.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Without a generated adapter, Moshi's built-in enum adapter applies these names and rejects any
 * string not listed here.
 */
@JsonClass(generateAdapter = false)
enum class ModuleType {
  @Json(name = "label")
  LABEL,

  @Json(name = "decoratedLabel")
  DECORATED_LABEL,

  @Json(name = "divider")
  DIVIDER,

  @Json(name = "bulletedLabel")
  BULLETED_LABEL,

  @Json(name = "button")
  BUTTON,

  @Json(name = "group")
  GROUP,

  @Json(name = "image")
  IMAGE,

  @Json(name = "horizontalButtonList")
  HORIZONTAL_BUTTON_LIST,

  @Json(name = "toggle")
  TOGGLE,

  @Json(name = "spacer")
  SPACER,

  @Json(name = "carousel")
  CAROUSEL,

  @Json(name = "webView")
  WEBVIEW,

  @Json(name = "variants")
  VARIANTS
}
