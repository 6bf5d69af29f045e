/*
 * Builds one EntityLayout by hand with four sections, each with a different data source. The first
 * is a feed with fastcast and unsupported updates and a sort action bar. The others are an empty
 * component list, a custom downloads source and a custom watchlist source. mapLayoutSections keeps
 * only the sections it can show and converts their sources, updates and action bar items into the
 * LayoutSection model. Its optional download action bar argument replaces the downloads section's
 * bar.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayout.Section
import com.evtetec.api.unison.entity.layout.SortOption
import com.evtetec.api.unison.entity.layout.Sorts
import com.evtetec.model.core.Destination
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.SortOption2
import com.evtetec.model.entity.layout.LayoutSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** An entity layout as the server sends it, turned into the sections a layout screen shows. */
class LayoutSectionMapperTest {

    /**
     * The title is derived from the id, and updates default to none and the action bar to null.
     */
    private fun section(id: String, source: Section.DataSource, updates: List<Updates> = emptyList(), actionBar: Section.ActionBar? = null) =
        Section(id = id, title = "Title $id", source = source, updates = updates, actionBar = actionBar)

    /**
     * The second sort option has no title, which is why the mapping drops it.
     */
    private val sortItem = Section.ActionBar.Item.SortItem(
        identifier = "sort", target = "feeds/top", icon = null, title = "Sort", gravity = null, type = "sort",
        sorts = Sorts(queryName = "sort", verticals = listOf(SortOption("Newest", "new"), SortOption(null, "old")))
    )

    private val layout = EntityLayout(
        id = "topic", reflection = "", header = null,
        sections = listOf(
            section("feed", Section.DataSource.Feed("https://feeds/top"), listOf(Updates.Fastcast(Updates.Fastcast.Data("topic-1")), Updates.Unsupported), Section.ActionBar(listOf(sortItem))),
            section("components", Section.DataSource.Components(emptyList())),
            section("downloads", Section.DataSource.Custom("downloads")),
            section("unknown", Section.DataSource.Custom("watchlist"))
        )
    )

    @Test
    fun mapsFeedAndDownloadSectionsInOrder() {
        // The component list and the watchlist source are dropped, leaving feed and downloads in
        // layout order.
        val sections = layout.mapLayoutSections()

        assertEquals(listOf("feed", "downloads"), sections.map { it.id })
        val feed = sections[0]
        assertEquals("https://feeds/top", (feed.dataSource as Destination.Feed).url)
        // Only the fastcast update survives, as a FastcastTopic, and Unsupported is dropped.
        assertEquals(listOf(FastcastMessage.FastcastTopic("topic-1")), feed.updates)
        val sort = feed.actionBar.items.single() as LayoutSection.ActionBarItem.SortItem
        assertEquals("sort", sort.id)
        // an option without text is dropped
        assertEquals(listOf(SortOption2(title = "Newest", value = "new")), sort.sorts.sortOptions)
        // The downloads section has no feed URL, so its source is the shared EMPTY instance,
        // checked here by identity.
        assertSame(Destination.Empty2.EMPTY, sections[1].dataSource)
        // A null action bar maps to an empty bar rather than null.
        assertTrue(sections[1].actionBar.items.isEmpty())
    }

    @Test
    fun downloadsTakeTheCallersActionBar() {
        val downloadBar = LayoutSection.ActionBar(listOf())
        val downloads = layout.mapLayoutSections(downloadActionBar = downloadBar).single { it.id == "downloads" }

        // assertSame shows the passed bar is used as the very same instance.
        assertSame(downloadBar, downloads.actionBar)
    }
}
