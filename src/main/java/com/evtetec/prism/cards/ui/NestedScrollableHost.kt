package com.evtetec.prism.cards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A layout for nested scrollable views that handles touch event delegation between parent and child horizontally or
 * vertically scrollable views. It tracks the direction of user's swipe/scroll gesture and determines the parent
 * ViewPager2's scrollable direction, then decides whether the parent or the child should intercept touch events.
 **/
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var startX = 0f
    private var startY = 0f

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up to the nearest ViewPager2 ancestor. Without one, handleInterceptEvent does
            // nothing.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * Determines whether the child can scroll against the given drag delta.
     *
     * @param orientation The ViewPager's current scroll orientation.
     * @param delta The delta by which the user dragged.
     * @return true if the child can scroll along the given orientation in the direction opposite to the delta,
     * false otherwise, also for an unknown orientation.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The child scrolls against the drag, so a positive delta (finger moving right or down)
        // checks direction -1. A zero delta checks direction 0.
        val direction = -Math.signum(delta).toInt()
        val child = child
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) == true
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) == true
            else -> false
        }
    }

    private fun handleInterceptEvent(e: MotionEvent) {
        val parentVp = parentViewPager ?: return
        val orientation = parentVp.orientation

        // Early return if the child can't scroll in either direction
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        when {
            e.action == MotionEvent.ACTION_DOWN -> onActionDown(e)
            e.action == MotionEvent.ACTION_MOVE -> onActionMove(e, orientation)
        }
    }

    private fun onActionDown(e: MotionEvent) {
        startX = e.getX()
        startY = e.getY()
        // Claims the gesture until the move events show its direction.
        parent.requestDisallowInterceptTouchEvent(true)
    }

    private fun onActionMove(e: MotionEvent, orientation: Int) {
        val dx = e.getX() - startX
        val dy = e.getY() - startY
        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

        // Scale the movement relative to the ViewPager's orientation
        val scaledDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
        val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f

        // Below the slop no decision is made, and the claim from ACTION_DOWN stays. For example,
        // with a horizontal pager, dx 20 gives scaledDx 10, which passes a slop of 8.
        if (scaledDx > touchSlop || scaledDy > touchSlop) {
            resolveParentIntercept(isVpHorizontal, scaledDy, scaledDx, orientation, dx, dy)
        }
    }

    private fun resolveParentIntercept(
        isVpHorizontal: Boolean,
        scaledDy: Float,
        scaledDx: Float,
        orientation: Int,
        dx: Float,
        dy: Float,
    ) {
        // True when the gesture crosses the pager's axis. For example, with a horizontal pager,
        // scaledDx 10 and scaledDy 15 give true, and the parent may take over.
        when (isVpHorizontal == scaledDy > scaledDx) {
            true ->
                // Gesture is perpendicular to the pager's orientation; let the parent intercept
                parent.requestDisallowInterceptTouchEvent(false)

            false ->
                // Gesture runs along the pager's orientation; keep it in the child only if it can scroll that way
                when (canChildScroll(orientation, if (!isVpHorizontal) dy else dx)) {
                    true -> parent.requestDisallowInterceptTouchEvent(true)
                    false -> parent.requestDisallowInterceptTouchEvent(false)
                }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptEvent(e)
        // Only adjusts the parent's interception. The host's own result stays FrameLayout's
        // default.
        return super.onInterceptTouchEvent(e)
    }
}
