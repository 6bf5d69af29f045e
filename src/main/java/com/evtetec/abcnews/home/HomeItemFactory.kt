/*
 * Builds a home tab whose content is an entity-layout section fragment for a given URL.
 */
package com.evtetec.abcnews.home

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.activity.home.model.Icon2
import com.evtetec.activity.home.model.Tab
import com.evtetec.navigation.Destination

fun createHomeItem(
    name: String,
    @DrawableRes iconId: Int,
    url: String,
    fragmentFactorySubcomponent: ActivitySubcomponent
): Tab {
    // The fragment lambda runs only when the tab's fragment is requested, so no fragment is built
    // while the tab list is being assembled.
    return Tab(
        name,
        Icon2.ResourceIcon(iconId),
        { createFragment(fragmentFactorySubcomponent, url) },
        false
    )
}

private fun createFragment(
    fragmentFactorySubcomponent: ActivitySubcomponent,
    url: String
): Fragment {
    // The destination carries an empty title, so any title shown here comes from the section page
    // itself.
    return fragmentFactorySubcomponent.entityLayoutSectionFactory().createFragment(Destination.EntityLayout(url, title = ""))
}
