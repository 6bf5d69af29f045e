/*
 * Supplies Dagger with a ComponentFeedConfiguration whose content width is a percentage read from
 * a dimension resource, with the app bar hidden and smooth scrolling and swipe-to-refresh turned
 * on.
 */
package com.evtetec.abcnews.entity.podcast

import android.app.Application
import android.util.TypedValue
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.melrolio.prism.abcnews.Dimens
import dagger.Module
import dagger.Provides

@Module
class PodcastCardFactory {
    @Provides
    fun createPodcastCard(application: Application) =
        application
            .resources
            .run {
                TypedValue().apply {
                    // resolveRefs is true, so a resource reference is followed to its final value
                    // before the float is read from the filled TypedValue.
                    getValue(Dimens.contentWidthPercentage, this, true)
                }
            }.let {
                ComponentFeedConfiguration(
                    contentWidth = ComponentFeedConfiguration.ContentWidth.Percentage(width = it.float),
                    appBarState = ComponentFeedConfiguration.AppBarState.APPBAR_GONE,
                    useSmoothScroll = true,
                    swipeToRefreshEnabled = true,
                )
            }
}
