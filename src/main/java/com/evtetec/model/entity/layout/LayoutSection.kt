/*
 * Models a layout section as an immutable, parcelable value holding an id, a title, the
 * Destination its data loads from, a list of FastcastMessage updates, an action bar and an
 * optional prism configuration. The action bar is a list of sealed items. Each item variant
 * carries the same id, target, gravity, type, icon and title fields plus one variant-specific
 * payload. Because it is Parcelable, a section can be passed through Android bundles. @Immutable
 * lets Compose treat an equal section as unchanged.
 */
package com.evtetec.model.entity.layout

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.evtetec.model.core.ActionBarItem
import com.evtetec.model.core.Destination
import com.evtetec.model.core.DisplayOptionItem
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.Identifiable
import com.evtetec.model.prism.PrismContentConfiguration
import kotlinx.parcelize.Parcelize

/**
 * Representation of a layout section
 *
 * @property id the unique identifier of this section
 * @property title [String] title of this section
 * @property dataSource [Destination] the section's data is loaded from
 * @property updates [List] of updates to the section's data
 * @property prismContentConfiguration optional configuration for prism items.
 */
@Immutable
@Parcelize
data class LayoutSection(
    override val id: String,
    val title: String,
    val dataSource: Destination,
    val updates: List<FastcastMessage>,
    val actionBar: ActionBar,
    val prismContentConfiguration: PrismContentConfiguration?
) : Parcelable, Identifiable {

    /**
     * Inside LayoutSection this nested name shadows the imported core ActionBarItem, so payloads
     * of the core types are written fully qualified. Because the class is sealed, a when over an
     * item can cover all five variants without an else branch.
     */
    sealed class ActionBarItem : Parcelable {
        /**
         * Carries a list of FilterOption2 values as its payload, not the imported FilterOption
         * used by ViewOptionItem.
         */
        @Parcelize
        data class FilterItem(
            val id: String,
            val target: String?,
            val gravity: String?,
            val type: String?,
            val icon: String?,
            val title: String?,
            val filterOptions: List<com.evtetec.model.core.FilterOption2>,
        ) : ActionBarItem()

        @Parcelize
        data class DisplayOptionItem(
            val id: String,
            val target: String?,
            val gravity: String?,
            val type: String?,
            val icon: String?,
            val title: String?,
            val displayOption: com.evtetec.model.core.DisplayOptionItem,
        ) : ActionBarItem()

        /**
         * sorts holds a single SortQuery rather than a list, unlike the filter and view variants.
         */
        @Parcelize
        data class SortItem(
            val id: String,
            val target: String?,
            val gravity: String?,
            val type: String?,
            val icon: String?,
            val title: String?,
            val sorts: SortQuery,
        ) : ActionBarItem()

        @Parcelize
        data class ViewOptionItem(
            val id: String,
            val target: String?,
            val gravity: String?,
            val type: String?,
            val icon: String?,
            val title: String?,
            val viewOptions: List<FilterOption>,
        ) : ActionBarItem()

        /**
         * Wraps a core ActionBarItem as its payload. The qualified name is required because the
         * unqualified one resolves to this sealed class.
         */
        @Parcelize
        data class DirectItem(
            val id: String,
            val target: String?,
            val gravity: String?,
            val type: String?,
            val icon: String?,
            val title: String?,
            val actionBarItem: com.evtetec.model.core.ActionBarItem,
        ) : ActionBarItem()
    }

    @Parcelize
    @Immutable
    data class ActionBar(val items: List<ActionBarItem>) : Parcelable
}
