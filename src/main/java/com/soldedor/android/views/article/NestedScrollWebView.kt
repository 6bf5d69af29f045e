/*
 * A WebView that can pass vertical drags to a nested scrolling parent through
 * NestedScrollingChildHelper when shouldScrollContent is set. A down event resets the offsets and
 * starts a vertical nested scroll. Each move offers the delta to the parent first, counts what
 * this view can consume and reports the rest back. Lifting the finger, a second pointer, cancel or
 * hitting a vertical scroll bound stops it. Every non-null touch event is still passed on to
 * WebView's own handling.
 */
package com.soldedor.android.views.article

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper

import kotlin.math.max

class NestedScrollWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : WebView(context, attrs, defStyle), NestedScrollingChild2 {
    private val childHelper = NestedScrollingChildHelper(this)

    private var lastMotionY = 0
    /**
     * Sum of the parent's window offsets for the current gesture; reset to zero on each down.
     */
    private var nestedYOffset = 0
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)

    var shouldScrollContent = false

    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        if (!shouldScrollContent) return super.onTouchEvent(event)

        // Copy of the event, shifted by the parent's window offsets during a move.
        val motionEvent = MotionEvent.obtain(event)
        val eventY =  event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                nestedYOffset = 0
                lastMotionY = eventY
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up gives a positive delta. Example: last 500, now 470 gives
                // deltaY 30; if the parent consumes 10, 20 remain for this view.
                var deltaY = lastMotionY - eventY
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    motionEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedYOffset += scrollOffset[1]
                }

                // Subtracting the parent's offset keeps the next delta relative to where the view
                // now sits in the window.
                lastMotionY = eventY - scrollOffset[1]
                val oldY = scrollY
                val newScrollY = oldY + deltaY
                // Only the part that keeps scrollY at zero or above counts as consumed. Example:
                // scrollY 5 and deltaY -20 give newScrollY -15, consumed -5 and unconsumed -15 for
                // the parent.
                val dyConsumed = max(0, newScrollY) - oldY

                val dyUnconsumed = deltaY - dyConsumed
                if (dispatchNestedScroll(
                        0, dyConsumed, 0, dyUnconsumed, scrollOffset
                    )
                ) {
                    lastMotionY -= scrollOffset[1]
                    motionEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedYOffset += scrollOffset[1]
                }
                motionEvent.recycle()
            }
            MotionEvent.ACTION_UP -> stopNestedScroll()
            MotionEvent.ACTION_POINTER_DOWN -> stopNestedScroll()
            MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }

        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Reaching a vertical bound ends the nested scroll so the parent stops getting deltas.
        if (clampedY) stopNestedScroll()
    }

    /**
     * Lets the system treat this view as a text editor, so a soft keyboard may be shown for it.
     */
    override fun onCheckIsTextEditor(): Boolean = true

    /**
     * Each typed nested scrolling call is delegated to the helper, which tracks the nested
     * scrolling parent for that input type.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean =
        childHelper.startNestedScroll(axes, type)

    override fun stopNestedScroll(type: Int) = childHelper.stopNestedScroll(type)

    override fun hasNestedScrollingParent(type: Int): Boolean =
        childHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ) = childHelper.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
    )

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ) = childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
}
