/*
 * A WebView that claims the touch stream from its ancestors on every touch event. It hands the
 * stream back once its own vertical scroll reaches the top or is clamped at an edge, so an outer
 * scrolling container can take over.
 */
package com.evtetec.prism.cards.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class InnerScrollableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : WebView(context, attrs, defStyle) {

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // A scrollY of 0 means the content sits at the top, and clampedY means it reached a
        // vertical limit. Either case lets the parent intercept again.
        if (scrollY == 0 || clampedY) {
            requestDisallowInterceptTouchEvent(false)
        } else {
            requestDisallowInterceptTouchEvent(true)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This runs on every event, so a parent that regained interception in onOverScrolled loses
        // it again on the next touch.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
