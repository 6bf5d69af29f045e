package com.evtetec.componentfeed.injection

import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.filterMenu.injection.FilterMenuDependencies
import com.evtetec.sortMenu.injection.SortMenuDependencies
import com.evtetec.viewMenu.injection.ViewMenuDependencies
import dagger.Module
import dagger.Provides

/**
 * All three menus receive the feed's own parent courier and bread crumber, so navigation and
 * breadcrumbs from a menu go through the same instances as the feed.
 */
@Module
class ComponentFeedMenuModule {

    @Provides
    fun provideViewMenuComponent(componentFeedDependencies: ComponentFeedDependencies): ViewMenuDependencies {
        return ViewMenuDependencies(
            componentFeedDependencies.parentCourier,
            componentFeedDependencies.breadCrumber
        )
    }

    @Provides
    fun provideSortMenuComponent(componentFeedDependencies: ComponentFeedDependencies): SortMenuDependencies {
        return SortMenuDependencies(
            componentFeedDependencies.parentCourier,
            componentFeedDependencies.breadCrumber
        )
    }

    @Provides
    fun provideFilterMenuComponent(componentFeedDependencies: ComponentFeedDependencies): FilterMenuDependencies {
        return FilterMenuDependencies(
            componentFeedDependencies.parentCourier,
            componentFeedDependencies.breadCrumber
        )
    }
}
