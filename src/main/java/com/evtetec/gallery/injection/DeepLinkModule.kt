/*
 * Wires the gallery page's navigation: an empty navigator set is combined with the enclosing
 * graph's DeepLinkRouter into a page-scoped router under PAGE_DEEP_LINK_ROUTER, and GalleryRouter
 * receives that router together with the activity helper, SportNavigator and share helper as the
 * screen's SideEffectHandler.
 */
package com.evtetec.gallery.injection

import com.evtetec.gallery.router.GalleryRouter
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.SportNavigator
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class DeepLinkModule {

    @Provides
    fun provideDeepLinkParsers(): Set<NavigatorFactory<*, *>> = setOf()

    /**
     * The unnamed DeepLinkRouter parameter comes from the enclosing graph, while the result is
     * bound under PAGE_DEEP_LINK_ROUTER, so the two Dagger keys differ and no cycle forms.
     */
    @Provides
    @ImageGalleryPageScope
    @Named(PAGE_DEEP_LINK_ROUTER)
    fun provideDeepLinkFactory(deepLinkFactory: DeepLinkRouter, deepLinkParsers: Set<@JvmSuppressWildcards NavigatorFactory<*, *>>): DeepLinkRouter =
        DeepLinkRouter(deepLinkParsers.toList(), deepLinkFactory)

    /**
     * Unscoped, so each injection builds a new GalleryRouter, but every one wraps the same
     * page-scoped router.
     */
    @Provides
    fun provideDeepLinkRouter(activityHelper: ActivityHelper, paywallNavigator: SportNavigator, shareHelper: ShareLauncher, @Named(PAGE_DEEP_LINK_ROUTER) deepLinkFactory: DeepLinkRouter): SideEffectHandler =
            GalleryRouter(
          activityHelper,
          paywallNavigator,
          shareHelper,
          deepLinkFactory
            )
}

/** The page's router: the activity's DeepLinkRouter behind the gallery's own (empty) navigator list. */
const val PAGE_DEEP_LINK_ROUTER = "galleryPageDeepLinkRouter"
