/*
 * Holds an Identifiable snapshot of a collection: an optional lead component, the list of
 * component data, metadata, paging info, reflection text and title. It also carries the active
 * FilterState and the chosen sort item, if any.
 */
package com.evtetec.model.entity

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata2
import com.evtetec.model.core.PageInfo2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

data class CollectionEntity(override val id: String,
                            val lead: ComponentData<out Card2>?,
                            val data: List<ComponentData<out Card2>>,
                            val metaData: Metadata2?,
                            val pageInfo: PageInfo2?,
                            val reflection: String?,
                            val title: String?,
                            val collation: FilterState,
                            val selectedSort: EntitySortItem?): Identifiable {
  /**
   * Prints as Entity(...) rather than CollectionEntity, so logs show the shorter name.
   */
  override fun toString(): String {
    return "Entity(id=$id, lead=$lead, data=$data, metaData=$metaData, pageInfo=$pageInfo, reflection=$reflection, title=$title, collation=$collation, selectedSort=$selectedSort)"
  }
}
