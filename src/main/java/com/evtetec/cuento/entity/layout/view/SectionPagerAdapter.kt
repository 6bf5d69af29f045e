/*
 * Feeds a ViewPager2 with one fragment per layout section, and each fragment comes from the
 * injected factory. Assigning sections calls notifyDataSetChanged through the property delegate.
 * The registered observer then hands out a fresh block of item ids. Because containsItem rejects
 * the old ids, FragmentStateAdapter drops the stale fragments instead of reusing them.
 * findSectionFragment finds a page's live fragment through the "f" plus item id tag that
 * FragmentStateAdapter gives its fragments.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Stable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evtetec.model.entity.layout.LayoutSection
import java.util.Locale
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SectionPagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val sectionFragmentFactory: SectionFragmentFactory
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The counter only grows, so ids are never reused: three sections get 0, 1, 2, and a following
     * list of two gets 3, 4.
     */
    private var nextItemId = 0L
    private var itemIds = listOf<Long>()
    var sections: List<LayoutSection> by SectionsObservableProperty(
        emptyList(), this
    )

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Every change hands out fresh ids, one per section
                itemIds = sections.indices.map { nextItemId++ }
            }
        })
    }

    /**
     * After a change, every old id fails this check, so the base adapter removes the fragments it
     * had kept for them.
     */
    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun createFragment(position: Int): Fragment = sectionFragmentFactory.buildFragment(
        sections[position]
    )

    override fun getItemCount(): Int = sections.size

    /**
     * Gives -1 before any ids are handed out, or for a position outside the current sections.
     */
    override fun getItemId(position: Int): Long =
        if (itemIds.isEmpty() || position < 0 || position >= sections.size) -1
        else itemIds[position]

    /**
     * Looks up the tag "f" plus the item id at the index. Returns null if no fragment in this manager holds that
     * tag.
     */
    fun findSectionFragment(index: Int) = fragmentManager.findFragmentByTag(
        String.format(Locale.getDefault(), "f%d", getItemId(index))
    )

    /**
     * Runs notifyDataSetChanged after every assignment, even one with an equal list, so each set
     * renews all ids and rebuilds every page.
     */
    private class SectionsObservableProperty(
        initialValue: List<LayoutSection>,
        private val adapter: SectionPagerAdapter
    ) : ObservableProperty<List<LayoutSection>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<LayoutSection>,
            newValue: List<LayoutSection>
        ) = adapter.notifyDataSetChanged()
    }

    /**
     * A fun interface, so a lambda from section to fragment can serve as the factory.
     */
    @Stable
    fun interface SectionFragmentFactory {
        fun buildFragment(
            section: LayoutSection
        ): Fragment
    }
}
