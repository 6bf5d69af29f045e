package com.evtetec.abcnews.braze

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

/**
 * Associates a resolved [bitmap] with the [id] that factories use to request it.
 * [fallbackIcon] is an optional fallback drawable.
 */
data class NotificationBitmap(
  val id: String,
  val bitmap: Bitmap?,
  @param:DrawableRes val fallbackIcon: Int?
)
