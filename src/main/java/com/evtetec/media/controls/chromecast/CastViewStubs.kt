/*
 * Inflation helpers for the cast view stubs, used by the presenter and the view factories. Each
 * one inflates only while the stub still has a parent, which a stub loses after its first inflate,
 * so a second call returns null instead of throwing.
 */
package com.evtetec.media.controls.chromecast

import android.view.View
import android.view.ViewStub
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

internal fun inflateMiniController(viewStub: ViewStub): View? {
    if (viewStub.parent != null) {
        viewStub.layoutResource = ChromecastLayoutIds.miniControllerLayoutId
        return viewStub.inflate()?.apply {
            // The description is set on the inflated view, which replaces the stub in the
            // hierarchy.
            contentDescription = viewStub.context.getString(ChromecastStyleIds.miniControllerDescriptionId)
        }
    }
    return null
}

internal fun inflateCastButton(viewStub: ViewStub, extended: Boolean = false): MediaRouteButton? {
    if (viewStub.parent != null) {
        viewStub.layoutResource = if (extended) ChromecastLayoutIds.extendedCastButtonLayoutId else ChromecastLayoutIds.miniControllerLayoutId
        // Set before inflating so the new view takes the container id that CastButtonPresenter
        // searches for.
        viewStub.inflatedId = ChromecastViewIds.containerId
        return viewStub.inflate()?.let { it ->
            if (it is MediaRouteButton) it else null
        }?.apply {
            // Only a view that is a MediaRouteButton is wired to the cast framework; any other
            // view gives null.
            CastButtonFactory.setUpMediaRouteButton(viewStub.context.applicationContext, this)
        }
    }
    return null
}
