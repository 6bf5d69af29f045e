/*
 * Route button whose visibility follows route availability. Each setEnabled call makes it visible
 * when always-visible was requested or a non-default route is available, and gone otherwise.
 */
package com.evtetec.media.controls.chromecast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter

class MediaRouteButtonExtended
    (context: Context, attrs: AttributeSet?) : MediaRouteButton(context, attrs) {
    private val router: MediaRouter = MediaRouter.getInstance(getContext());
    // A local copy of the value passed to setAlwaysVisible, read by shouldShow.
    private var alwaysVisible: Boolean = false
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Visibility is recomputed after the base class has handled the enabled change.
        visibility = if (shouldShow()) View.VISIBLE else View.GONE
    }

    override fun setAlwaysVisible(alwaysVisible: Boolean) {
        super.setAlwaysVisible(alwaysVisible)
        this.alwaysVisible = alwaysVisible
    }

    // && binds tighter than ||, so alwaysVisible alone is enough to show the button.
    private fun shouldShow() = alwaysVisible || router != null &&
            router.isRouteAvailable(routeSelector,
                MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)
}
