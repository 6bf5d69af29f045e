/*
 * Draws a text glyph, typically a single icon character from a font, centred in the drawable's
 * bounds and scaled to their height. The paint carries the color, alpha and color filter. A tint
 * list set through setTintList is re-applied on every state change, and the drawable reports a
 * redraw only when the color actually changes.
 */
package com.evtetec.view

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt

class IconDrawable(
  private val icon: String,
  fontTypeface: Typeface,
  @ColorInt iconColor: Int
) : Drawable() {

  private val paint: TextPaint = TextPaint().apply {
    typeface = fontTypeface
    style = Paint.Style.FILL
    textAlign = Paint.Align.CENTER
    isUnderlineText = false
    color = iconColor
    isAntiAlias = true
  }

  private var tint: ColorStateList? = null

  private fun updateColorForState(state: IntArray): Boolean {
    // -1 is the fallback for states without a tint color.
    val newColor = tint?.getColorForState(state, -1)
    val toUse = when {
      // A state with no color in the tint list, or no tint list at all, leaves the paint color as
      // it is.
      newColor == null || newColor == -1 -> null
      // Returning false here tells onStateChange that nothing visible changed, which avoids a
      // needless redraw.
      newColor == paint.color -> null
      else -> newColor
    }
    toUse?.let { paint.color = it }
    return toUse != null
  }

  override fun draw(canvas: Canvas) {
    paint.textSize = bounds.height().toFloat()

    val rect = Rect()
    // Only the first character is measured. For example, with a height of 100, a glyph box height
    // of 80 and a bottom of 10, y = 10 + 80 - 10 = 80. That places the glyph from 10 to 90,
    // vertically centred.
    paint.getTextBounds(icon, 0, 1, rect)
    val y = (bounds.height() - rect.height()) / 2f + rect.height() - rect.bottom

    canvas.drawText(icon, bounds.width() / 2f, y, paint)
  }

  @Deprecated("Deprecated in Java")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun isStateful(): Boolean = true

  override fun onStateChange(state: IntArray): Boolean = updateColorForState(state)

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  override fun setTint(@ColorInt tintColor: Int) {
    // This sets the paint color directly and leaves any stored tint list untouched, so a later
    // state change may replace this color.
    paint.color = tintColor
  }

  override fun setTintList(tint: ColorStateList?) {
    this.tint = tint
    updateColorForState(state)
    invalidateSelf()
  }
}
