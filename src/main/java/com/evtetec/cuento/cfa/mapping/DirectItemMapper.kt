/*
 * Builds an ActionBarItem from a direct action-bar item, using empty strings when the title or
 * target is missing.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.model.core.ActionBarItem

public fun EntityLayout.Section.ActionBar.Item.DirectItem.mapDirectItem(): ActionBarItem {
    return ActionBarItem(title ?: "", target ?: "")
}
