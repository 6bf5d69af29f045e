package com.evtetec.media

import com.evtetec.abcnews.R

/**
 * Styleable attribute sets of the media views, and the indexes of their attributes.
 */
object StyleableAttrs {
    val ExpandableTravelSeekBar: IntArray = R.styleable.ExpandableTravelSeekBar
    val ExpandableTravelSeekBarStyledDrawableStart: Int = R.styleable.ExpandableTravelSeekBar_styledDrawableStart
    val ExpandableTravelSeekBarStyledDrawableEnd: Int = R.styleable.ExpandableTravelSeekBar_styledDrawableEnd
}
