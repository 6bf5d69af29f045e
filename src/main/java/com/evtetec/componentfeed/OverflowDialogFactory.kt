/*
 * Builds an OverflowBottomSheet with its title, loading flag and items stored under the keys
 * onViewCreated reads, copying the items into the ArrayList that putParcelableArrayList requires.
 */
package com.evtetec.componentfeed

import android.os.Bundle
import com.evtetec.componentfeed.overflow.OverflowComponentDetail

/**
 * Creates a new [OverflowBottomSheet] with the provided arguments.
 */
fun newInstance(title: String, loading: Boolean, overflowItems: List<OverflowComponentDetail>): OverflowBottomSheet =
    OverflowBottomSheet().apply {
        arguments = Bundle().apply {
            putString("ARGUMENT_OVERFLOW_TITLE", title)
            putBoolean("ARGUMENT_OVERFLOW_LOADING", loading)
            putParcelableArrayList("ARGUMENT_OVERFLOW_ITEM_LIST", ArrayList(overflowItems))
        }
    }
