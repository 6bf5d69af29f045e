package com.evtetec.pinwheel

import com.evtetec.abcnews.R

/**
 * Styleable attributes read by PinwheelCustomView (declared in res/values/attrs_p04.xml).
 */
object PinwheelAttributes {
    val customViewAttrs: IntArray = R.styleable.PinwheelCustomView
    val customViewInflateLayout: Int = R.styleable.PinwheelCustomView_inflateLayout
}
