/*
 * Builds a home tab that shows a component feed for one URL, using the component feed router from
 * the given subcomponent. The feed fragment is only created when the tab's factory lambda runs.
 */
package com.evtetec.abcnews.home

import androidx.annotation.DrawableRes
import com.evtetec.abcnews.application.injection.FragmentFactorySubcomponent
import com.evtetec.activity.home.model.Tab
import com.evtetec.activity.home.model.Icon2
import com.evtetec.navigation.Routes
import com.evtetec.navigation.createComponentFeedFragment

fun createComponentFeedTab(
    name: String,
    @DrawableRes iconId: Int,
    url: String,
    fragmentFactorySubcomponent: FragmentFactorySubcomponent
) = Tab(
    name = name,
    icon = Icon2.ResourceIcon(iconId),
    fragmentFactory = {
        createComponentFeedFragment(
            fragmentFactorySubcomponent.componentFeedRouter(),
            Routes.Page(url, title = "")
        )
    },
    false
)
