/*
 * Binds each fragment-factory interface of the shared navigation package to one of this app's
 * implementations, with one unscoped provider per interface. Dagger matches these providers by
 * return type and qualifier only, so the method names play no part in lookup. Renaming a method
 * changes nothing, but changing a return type moves the binding to another interface. Where an app
 * class has the same simple name as the interface it implements, it is imported under an AbcNews
 * alias so that both can appear in one file.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.navigation.ComponentFeedFragmentFactory as AbcNewsComponentFeedFragmentFactory
import com.evtetec.abcnews.navigation.FilterMenuFragmentFactory as AbcNewsFilterMenuFragmentFactory
import com.evtetec.abcnews.navigation.SortMenuFragmentFactory as AbcNewsSortMenuFragmentFactory
import com.evtetec.abcnews.navigation.ViewMenuFragmentFactory as AbcNewsViewMenuFragmentFactory
import com.evtetec.abcnews.navigation.BrowseFragmentFactory
import com.evtetec.abcnews.navigation.BrowseLandingFragmentFactory
import com.evtetec.abcnews.navigation.ListenFragmentFactory
import com.evtetec.abcnews.navigation.MyNewsFragmentFactory
import com.evtetec.abcnews.navigation.WatchFragmentFactory
import com.evtetec.navigation.ComponentFeedFragmentFactory
import com.evtetec.navigation.EntityLayoutDetailFactory
import com.evtetec.navigation.EntityLayoutHostFactory
import com.evtetec.navigation.EntityLayoutPageFactory
import com.evtetec.navigation.EntityLayoutSectionFactory
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.navigation.NoArgsFragmentFactory
import com.evtetec.navigation.SortMenuFragmentFactory
import com.evtetec.navigation.ViewMenuFragmentFactory

@Module
internal class NavigationModule {

    /**
     * With no scope declared, each injection of a navigation factory builds a new instance.
     */
    @Provides
    fun provideNavigationHandler(): EntityLayoutHostFactory {
        return BrowseFragmentFactory()
    }

    @Provides
    fun provideDeepLinkResolver(): ComponentFeedFragmentFactory {
        return AbcNewsComponentFeedFragmentFactory()
    }

    @Provides
    fun provideNavigationState(): EntityLayoutPageFactory {
        return ListenFragmentFactory()
    }

    @Provides
    fun provideTabNavigator(): FilterMenuFragmentFactory {
        return AbcNewsFilterMenuFragmentFactory()
    }

    @Provides
    fun provideSectionNavigator(): EntityLayoutSectionFactory {
        return MyNewsFragmentFactory()
    }

    @Provides
    fun provideBackStack(): NoArgsFragmentFactory {
        return BrowseLandingFragmentFactory()
    }

    @Provides
    fun provideNavigationCoordinator(): SortMenuFragmentFactory {
        return AbcNewsSortMenuFragmentFactory()
    }

    @Provides
    fun provideNavigationEvents(): ViewMenuFragmentFactory {
        return AbcNewsViewMenuFragmentFactory()
    }

    @Provides
    fun provideRouteMapper(): EntityLayoutDetailFactory {
        return WatchFragmentFactory()
    }
}
