package com.evtetec.viewMenu

import android.os.Bundle
import com.evtetec.model.core.SelectableItem

/**
 * Create a [ViewMenuFragment] with the arguments listed below.
 * @param viewOptions A collection of view options that are displayed to the user.
 */
fun newInstance(viewOptions: List<SelectableItem>): ViewMenuFragment = ViewMenuFragment().apply {
  arguments = Bundle().apply {
    // This key must match the one used when reading the arguments. The list is copied into an
    // ArrayList because the Bundle call requires that type.
    putParcelableArrayList("ViewOptionsListViewMenuFragment", ArrayList(viewOptions))
  }
}
