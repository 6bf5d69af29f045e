package com.evtetec.abcnews.location.view

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import com.evtetec.abcnews.location.viewmodel.LocationTrackingIntent
import com.evtetec.abcnews.location.viewmodel.LocationTrackingViewState
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.mvi.view.ComposeMviView

/**
 * The location tracking screen shows nothing of its own: it asks for the location permission and
 * closes. Permission results reach it through [eventListener].
 */
class LocationTrackingView(
    initialViewState: LocationTrackingViewState,
    exceptionHandler: (Throwable) -> Unit,
) : ComposeMviView<LocationTrackingIntent, LocationTrackingViewState>(initialViewState, exceptionHandler) {

    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content -> content() }

    /**
     * Handles the results of the location permission request (request code 569).
     */
    val eventListener = object : EventHandler {
        override fun handle(event: MviMarker): Boolean =
            if (event is PermissionRequestResult && event.requestCode == 569) {
                val result = event.grantResults
                produceIntent(
                    LocationTrackingIntent.PermissionAnswered(
                        result.isNotEmpty() && result[0] == PackageManager.PERMISSION_GRANTED
                    )
                )
                true
            } else {
                false
            }
    }

    @Composable
    override fun View(viewState: LocationTrackingViewState) = Unit
}
