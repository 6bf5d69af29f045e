package com.evtetec.issueviewer.view

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.ui.widgets.layoutmanagers.ScrollAdjustableLinearLayoutManager
import com.evtetec.ui.widgets.scrolling.handleHorizontalOverScroll
import com.evtetec.ui.widgets.scrolling.handleVerticalOverScroll

/** Single place to contain all custom layout management behavior. */
internal class IssueViewerLayoutManager(
    private val view: IssueViewerView
) : ScrollAdjustableLinearLayoutManager() {
    /**
     * Once the view's layout is ready, the extra layout space is limited
     * to a single pixel on either side; otherwise the default applies.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        when {
            // Index 0 is the start side and index 1 the end side; once ready, only one pixel
            // beyond the visible area is laid out.
            view.isLayoutReady -> {
                extraLayoutSpace[0] = 1
                extraLayoutSpace[1] = 1
            }
            else -> super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        }
    }

    /**
     * Scrolls as usual and lets the view know about over-scroll.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // super returns the distance actually scrolled, which can be less than dx at an edge.
        val finalDeltaX = super.scrollHorizontallyBy(dx, recycler, state)
        // Both requested and consumed distances are passed so over-scroll can be detected.
        handleHorizontalOverScroll(dx, finalDeltaX) { view.notifyScrollFinished() }
        return finalDeltaX
    }

    /**
     * See [scrollHorizontallyBy].
     */
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val finalDeltaY = super.scrollVerticallyBy(dy, recycler, state)
        handleVerticalOverScroll(dy, finalDeltaY, { view.notifyScrollFinished() })
        return finalDeltaY
    }
}
