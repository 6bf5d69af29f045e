/*
 * Bundles a feed's layout section with its paging, filter, sort, view-option and focus state, and
 * derives the action-bar pieces from that section. Each lazy property scans
 * layoutSection.actionBar.items for the first item that castOrNullKClass maps to a non-null value
 * of one item subtype, then reads a single field from it. Lazy values are cached per instance and
 * sit outside the constructor, so copy() builds a fresh instance that recomputes them, and equals
 * ignores them.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.extension.castOrNullKClass
import com.evtetec.model.core.ActionBarItem
import com.evtetec.model.core.Destination
import com.evtetec.model.core.DisplayOptionItem
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.SelectableItem
import com.evtetec.model.core.SortOption
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.model.core.ViewOption
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.entity.layout.LayoutSection.ActionBarItem as Item

@Immutable
data class FeedConfiguration(
    val layoutSection: LayoutSection,
    val pagingInfo: NextPageState,
    val filterOptionsState: List<FilterItem> = emptyList(),
    val sortOptionsState: List<SortOptionSelectionState> = emptyList(),
    val viewOptionsState: List<SelectableItem> = emptyList(),
    val focusedComponentId: String? = null,
    val scrollToTopOnContentRefresh: Boolean = false,
    val componentConfigurationContext: Map<String, Any> = emptyMap()
) {
    /**
     * Falls back to a default-constructed ActionBarItem rather than null, so callers always get a
     * heading; only the first DirectItem counts, and any later ones are ignored.
     */
    val heading: ActionBarItem by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull {
                it.castOrNullKClass(Item.DirectItem::class)
            }
            ?.actionBarItem
            ?: ActionBarItem()
    }

    /**
     * Unlike the other derived values, this stays null when no DisplayOptionItem exists or its
     * displayOption is null.
     */
    val banner: DisplayOptionItem? by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull {
                it.castOrNullKClass(Item.DisplayOptionItem::class)
            }
            ?.displayOption
    }

    val chips: List<FilterOption2> by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull {
                it.castOrNullKClass(Item.FilterItem::class)
            }
            ?.filterOptions
            ?: emptyList()
    }

    /**
     * Two nullable hops: a missing SortItem or a null sorts both yield an empty list.
     */
    val rows: List<SortOption> by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull {
                it.castOrNullKClass(Item.SortItem::class)
            }
            ?.sorts
            ?.sortOptions
            ?: emptyList()
    }

    val cards: List<ViewOption> by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull {
                it.castOrNullKClass(Item.ViewOptionItem::class)
            }
            ?.viewOptions
            ?: emptyList()
    }

    /**
     * A plain getter, not lazy, so it reads layoutSection.dataSource on every access.
     */
    val topOverlay: Destination
        get() = layoutSection.dataSource
}
