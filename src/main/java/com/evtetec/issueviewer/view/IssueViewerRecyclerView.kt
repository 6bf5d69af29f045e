package com.evtetec.issueviewer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView] that swallows [IllegalArgumentException]s thrown while
 * intercepting touch events and then does not intercept the event.
 */
class IssueViewerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Returning false on the caught exception leaves the event to the children instead of
     * crashing.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(motionEvent)
        } catch (exception: IllegalArgumentException) {
            /* noop */
            false
        }
    }
}
