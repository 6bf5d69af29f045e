/*
 * Resolves a ColorStyle to a color int with Context.getColor; the exhaustive when maps each of the
 * four values to its own color resource.
 */
package com.evtetec.abcnews.application.liveactivity.model

import android.content.Context
import com.evtetec.abcnews.core.ColorIds

fun resolveColor(context: Context, colorStyle: ColorStyle) = context.getColor(
    when (colorStyle) {
        ColorStyle.DEMOCRATS -> ColorIds.democrats
        ColorStyle.REPUBLICANS -> ColorIds.republicans
        ColorStyle.OTHER -> ColorIds.other
        ColorStyle.UNSUPPORTED -> ColorIds.unsupported
    }
)
