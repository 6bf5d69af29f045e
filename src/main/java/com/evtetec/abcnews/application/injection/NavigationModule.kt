package com.evtetec.abcnews.application.injection

import com.evtetec.abcnews.navigation.AbcNewsComponentFeedFragmentFactory
import com.evtetec.abcnews.navigation.AbcNewsFilterMenuFragmentFactory
import com.evtetec.abcnews.navigation.AbcNewsSortMenuFragmentFactory
import com.evtetec.abcnews.navigation.AbcNewsViewMenuFragmentFactory
import com.evtetec.abcnews.navigation.BrowseFragmentFactory
import com.evtetec.abcnews.navigation.BrowseLandingFragmentFactory
import com.evtetec.abcnews.navigation.LayoutFragmentFactory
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

/**
 * Each provider is chosen by its return type and constructs a new factory on every call, so no
 * factory instance is shared.
 */
internal class NavigationModule {

    /**
     * EntityLayoutHostFactory resolves to BrowseFragmentFactory. Change a binding by its return
     * type, not by the provider name.
     */
    fun provideNavigationHandler(): EntityLayoutHostFactory {
        return BrowseFragmentFactory()
    }

    fun provideDeepLinkResolver(): ComponentFeedFragmentFactory {
        return AbcNewsComponentFeedFragmentFactory()
    }

    fun provideNavigationState(): EntityLayoutPageFactory {
        return LayoutFragmentFactory()
    }

    fun provideTabNavigator(): FilterMenuFragmentFactory {
        return AbcNewsFilterMenuFragmentFactory()
    }

    fun provideSectionNavigator(): EntityLayoutSectionFactory {
        return MyNewsFragmentFactory()
    }

    fun provideBackStack(): NoArgsFragmentFactory {
        return BrowseLandingFragmentFactory()
    }

    fun provideNavigationCoordinator(): SortMenuFragmentFactory {
        return AbcNewsSortMenuFragmentFactory()
    }

    fun provideNavigationEvents(): ViewMenuFragmentFactory {
        return AbcNewsViewMenuFragmentFactory()
    }

    /**
     * EntityLayoutDetailFactory resolves to WatchFragmentFactory.
     */
    fun provideRouteMapper(): EntityLayoutDetailFactory {
        return WatchFragmentFactory()
    }
}
