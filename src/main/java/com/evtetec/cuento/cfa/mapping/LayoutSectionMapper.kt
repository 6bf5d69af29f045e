/*
 * Turns an EntityLayout's sections into LayoutSection models. mapLayoutSections sends each section
 * through mapSection, which picks a Destination from the section's data source. Feed sources use
 * their URL, custom sources go through parseDataSource, and component sources are logged and
 * dropped. createSection fills its defaults from the section itself, so updates, the action bar
 * and the Prism configuration are mapped unless the caller passes them in. Action-bar items are
 * mapped by kind, and an item whose options end up empty or incomplete is left out of the bar. The
 * optional download action bar is used only for the downloads destination.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.entity.layout.DisplayOption
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.log.LogRegistry
import com.evtetec.model.core.Destination
import com.evtetec.model.core.DisplayLayout
import com.evtetec.model.core.DisplayOptionItem
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.entity.layout.SortQuery
import com.evtetec.model.prism.PrismContentConfiguration

/**
 * Only dataSource must be given; each other parameter defaults from the receiver, and a default is
 * evaluated only when the caller leaves that parameter out. Updates that mapUpdate cannot turn
 * into a Fastcast topic are dropped, and a missing action bar becomes one with no items.
 */
public fun EntityLayout.Section.createSection(
    id: String = this.id,
    title: String = this.title,
    dataSource: Destination,
    updates: List<FastcastMessage> = this.updates.mapNotNull { it.mapUpdate() },
    actionBar: LayoutSection.ActionBar = this.actionBar?.mapActionBar()
        ?: LayoutSection.ActionBar(emptyList()),
    prismContentConfiguration: PrismContentConfiguration? = this.defaultAttributes?.mapAttributes(),
): LayoutSection {
    return LayoutSection(
        id = id,
        title = title,
        dataSource = dataSource,
        updates = updates,
        actionBar = actionBar,
        prismContentConfiguration = prismContentConfiguration
    )
}

private fun EntityLayout.Section.mapCustomSection(
    customSource: EntityLayout.Section.DataSource.Custom,
    downloadActionBar: LayoutSection.ActionBar?
): LayoutSection? {
    // Stays null when parseDataSource rejects the identifier, so mapLayoutSections leaves the
    // section out.
    var createdSection: LayoutSection? = null
    parseDataSource(customSource.identifier)?.let { identifier ->

        createdSection = if (identifier is Destination.Empty2) {
            createSection(
                dataSource = identifier,
                actionBar = downloadActionBar
                    ?: this.actionBar?.mapActionBar()
                    ?: LayoutSection.ActionBar(emptyList())
            )
        } else {
            createSection(
                dataSource = identifier
            )
        }
    }
    return createdSection
}

/**
 * Returns null for component sources and for custom identifiers that parseDataSource does not
 * recognise.
 */
public fun EntityLayout.Section.mapSection(
    downloadActionBar: LayoutSection.ActionBar?
): LayoutSection? =

    when (val source = source) {
        is EntityLayout.Section.DataSource.Feed -> {
            createSection(
                dataSource = Destination.Feed(
                    source.url
                )
            )
        }
        is EntityLayout.Section.DataSource.Custom -> {
            mapCustomSection(
                customSource = source,
                downloadActionBar = downloadActionBar
            )
        }

        is EntityLayout.Section.DataSource.Components -> {
            LogRegistry.debugSink.log("EntityLayout Section DataSource of Components is NOT supported")
            null
        }
    }

/**
 * Only Fastcast updates become topics, keyed by their topicId. The other kinds map to null and are
 * filtered out by createSection's default.
 */
private fun Updates.mapUpdate(): FastcastMessage? = when (this) {
    is Updates.Fastcast -> FastcastMessage.FastcastTopic(data.topicId)
    is Updates.FastcastUpdate,
    is Updates.Unsupported,
    -> null
}

/**
 * Sections that map to null are omitted, so the result can be shorter than sections. The same
 * downloadActionBar is passed to every section.
 */
public fun EntityLayout.mapLayoutSections(
    downloadActionBar: LayoutSection.ActionBar? = null,
): List<LayoutSection> {
    return sections.mapNotNull { it.mapSection(downloadActionBar) }
}

/**
 * Only the exact, case-sensitive identifier "downloads" is recognised; for example, "Downloads" is
 * logged and yields null.
 */
public fun parseDataSource(identifier: String): Destination? {

    return when (identifier) {
        "downloads" -> {

            Destination.Empty2.EMPTY
        }
        else -> {

            LogRegistry.debugSink.log("EntityLayout Section DataSource of Custom:" + "$identifier is NOT supported")
            null
        }
    }
}

/**
 * Returns null when the kind-specific mapper rejects the item. DirectItem is the only kind here
 * whose mapper never returns null.
 */
private fun EntityLayout.Section.ActionBar.Item.mapActionBarItem(): LayoutSection.ActionBarItem? =
    when (this) {
        is EntityLayout.Section.ActionBar.Item.FilterItem -> mapFilterItem()
        is EntityLayout.Section.ActionBar.Item.SortItem -> mapSortItem()
        is EntityLayout.Section.ActionBar.Item.ViewOptionItem -> mapViewOptionItem()

        is EntityLayout.Section.ActionBar.Item.DisplayOptionItem -> mapDisplayOptionItem()
        is EntityLayout.Section.ActionBar.Item.DirectItem -> mapDirectActionItem()

    }

