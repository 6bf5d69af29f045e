/*
 * A content item made of an ordered list of data items, each paired with its adapter.
 */
package com.evtetec.pinwheel.data

import com.melrolio.pinwheel.data.ContentItem

interface DataGroup : ContentItem {
    val items: List<PinwheelDataItem<out ContentItem>>
}
