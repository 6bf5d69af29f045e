package com.evtetec.viewMenu.data

import com.evtetec.model.core.SelectableItem

/**
 * A tap on a view option's row; [data] is the option as it was bound.
 */
data class ViewTapAction(val data: SelectableItem.SelectableOption)
