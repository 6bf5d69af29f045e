package com.evtetec.ui.widgets.scrolling

/**
 * Helper function to handle horizontal over scroll on lists.
 *
 * @param dx The distance by which the scroll happened on the target list.
 * @param scrollRange The available scrolling range of the target list.
 * @param startOverScroll Code to execute when the target list is over scrolled past its start.
 * @param endOverScroll Code to execute when the target list is over scrolled past its end.
 */
fun handleHorizontalOverScroll(
    dx: Int,
    scrollRange: Int,
    startOverScroll: () -> Unit = {},
    endOverScroll: () -> Unit = {}
) {
    // A positive diff means the scroll went past the range: dx 120 with a range of 100 gives 20
    // and runs endOverScroll. A diff of zero runs neither callback.
    val diff = dx - scrollRange

    when {
        diff > 0 -> endOverScroll()
        diff < 0 -> startOverScroll()

    }
}

/**
 * Helper function to handle vertical over scroll on lists.
 *
 * @param dy The distance by which the scroll happened on the target list.
 * @param scrollRange The available scrolling range of the target list.
 * @param bottomOverScroll Code to execute when we are at the end/bottom of the target list.
 * @param topOverScroll Code to execute when we are at the beginning/top of the target list.
 */
fun handleVerticalOverScroll(
    dy: Int,
    scrollRange: Int,
    bottomOverScroll: () -> Unit = {},
    topOverScroll: () -> Unit = {}
) {
    // Same rule as the horizontal case: dy above scrollRange runs bottomOverScroll, below it runs
    // topOverScroll, and equal runs neither.
    val diff = dy - scrollRange
    when {
        diff > 0 -> bottomOverScroll()
        diff < 0 -> topOverScroll()
    }
}
