package com.evtetec.media.controls.chromecast

import android.view.View
import android.view.ViewStub
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

internal fun inflateMiniController(s: ViewStub): View? {
    // A stub loses its parent once inflated, so a second call returns null.
    if (s.parent != null) {
        s.layoutResource = ChromecastLayoutIds.miniControllerLayoutId
        return s.inflate()?.apply {
            contentDescription = s.context.getString(ChromecastStyleIds.miniControllerDescriptionId)
        }
    }
    return null
}

internal fun inflateCastButton(s: ViewStub, extended: Boolean = false): MediaRouteButton? {
    if (s.parent != null) {
        s.layoutResource = if (extended) ChromecastLayoutIds.extendedCastButtonLayoutId else ChromecastLayoutIds.miniControllerLayoutId
        // Lets CastButtonPresenter find this button again by id.
        s.inflatedId = ChromecastViewIds.containerId
        // Returns null if the layout's root is not a MediaRouteButton.
        return s.inflate()?.let { it ->
            if (it is MediaRouteButton) it else null
        }?.apply {
            // Wires the button to the cast framework using the application context.
            CastButtonFactory.setUpMediaRouteButton(s.context.applicationContext, this)
        }
    }
    return null
}
