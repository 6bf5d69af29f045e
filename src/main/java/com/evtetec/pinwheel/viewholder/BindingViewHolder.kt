/*
 * A PinwheelViewHolder that keeps the ViewBinding made for its view and returns that same instance
 * on request.
 */
package com.evtetec.pinwheel.viewholder

import android.view.View
import androidx.viewbinding.ViewBinding

class BindingViewHolder(
    view: View,
    private val viewBinding: ViewBinding
) : PinwheelViewHolder(view) {

    fun getViewBinding(): ViewBinding {
        return viewBinding
    }

}
