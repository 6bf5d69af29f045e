/*
 * A ViewPager that ignores touch and generic motion events, so pages change only through code. It
 * also consumes directional pad keys before the input method sees them. When an adapter is set,
 * every one of its pages is kept loaded off-screen.
 */
package com.evtetec.activity.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class HomeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    @SuppressLint("InlinedApi")
    private val handledKeyCodes = setOf(
        KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_RIGHT,
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_UP_LEFT,
        KeyEvent.KEYCODE_DPAD_UP_RIGHT,
        KeyEvent.KEYCODE_DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_DOWN_LEFT,
        KeyEvent.KEYCODE_DPAD_DOWN_RIGHT
    )

    override fun setAdapter(adapter: PagerAdapter?) {
        // With three tabs the limit becomes 3, so all pages stay loaded; a null adapter sets it to
        // 1.
        offscreenPageLimit = adapter?.count ?: 1
        super.setAdapter(adapter)
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // A listed key returns true and is consumed here; other keys and a null event return
        // false.
        return handledKeyCodes.contains(event?.keyCode)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?) = false
}
