/*
 * Feeds a list of tabs to a ViewPager, building each page's fragment from the tab's factory. It
 * records the tag of every fragment it instantiates, so getFragmentAt can find live fragments
 * through the FragmentManager. The tag map is written into the adapter's saved state and merged
 * back on restore.
 */
package com.evtetec.activity.home.view

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evtetec.activity.home.model.Tab
import com.evtetec.extension.castOrNullKClass
import kotlin.properties.Delegates

class HomePagerAdapter(
    private val fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentTags = LinkedHashMap<Int, String>()

    fun getFragmentAt(index: Int) = fragmentTags[index]?.let { fragmentManager.findFragmentByTag(it) }

    /**
     * Every assignment calls notifyDataSetChanged, even when the new list equals the old one.
     */
    var tabs: List<Tab> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getCount() = tabs.size

    override fun getItem(position: Int) = tabs[position].fragmentFactory()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return (super.instantiateItem(container, position) as Fragment).apply {
            // requireNotNull throws if the fragment has no tag.
            fragmentTags[position] = requireNotNull(tag)
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        super.restoreState(state, loader)
        (state?.castOrNullKClass(Bundle::class)?.getSerializable(KEY_FRAGMENT_TAGS) as? HashMap<Int, String>)
            ?.also { fragmentTags.putAll(it) }
    }

    /**
     * The map is copied into a HashMap, which is Serializable and matches the cast in
     * restoreState.
     */
    override fun saveState() = bundleOf(KEY_FRAGMENT_TAGS to HashMap(fragmentTags))

    internal companion object {
        const val KEY_FRAGMENT_TAGS = "homePagerAdapterFragmentTags"
    }
}
