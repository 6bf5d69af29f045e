/*
 * Creates a FilterMenuFragment whose arguments hold the filters as a parcelable ArrayList under
 * argFilterListFilterMenuFragment.
 */
package com.evtetec.filterMenu

import android.os.Bundle
import com.evtetec.model.core.FilterItem

fun newInstance(filters: List<FilterItem>): FilterMenuFragment {
    return FilterMenuFragment().apply {
        arguments = Bundle().apply {
            putParcelableArrayList("argFilterListFilterMenuFragment", ArrayList(filters))
        }
    }
}
