package com.evtetec.componentfeed.view

import android.graphics.drawable.Drawable
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker

/**
 * Collection of configurable components that the [ComponentFeedView]
 * allows for.
 */
data class ComponentFeedConfiguration(
    // Dictates the width of individual Components, defaults to [NoOverrides]
    val contentWidth: ContentWidth = ContentWidth.NoOverrides,

    // Dictates the state in which the AppBar of the Component Feed View should appear
    val appBarState: AppBarState = AppBarState.HIDE_TOOLBAR,

    // Describes how a Component should fill its parent
    val componentContainerState: ComponentContainerState = ComponentContainerState.MATCH_HEIGHT,

    // If set to false, Component Feed will try to use the view's viewParent
    val toastOnTopMostCoordinatorLayout: Boolean = false,

    val visibilityScrollListener: VisibilityTracker? = null,

    // Custom values for the Component Feed's EmptyView
    val emptyFeedConfigurationOverrides: EmptyFeedConfigurationOverrides = EmptyFeedConfigurationOverrides(),

    // set to true to disable recyclerview item animation
    val disableItemAnimator: Boolean = false,

    // Set to true to enable playback personalization. Defaults to false.
    val playbackPersonalization: Boolean = false,

    // Set to true to enable swipe to refresh on component feed
    val swipeToRefreshEnabled: Boolean = false,

    // Set to true to set smooth scroll. Default is true for current component-feed behavior.
    val useSmoothScroll: Boolean = true,

    // Set to true to set show divider between filters and sort label. Default is false
    val showSortLabelDivider: Boolean = false,

    val scrollToTopOnContentRefresh: Boolean = false,

    val useSelectableText: Boolean = false,

    val forceDarkTheme: Boolean? = null
) {
    /**
     * Describes the state in which the AppBar of the Component
     * Feed View should appear. Default is to hide the AppBar
     */
    enum class AppBarState {

        // Expands the AppBar with title visible and hides toolbar
        HIDE_TOOLBAR,

        // Shows the AppBar
        SHOW_TOOLBAR,

        // Completely hides the AppBar
        APPBAR_GONE,
    }

    /**
     * Describes how a Component should fill its parent. Default is to match the height.
     */
    enum class ComponentContainerState {

        // Component container should match height of its parent
        MATCH_HEIGHT,

        // Component container should wrap height of its children
        WRAP_HEIGHT
    }

    /**
     * Describes the width of individual Components.
     */
    sealed class ContentWidth {

        // No overrides, this is the default
        data object NoOverrides : ContentWidth()

        // Components should be owning the full width of the view
        data object FullWidth : ContentWidth()

        // Components should be owning a percentage of the overall width
        data class Percentage(val width: Float) : ContentWidth()

        // Components should have padding of the specified size on either side of themselves
        data class SidePadding(val padding: Int) : ContentWidth()
    }

    /**
     * Custom values for the Component Feed's EmptyView
     */
    data class EmptyFeedConfigurationOverrides(

        // Title to be displayed within an empty Component Feed
        val title: String? = null,

        // Subtitle to be displayed within an empty Component Feed
        val subtitle: String? = null,

        // Icon to be displayed within an empty Component Feed
        val icon: Drawable? = null,

        // Show a sort / filter row in an empty Component Feed
        val showFilterViewOnEmptyState: Boolean = false
    )
}
