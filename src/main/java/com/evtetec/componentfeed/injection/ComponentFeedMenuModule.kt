package com.evtetec.componentfeed.injection

import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.filterMenu.FilterMenuFragment
import com.evtetec.filterMenu.injection.FilterMenuDependencies
import com.evtetec.filterMenu.injection.FilterMenuSubcomponent
import com.evtetec.sortMenu.SortMenuFragment
import com.evtetec.sortMenu.injection.SortMenuDependencies
import com.evtetec.sortMenu.injection.SortMenuSubcomponent
import com.evtetec.viewMenu.injection.ViewMenuDependencies
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * All three menus receive the feed's own parent courier and bread crumber, so navigation and
 * breadcrumbs from a menu go through the same instances as the feed. The sort and filter menus, which the
 * feed opens as its child fragments, are injected through the feed's injector.
 */
@Module(subcomponents = [SortMenuSubcomponent::class, FilterMenuSubcomponent::class])
class ComponentFeedMenuModule {

    @Provides
    @IntoMap
    @ClassKey(SortMenuFragment::class)
    fun provideSortMenuInjector(factory: SortMenuSubcomponent.Builder): AndroidInjector.Factory<*> = factory

    @Provides
    @IntoMap
    @ClassKey(FilterMenuFragment::class)
    fun provideFilterMenuInjector(factory: FilterMenuSubcomponent.Builder): AndroidInjector.Factory<*> = factory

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
