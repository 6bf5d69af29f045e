/*
 * Extends the AppCompat search view with two optional XML attributes: a background drawable for
 * the edit frame and a maximum query length. Both are read once in init, only when attributes are
 * supplied. Focus changes on the query field are mirrored into the view's selected state so a
 * state-list background can react to them. The length limit replaces any existing length filter on
 * the inner text field and leaves its other input filters in place.
 */
package com.evtetec.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.evtetec.common.CustomAttrs
import com.evtetec.common.R

/**
 * Extension to search view to adjust how what the search bar looks like when it's selected
 */
class SearchView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0)
                : androidx.appcompat.widget.SearchView(context, attrs, defStyleAttr) {
    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, CustomAttrs.SearchView, 0, 0).run {
                setupEditFrameBackground(getDrawable(CustomAttrs.SearchView_search_edit_frame_background))
                // The default of -1 means no limit is configured. Any value of 0 or more becomes a
                // limit, so 0 blocks all typing.
                with(getInt(CustomAttrs.SearchView_search_max_length, -1)) {
                    // Example: a value of 20 removes existing length filters, then appends one
                    // LengthFilter(20).
                    applyMaxLength(if (this >= 0) { this } else { null })
                }
                recycle()
            }
        }

        setOnQueryTextFocusChangeListener { _, hasFocus ->
            // When the search view is selected mark it as select so we can use the state selector in search bar
            // to change the background
            isSelected = hasFocus
        }
    }

    private fun setMaxLength(length: Int) {
        // Relies on the inner text field supplied by the AppCompat search view layout under this
        // id.
        findViewById<EditText>(R.id.search_src_text).apply {
            val filters = filters
            // The new filter is appended after the field's existing filters, which keep their
            // order.
            val filtersPlusNewLimit = filters + InputFilter.LengthFilter(length)
            setFilters(filtersPlusNewLimit)
        }
    }

    private fun removeLengthFilter() {
        findViewById<EditText>(R.id.search_src_text).apply {
            val filters = filters
            val filtersWithoutLengthFilter = filters.filter { it !is InputFilter.LengthFilter }.toTypedArray()
            setFilters(filtersWithoutLengthFilter)
        }
    }

    private fun applyMaxLength(length: Int?) {
        // Clearing first keeps at most one length filter from this path, even if a limit was
        // already set.
        removeLengthFilter()

        length?.let {
            setMaxLength(it)
        }
    }

    private fun setupEditFrameBackground(drawable: Drawable?) {
        if (drawable == null)
            return
        // The safe call leaves the background untouched when the frame view is absent.
        findViewById<View>(R.id.search_edit_frame)?.background = drawable
    }
}
