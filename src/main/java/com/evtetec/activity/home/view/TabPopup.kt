/*
 * Shows a short-lived text bubble above one item of a bottom navigation bar. show inflates the
 * layout and sets the text. showAboveTab then measures the content, picks a left, centre or right
 * alignment from the tab index, shows the matching tail image and places the window just above the
 * tab. A positive timeout schedules dismissal on the main thread. binding is set only in show, so
 * the helpers that read it must run after that.
 */
package com.evtetec.activity.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.children
import androidx.core.view.get
import com.evtetec.activity.DimenIds
import com.evtetec.activity.databinding.TabItemBinding
import com.evtetec.activity.home.viewmodel.PopupViewState
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.helper.app.ResourceHelper
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

class TabPopup(
    private val context: Context,
    private val bottomNavigationView: BottomNavigationView,
    private val layoutHelper: ResourceHelper
) : PopupWindow(context) {

    private lateinit var binding: TabItemBinding

    /**
     * With 5 tabs halfCount is 2: indexes 3 and 4 are RIGHT, 2 is CENTER, and 0 and 1 are LEFT.
     * With 4 tabs, index 3 is RIGHT and 0 to 2 are LEFT, because an even count has no centre.
     */
    private fun computeTabLocation(tabIndex: Int): Alignment {

        val tabCount = bottomNavigationView.menu.children.count()
        val halfCount = tabCount / 2

        return when {
            tabIndex > halfCount -> Alignment.RIGHT
            tabIndex != halfCount || tabCount % 2 == 0 -> Alignment.LEFT
            else -> Alignment.CENTER
        }
    }

    @SuppressLint("RestrictedApi")
    private fun showAboveTab(tabIndex: Int) {

        val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView

        val view = menuView[tabIndex]

        val locOnScreen = IntArray(2).apply { view.getLocationOnScreen(this) }

        // Measuring without constraints yields measuredHeight, which puts the popup's bottom edge
        // at the tab's top.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val alignment = computeTabLocation(tabIndex)

        updateTailVisibility(alignment)

        // first is the horizontal offset, second the gravity
        val offsets = computeOffsets(alignment, tabIndex, view.width)

        showAtLocation(view, offsets.second, offsets.first, locOnScreen[1] - contentView.measuredHeight)
    }

    /**
     * The inset is the margin plus half the tail width. Example: 5 tabs 100 wide with an inset of
     * 20. RIGHT at index 4 gives 100 - 50 - 20 = 30 with END gravity, and LEFT at index 1 gives
     * 100 + 50 - 20 = 130 with START gravity.
     */
    private fun computeOffsets(alignment: Alignment, tabIndex: Int, tabWidth: Int): Pair<Int, Int> {

        val menuItemHorizontalInset =
            layoutHelper.getDimensionPixelSize(DimenIds.popupMargin) + layoutHelper.getDimensionPixelSize(DimenIds.popupTailWidth) / 2
        val tabCount = bottomNavigationView.menu.children.count()
        return when (alignment) {
            Alignment.RIGHT -> (tabCount - tabIndex) * tabWidth - tabWidth / 2 - menuItemHorizontalInset to (Gravity.TOP or Gravity.END)
            Alignment.CENTER -> 0 to Gravity.TOP
            Alignment.LEFT -> tabIndex * tabWidth + tabWidth / 2 - menuItemHorizontalInset to (Gravity.TOP or Gravity.START)
        }
    }

    private fun dismissAfterTimeout(timeOut: Long) {
        // A timeout of zero or less leaves the popup open until it is dismissed elsewhere.
        if (timeOut > 0)
            Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, timeOut)
    }

    private fun updateTailVisibility(alignment: Alignment) {
        binding.imageOne.setVisibilityWithCallback(
            alignment == Alignment.LEFT
        )
        binding.imageTwo.setVisibilityWithCallback(
            alignment == Alignment.CENTER
        )
        binding.imageThree.setVisibilityWithCallback(
            alignment == Alignment.RIGHT
        )
    }

    fun show(popupViewState: PopupViewState.Show, parent: ViewGroup) {
        // Every call inflates a new layout and replaces the previous binding and content view.
        binding = TabItemBinding.inflate(LayoutInflater.from(context), parent, false)

        contentView = binding.root

        binding.label.text = popupViewState.text

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setFocusable(true)

        showAboveTab(popupViewState.tabIndex)
        dismissAfterTimeout(popupViewState.timeOut)
    }
}
