/*
 * Provides a smaller feed configuration than ComponentFeedModule does. It reads the same
 * content-width resource and hides the app bar. It accepts a nullable visibility tracker and
 * disables the item animator, but sets no empty-state overrides.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import android.util.TypedValue
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import com.melrolio.prism.abcnews.R
import dagger.Module
import dagger.Provides

@Module
class ComponentFeedViewModule {

    @Provides
    fun provideComponentFeedConfiguration(
        application: Application,
        visibilityScrollListener: VisibilityTracker?
    ): ComponentFeedConfiguration {
        // The dimension resource is read as a raw float, with references resolved, and used as a
        // percentage of the width.
        val contentWidthPercentValue = with(TypedValue()) {
            application.resources.getValue(
                R.dimen.abc_component_feed_content_width,
                this,
                true
            )
            float
        }

        return ComponentFeedConfiguration(
            contentWidth = ComponentFeedConfiguration.ContentWidth.Percentage(
                contentWidthPercentValue
            ),
            appBarState = ComponentFeedConfiguration.AppBarState.APPBAR_GONE,
            visibilityScrollListener = visibilityScrollListener,
            disableItemAnimator = true
        )
    }
}