/**
 * Yields null when viewOptions is null or no option survives mapViewOptions, for example when
 * every option has a blank query name. A missing identifier falls back to the item's hashCode as
 * its id.
 */
private fun EntityLayout.Section.ActionBar.Item.ViewOptionItem.mapViewOptionItem(): LayoutSection.ActionBarItem.ViewOptionItem? {
    return viewOptions?.mapViewOptions()
        ?.takeIf { it.isNotEmpty() }
        ?.let { mappedViewOptions ->
            LayoutSection.ActionBarItem.ViewOptionItem(
                id = identifier ?: hashCode().toString(),
                target = target,
                gravity = gravity,
                type = type,
                icon = icon,
                title = title,
                viewOptions = mappedViewOptions
            )
        }
}

/**
 * Needs both a non-empty verticals list and a non-null queryName; if either is missing, the item
 * is dropped.
 */
private fun EntityLayout.Section.ActionBar.Item.SortItem.mapSortItem(): LayoutSection.ActionBarItem.SortItem? {
    return sorts?.verticals
        ?.takeIf { it.isNotEmpty() }
        ?.let { sortOptions ->
            val queryName = sorts?.queryName

            queryName?.let { qName ->
                LayoutSection.ActionBarItem.SortItem(
                    id = identifier ?: hashCode().toString(),
                    target = target,
                    gravity = gravity,
                    type = type,
                    icon = icon,
                    title = title,
                    sorts = SortQuery(
                        queryName = qName,
                        sortOptions = sortOptions.toSortOptions()
                    )
                )
            }
        }
}

/**
 * A null filters value, or facets that map to an empty list, drop the item.
 */
private fun EntityLayout.Section.ActionBar.Item.FilterItem.mapFilterItem(): LayoutSection.ActionBarItem.FilterItem? {
    return filters?.let {
        it.mapFacets()
            .let { mappedFilters ->
                mappedFilters.takeIf { it.isNotEmpty() }?.let { mappedFacets ->
                    LayoutSection.ActionBarItem.FilterItem(
                        id = identifier ?: hashCode().toString(),
                        target = target,
                        gravity = gravity,
                        type = type,
                        icon = icon,
                        title = title,
                        filterOptions = mappedFacets
                    )
                }
            }
    }
}

/**
 * Items that map to null are removed, so the bar can end up empty but is never null.
 */
private fun EntityLayout.Section.ActionBar.mapActionBar(): LayoutSection.ActionBar =
    LayoutSection.ActionBar(
        items.mapNotNull { item ->
            item.mapActionBarItem()
        }
    )

/**
 * Always produces an item. Its nested actionBarItem comes from mapDirectItem, which supplies
 * empty-string fallbacks.
 */
private fun EntityLayout.Section.ActionBar.Item.DirectItem.mapDirectActionItem(): LayoutSection.ActionBarItem.DirectItem {
    return LayoutSection.ActionBarItem.DirectItem(
        id = identifier ?: hashCode().toString(),
        target = target,
        gravity = gravity,
        type = type,
        icon = icon,
        title = title,
        actionBarItem = mapDirectItem()
    )
}

/**
 * Dropped whenever mapDisplayOption returns null.
 */
private fun EntityLayout.Section.ActionBar.Item.DisplayOptionItem.mapDisplayOptionItem(): LayoutSection.ActionBarItem.DisplayOptionItem? {
    return mapDisplayOption(
        displayOption = displayOptions,
        target = target
    )
        ?.let { mappedDisplayOption ->
            LayoutSection.ActionBarItem.DisplayOptionItem(
                id = identifier ?: hashCode().toString(),
                target = target,
                gravity = gravity,
                type = type,
                icon = icon,
                title = title,
                displayOption = mappedDisplayOption
            )
        }
}

/**
 * selectedValue is parsed case-insensitively. LIST picks listSelectedIconRes; GRID or an unreadable
 * value picks gridSelectedIconRes.
 */
private fun mapDisplayOption(displayOption: DisplayOption?, target: String?): DisplayOptionItem? {
    // Null when displayOption or selectedValue is missing, or when the value is neither list nor
    // grid in any letter case.
    val selectedLayout = displayOption?.selectedValue
        ?.let { value ->
            value.parseListOrGrid()
        }
    val icon = if (selectedLayout == DisplayLayout.LIST) {
        CfaMappingIds.listSelectedIconRes
    } else {
        CfaMappingIds.gridSelectedIconRes
    }

    // An item is built only when at least one vertical is readable, the target is non-null and the
    // selected layout was recognised. Otherwise the result is null.
    return displayOption?.verticals
        .orEmpty()
        .mapVerticals()
        .takeIf { it.isNotEmpty() }
        ?.let { mappedOptions ->
            if (target != null && selectedLayout != null) {
                // Appends an empty displayOption query parameter to the target; for example,
                // "feed/x" becomes "feed/x?displayOption=".
                DisplayOptionItem(
                    target = "$target?displayOption=",
                    selectedDisplayOption = selectedLayout,
                    verticals = mappedOptions,
                    icon = icon
                )
            } else {
                null
            }
        }
}

/**
 * Matching ignores case, so "LIST" and "List" both give LIST.
 */
private fun String.parseListOrGrid(): DisplayLayout? {
    return when {
        equals("list", ignoreCase = true) -> DisplayLayout.LIST
        equals("grid", ignoreCase = true) -> DisplayLayout.GRID
        else -> null
    }
}
