package com.evtetec.componentfeed.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.componentfeed.databinding.ComponentFeedFragmentBinding

class ComponentFeedFragment {
    /**
     * The companion is itself the inflater function, so the class name can be passed wherever that
     * binding factory is expected.
     */
    companion object ComponentFeedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ComponentFeedFragmentBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ) = ComponentFeedFragmentBinding.inflate(layoutInflater, parent, attachToParent)
    }

    /**
     * Scroll state listener that expands the app bar once the list rests at the top, then removes itself.
     */
    class ScrollToTopListener(
        private val manager: LinearLayoutManager?,
        private val fragment: ComponentFeedFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // A null manager makes this false, so nothing is done.
                if (manager?.findFirstVisibleItemPosition() == 0) {
                    fragment.binding.appBar.r(true, true)
                }
                // Removed on the first idle state even when not at the top, so it acts only once.
                fragment.binding.itemList.removeOnScrollListener(this)
            }
        }
    }
}
