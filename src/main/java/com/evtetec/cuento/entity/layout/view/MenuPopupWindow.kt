/*
 * Shows a transparent, focusable popup with a text label beside a menu item of the target view.
 * showPopup inflates the label layout and sets it as content, then calls showAt, which measures
 * that content and places the window. Content must be set first because showAt reads its measured
 * height.
 */
package com.evtetec.cuento.entity.layout.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evtetec.cuento.entity.R
import com.evtetec.cuento.entity.databinding.ImageTextBinding
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.helper.app.ResourceHelper

/**
 * Popup window showing a short description below a menu item of [targetView].
 */
internal class MenuPopupWindow(
        context: Context,
        private val layoutHelper: ResourceHelper,
        private val targetView: View) : PopupWindow(context) {

    private val hostContext = context

    private fun showAt(view: View, menuIndex: Int) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val dialogAndArrowPadding = layoutHelper.getDimensionPixelSize(R.dimen.ent_entity_padding) +
                layoutHelper.getDimensionPixelSize(R.dimen.ent_entity_pointer_width)
        // The content is measured without constraints so that measuredHeight is available for the
        // vertical offset before the window is shown.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // With END gravity, x counts from the right edge. For width 100, index 2, padding plus
        // pointer 24 and carousel margin 16, x is 200 - 50 - 24 + 16 = 142; y is the view's screen
        // top plus the popup height.
        showAtLocation(view, Gravity.TOP or Gravity.END,
                view.width * menuIndex - view.width / 2 - dialogAndArrowPadding
                        + layoutHelper.getDimensionPixelSize(R.dimen.ent_entity_carousel_margin_end),
                location[1] + contentView.measuredHeight)
    }

    fun showPopup(
            popupViewState: EntityLayoutViewState.PopupViewState.PopupShow,
            menuItemIndex: Int,
            parent: ViewGroup
    ) {
        val inflater = LayoutInflater.from(hostContext)
        val binding = ImageTextBinding.inflate(inflater, parent, false)
        contentView = binding.root
        binding.label.text = popupViewState.text
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        showAt(targetView, menuItemIndex)
    }
}
