package com.evtetec.pinwheelv2

import com.evtetec.abcnews.R

/**
 * Styleable attributes read by PinwheelCustomViewV2 (declared in res/values/attrs_p04.xml).
 */
object PinwheelV2Attributes {
    val customViewAttrs: IntArray = R.styleable.PinwheelCustomViewV2
    val customViewInflateLayout: Int = R.styleable.PinwheelCustomViewV2_inflateLayout
}
