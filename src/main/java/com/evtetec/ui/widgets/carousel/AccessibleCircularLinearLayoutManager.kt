/*
 * Layout manager that remembers the RecyclerView it is attached to, so its accessibility overrides
 * can reach that view's adapter as a CarouselAdapter. The reference is set in onAttachedToWindow
 * and cleared in onDetachedFromWindow, so the adapter lookup gives null outside that window. Each
 * accessibility override reads the adapter's placeholder and then defers to LinearLayoutManager,
 * so row and column counts, events and node info all come from the superclass.
 */
package com.evtetec.ui.widgets.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AccessibleCircularLinearLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int

) : LinearLayoutManager(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * Only non-null between attach and detach; every accessibility override reads it through
     * adapter.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Resolved on each read, so it is null while detached or when the adapter is not a
     * CarouselAdapter.
     */
    private val adapter: CarouselAdapter?
        get() = recyclerView?.adapter as? CarouselAdapter

    override fun getColumnCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        adapter?.placeholder
        return super.getColumnCountForAccessibility(recycler, state)
    }

    override fun getRowCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        adapter?.placeholder
        return super.getRowCountForAccessibility(recycler, state)
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromWindow(
        view: RecyclerView,
        recycler: RecyclerView.Recycler
    ) {
        super.onDetachedFromWindow(view, recycler)
        // Clearing here stops the manager from holding the view after it leaves the window.
        this.recyclerView = null
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        adapter?.placeholder
    }

    override fun onInitializeAccessibilityNodeInfoForItem(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        adapter?.placeholder
        super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info)
    }
}
