/*
 * Describes caption appearance: the current style, font scale and text size, with change streams
 * for style and scale and a release call.
 */
package com.evtetec.media.walkman.exoplayer

import androidx.media3.ui.CaptionStyleCompat
import io.reactivex.Observable

interface CaptionSettings {
    val captionStyle: CaptionStyleCompat
    val fontScale: Float
    val textSize: Int
    fun observeCaptionStyle(): Observable<CaptionStyleCompat>
    fun observeFontScale(): Observable<Float>
    fun release()
}
