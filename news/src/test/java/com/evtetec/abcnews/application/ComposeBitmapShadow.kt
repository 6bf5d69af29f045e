package com.evtetec.abcnews.application

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.util.DisplayMetrics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap

/**
 * Robolectric's legacy bitmaps lack the colour-space overload that Compose's vector cache creates its
 * bitmap with (it returned no bitmap, so a drawn frame with a vector icon crashed); it makes a legacy
 * bitmap as the overload without the colour space does. Tests that draw frames name it in their @Config.
 */
@Implements(Bitmap::class)
class ComposeBitmapShadow : ShadowLegacyBitmap() {
    companion object {
        @JvmStatic
        @Implementation
        fun createBitmap(
            display: DisplayMetrics?, width: Int, height: Int, config: Bitmap.Config, hasAlpha: Boolean, colorSpace: ColorSpace?
        ): Bitmap = Bitmap.createBitmap(display, width, height, config, hasAlpha)
    }
}
