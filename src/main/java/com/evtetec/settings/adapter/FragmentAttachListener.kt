/*
 * Calls the attach callback when the container is already attached or later becomes attached, and
 * the remove callback when it detaches. Later attaches run the callback only for a
 * FragmentContainerView, while detaching runs removal for any view.
 */
package com.evtetec.settings.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView

internal class FragmentAttachListener(
    fragmentContainerView: FrameLayout,
    private val attachFragment: () -> Unit,
    private val removeFragment: () -> Unit,
) : View.OnAttachStateChangeListener {

    init {
        // The view may already be attached; if so, attach the fragment right away.
        if (fragmentContainerView.isAttachedToWindow) {
            attachFragment()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        if (v is FragmentContainerView) {
            attachFragment()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeFragment()
    }
}
