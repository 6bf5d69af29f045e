/*
 * Base RecyclerView holder. onRecycled is a no-op hook that PinwheelAdapter calls on recycle and
 * release.
 */
package com.evtetec.pinwheel.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class PinwheelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun onRecycled() {
        // Do nothing
    }
}
