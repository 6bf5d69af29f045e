/*
 * Holds a layout's four component color schemes in Compose snapshot state, so composables reading
 * a field recompose when it is reassigned. copy builds a new, separate holder from the current or
 * given values. update overwrites all four fields in place from another instance, which lets one
 * remembered holder follow changing themes.
 */
package com.evtetec.cuento.entity.layout.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evtetec.cuento.entity.layout.theme.components.CollapsingAppBarColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SearchBarColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SectionsColorScheme

@Immutable
class LayoutColorScheme(
    appBar: CollapsingAppBarColorScheme,
    sectionTabs: SectionTabsColorScheme,
    sections: SectionsColorScheme,
    searchBarHeader: SearchBarColorScheme,
) {

    /**
     * Each field has its own state, so a reader of appBar alone is not recomposed when only
     * sections changes.
     */
    var appBar by mutableStateOf(appBar)
    var sectionTabs by mutableStateOf(sectionTabs)
    var sections by mutableStateOf(sections)
    var searchBarHeader by mutableStateOf(searchBarHeader)

    fun copy(
        appBar: CollapsingAppBarColorScheme = this.appBar,
        sectionTabs: SectionTabsColorScheme = this.sectionTabs,
        sections: SectionsColorScheme = this.sections,
        searchBarHeader: SearchBarColorScheme = this.searchBarHeader,
    ) = LayoutColorScheme(
        appBar,
        sectionTabs,
        sections,
        searchBarHeader
    )

    /**
     * Under mutableStateOf's default structural-equality policy, assigning a value equal to the
     * current one notifies no readers.
     */
    fun update(other: LayoutColorScheme) {
        appBar = other.appBar
        sectionTabs = other.sectionTabs
        sections = other.sections
        searchBarHeader = other.searchBarHeader
    }
}
