/*
 * Renders the weather location search screen and turns each user action into a LocationIntent sent
 * through produceIntent. When the permission dialog state is VISIBLE, the screen content is not
 * drawn. Instead, the permission helper is asked to show its dialog, and its callback sends Start.
 * Permission outcomes arrive separately as relay events through eventListener and become either
 * RequestUserLocation or ResetLocationPreference. Otherwise a scaffold shows the top bar and the
 * search list, with a centered loading indicator while the state reports progress.
 */
package com.evtetec.weather.location.view

import android.content.pm.PackageManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.api.unison.raw.weather.WeatherLocation
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.indeterminateCuentoCircularProgressIndicator
import com.evtetec.cuento.compose.theme.CuentoApplicationTheme
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.mvi.view.ComposeMviView
import com.evtetec.weather.StringIds
import com.evtetec.weather.location.view.compose.WeatherLocationSearchView
import com.evtetec.weather.location.viewmodel.LocationIntent
import com.evtetec.weather.location.viewmodel.PermissionDialogState
import com.evtetec.weather.location.viewmodel.WeatherLocationViewState

/**
 * Owner of native UI components for weather location view
 */
public class WeatherLocationNativeView(
    initialViewState: WeatherLocationViewState,
    private val permissionsHelper: PermissionHelper,
    private val applicationTheme: CuentoApplicationThemeConfiguration,
    customTheme: CustomThemeConfiguration,
    exceptionHandler: (Throwable) -> Unit,
) : ComposeMviView<LocationIntent, WeatherLocationViewState>(initialViewState, exceptionHandler) {

    /**
     * The application theme wraps the custom theme, so the custom theme is applied innermost and
     * gets the current system dark mode flag each time this lambda composes.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        CuentoApplicationTheme(applicationTheme) {
            customTheme.theme(isSystemInDarkTheme()) {
                content()
            }
        }
    }

    /**
     * Handles relay events
     */
    val eventListener = object : EventHandler {
        // Returns false for any event other than PermissionRequestResult; permission results go to
        // handleRelayEvent, which always returns true.
        override fun handle(event: MviMarker): Boolean =
            when (event) {
                is PermissionRequestResult -> handleRelayEvent(event)
                else -> false
            }
    }

    @Composable
    override fun View(viewState: WeatherLocationViewState) {
        // While the dialog is VISIBLE the scaffold is not composed at all, and the permission
        // request is issued from composition, so it is made each time this branch composes.
        if (viewState.permissionDialogState == PermissionDialogState.VISIBLE) {
            requestLocationPermission()
        } else {
            Scaffold(
                topBar = {
                    WeatherLocationTopBar()
                },
                content = { paddingValues ->
                    val modifier = Modifier.padding(paddingValues)
                    WeatherLocationSearchView(
                        query = viewState.query,
                        currentLocation = viewState.location,
                        locations = viewState.locations,
                        modifier = modifier,
                        onEnableLocationClick = ::onEnableLocationService,
                        onTextChanged = ::onSearchTyped,
                        onLocationSelected = { selectLocation(it) },
                    )
                    if (viewState.showProgress) {
                        // While showProgress is true, each composition of this content shows the
                        // spinner and also sends FetchLocations with the current query; the
                        // spinner does not use the scaffold padding that the search view gets.
                        LoadingIndicator()

                        // Dispatch fetch locations intent
                        produceIntent(LocationIntent.FetchLocations(viewState.query))
                    }
                }
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun WeatherLocationTopBar() {
        // The title and test tags are fixed strings, the bar colors come from the searchLocation
        // entries of the theme color scheme, and the back icon has no content description.
        CenterAlignedTopAppBar(
            title = {
                Text(text = "Location")
            },
            modifier = Modifier.testTag("weatherTopBar"),
            navigationIcon = {
                IconButton(
                    onClick = { navigateBack() },
                    modifier = Modifier.testTag("weatherBackButton"),
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AbcNewsThemeAccessor.colorScheme.searchLocation.appbarBackground,
                navigationIconContentColor = AbcNewsThemeAccessor.colorScheme.searchLocation.appbarNavigationIcon,
                titleContentColor = AbcNewsThemeAccessor.colorScheme.searchLocation.appbarTitle,
            )
        )
    }

    /**
     * The helper gets the dialog style id and a callback; when the helper invokes that callback,
     * the view sends Start.
     */
    private fun requestLocationPermission() {
        permissionsHelper.requestAudioPermission(StringIds.permissionDialogStyleId) {
            produceIntent(LocationIntent.Start)
        }
    }

    /**
     * Returns true for every PermissionRequestResult, including ones whose request code is not
     * 569, so those are reported as handled without producing any intent.
     */
    private fun handleRelayEvent(event: PermissionRequestResult): Boolean {
        // Only permission results for request code 569 are handled
        if (event.requestCode == 569) {
            // Only the first grant result is checked. For example, [PERMISSION_GRANTED] sends
            // RequestUserLocation, while an empty array or [PERMISSION_DENIED] sends
            // ResetLocationPreference. Any other first value matches neither branch and sends
            // nothing.
            val result = event.grantResults
            when {
                // Permission granted: request the user's location
                result.isNotEmpty() && result[0] == PackageManager.PERMISSION_GRANTED -> produceIntent(LocationIntent.RequestUserLocation)

                // Handle permission denied scenarios
                result.isEmpty() || result[0] == PackageManager.PERMISSION_DENIED -> produceIntent(LocationIntent.ResetLocationPreference)
            }
        }

        return true
    }

    /**
     * Back does not navigate here; it only sends ClearQuery.
     */
    private fun navigateBack() {
        produceIntent(LocationIntent.ClearQuery)
    }

    /**
     * Sends CheckPermissions rather than requesting permission directly; the request itself is
     * made only from View when the permission dialog state is VISIBLE.
     */
    private fun onEnableLocationService() {
        produceIntent(LocationIntent.CheckPermissions)
    }

    /**
     * Only the zipcode of the chosen location is passed on, not the whole WeatherLocation.
     */
    private fun selectLocation(location: WeatherLocation) {
        produceIntent(LocationIntent.ManualLocationUpdate(location.zipcode))
    }

    /**
     * Every text change is sent as QueryUpdated, with no debouncing in this view.
     */
    private fun onSearchTyped(value: String) {
        produceIntent(LocationIntent.QueryUpdated(value))
    }
}

/**
 * Displays a progress indicator while waiting for data to be fetched
 */
@Composable
private fun LoadingIndicator() {
    // Fills all the space it is given and centers the indeterminate spinner in it.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
    ) {
        indeterminateCuentoCircularProgressIndicator()
    }
}
