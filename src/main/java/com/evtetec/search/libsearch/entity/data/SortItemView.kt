/*
 * Inflates one footer row for a sort option and binds it. The row shows the option's text, marks
 * the option equal to the selected one with a trailing icon, and sets an accessibility description
 * and checkable state from that same comparison.
 */
package com.evtetec.search.libsearch.entity.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetec.extensions.setCheckableAccessibility
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.entity.EntitySortItem
import com.evtetec.search.libsearch.R
import com.evtetec.search.libsearch.SearchIconIds
import com.evtetec.search.libsearch.databinding.ItemFooterBinding

class SortItemView(private val stringHelper: StringHelper, inflater: LayoutInflater, rootView: ViewGroup) {
    /**
     * Inflated with attachToRoot false, so the caller adds the returned root to a parent. Each
     * bind call rebinds this one view.
     */
    private val binding: ItemFooterBinding = ItemFooterBinding.inflate(inflater, rootView, false)

    fun bind(sortItem: EntitySortItem, selectedItem: EntitySortItem) =
        bindItem(binding, sortItem, selectedItem)

    private fun bindItem(binding: ItemFooterBinding, sortItem: EntitySortItem, selectedItem: EntitySortItem): View {
        binding.footerText.apply {
            text = sortItem.text
            val contentDescription: String
            // Uses equals, so a different instance with equal data also counts as selected.
            if (selectedItem == sortItem) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, SearchIconIds.searchIcon, 0)
                contentDescription = stringHelper.getString(R.string.selected_content_description)
            } else {
                contentDescription = stringHelper.getString(R.string.not_selected_content_description)
            }
            // The description is the option text followed by the localized selected or not
            // selected phrase, separated by a space.
            binding.footerText.contentDescription =
                "${sortItem.text} $contentDescription"
            setCheckableAccessibility(selectedItem == sortItem, sortItem.text)
        }

        return binding.root
    }
}
