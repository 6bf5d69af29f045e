/*
 * Dagger module that provides the feed's layout configuration. The app bar is hidden, and content
 * gets side padding in pixels read from the feedSidePadding dimension resource.
 */
package com.evtetec.abcnews.blog.layout

import com.evtetec.abcnews.core.Dimens
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.helper.app.ResourceHelper
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import dagger.Module
import dagger.Provides

@Module
class ComponentFeedConfigFactory {

    @Provides
    fun createFeedConfiguration(
        layoutHelper: ResourceHelper,
        visibilityScrollListener: VisibilityTracker?
    ): ComponentFeedConfiguration {
        val appBarState = ComponentFeedConfiguration.AppBarState.APPBAR_GONE
        val contentWidth = ComponentFeedConfiguration.ContentWidth.SidePadding(
            padding = layoutHelper.getDimensionPixelSize(Dimens.feedSidePadding)
        )
        return ComponentFeedConfiguration(
            contentWidth = contentWidth,
            appBarState = appBarState,
            visibilityScrollListener = visibilityScrollListener
        )
    }
}
