/*
 * Callback object that passes each scroll offset it receives straight to the view's
 * onScrollProgress.
 */
package com.evtetec.componentfeed.view.compose

internal class ScrollProgressRef(
    private val view: ComponentFeedComposeView
) : (Int) -> Unit {

    fun onScrollProgressChanged(scrollOffset: Int) {
        view.onScrollProgress(scrollOffset)
    }

    override fun invoke(scrollOffset: Int) {
        onScrollProgressChanged(scrollOffset)
    }
}
