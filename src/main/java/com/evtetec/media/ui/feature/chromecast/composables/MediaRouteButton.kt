/*
 * Wraps the Cast SDK's media route button in a Compose AndroidView. The factory builds the view
 * with a themed context, attaches the click callback and passes the button to CastButtonFactory
 * for route setup.
 */
package com.evtetec.media.ui.feature.chromecast.composables

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.evtetec.media.ui.feature.chromecast.ChromecastFeatureDimenIds
import com.google.android.gms.cast.framework.CastButtonFactory

/**
 * Compose wrapper for the android-only `MediaRouteButton`.
 */
@Composable
fun MediaRouteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // AndroidView calls the factory when it creates the view, not on every recomposition.
    AndroidView(
        factory = { context ->
            createMediaRouteButton(
                onClick,
                context,
            )
        },
        modifier = modifier
    )
}

/**
 * Theming uses a ContextThemeWrapper around the host context, while CastButtonFactory is given the
 * unwrapped context.
 */
private fun createMediaRouteButton(
    onClick: () -> Unit,
    context: Context,
): MediaRouteButton =
    MediaRouteButton(
        ContextThemeWrapper(
            context,
            ChromecastFeatureDimenIds.castButtonTheme
        )
    ).apply {
        setOnClickListener { view -> handleClick(onClick, view) }
        CastButtonFactory.setUpMediaRouteButton(context, this)
    }

private fun handleClick(onClick: () -> Unit, view: View) {
    onClick()
}
