/*
 * Packs the display metrics' pixel width and height into a ScreenDimens.
 */
package com.evtetec.extensions

import android.content.res.Resources
import com.evtetec.common.ScreenDimens

fun Resources.getScreenDimens(): ScreenDimens = displayMetrics.run {
    ScreenDimens(width = widthPixels, height = heightPixels)
}
