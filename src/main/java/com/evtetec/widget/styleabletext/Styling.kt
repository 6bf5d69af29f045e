/*
 * Sealed set of styling kinds that setStyledText accepts, each carrying the parameters createSpan
 * needs for one span. TextCase instead rewrites characters.
 */
package com.evtetec.widget.styleabletext

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.annotation.StyleRes

sealed class Styling {
    data class Color(@ColorInt val color: Int) : Styling()

    data class BackgroundColor(@ColorInt val color: Int) : Styling()

    data class Scale(val factor: Float) : Styling()

    data class Font(@FontRes val font: Int) : Styling()

    data class Spacing(val spacing: Float) : Styling()

    /**
     * A bulletColor of -1 keeps the text colour, and a null drawBullet falls back to the circle
     * drawer.
     */
    data class BulletPoint(val gapWidth: Int, val bulletColor: Int, val drawBullet: DrawBullet?) :
        Styling()

    data class TextStyle(val typefaceStyle: TypefaceStyle) : Styling()

    data class TextAppearance(@StyleRes val textAppearance: Int) : Styling()

    data class Clickable(
        @ColorInt val linkColor: Int = -1,
        val enableUnderline: Boolean = true,
        val bold: Boolean = false,
        val onClick: (view: View) -> Unit
    ) : Styling()

    /**
     * The name is fully qualified because this nested TextCase shadows the top-level enum.
     */
    data class TextCase(val case: com.evtetec.widget.styleabletext.TextCase) : Styling()

}
