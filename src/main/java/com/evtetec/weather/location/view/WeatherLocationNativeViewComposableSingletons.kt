/*
 * Holds ready-made composable lambdas for a weather location screen, stored once in an object so
 * each is a single shared instance. The small pieces feed the larger ones: emptyIconLambda goes
 * into navigationButtonLambda, which joins centeredTextLambda inside topAppBarLambda. The other
 * lambdas are independent.
 */
package com.evtetec.weather.location.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.api.unison.raw.weather.WeatherLocation
import com.evtetec.weather.LocationStrings
import com.evtetec.weather.location.view.compose.WeatherLocationSearchView

object WeatherLocationNativeViewComposableSingletons {

    /**
     * Ignores the Boolean argument and always renders content unchanged.
     */
    val contentWrapperLambda: @Composable (Boolean, @Composable () -> Unit) -> Unit = { _, content -> content() }

    val titleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(LocationStrings.topBarTitle),
            modifier = Modifier.testTag("weatherTopBarTitle")
        )
    }
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(LocationStrings.backContentDescription)
        )
    }

    val centeredTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(LocationStrings.topBarTitle),
            textAlign = TextAlign.Center
        )
    }

    val emptyIconLambda: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "") }

    /**
     * The click handler does nothing, so tapping only shows the button's standard feedback.
     */
    val navigationButtonLambda: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = emptyIconLambda
        )
    }

    /**
     * The other lambdas are read only when this lambda runs, so declaration order does not affect
     * initialization.
     */
    val topAppBarLambda: @Composable () -> Unit = {
        CenterAlignedTopAppBar(
            title = centeredTextLambda,
            navigationIcon = navigationButtonLambda
        )
    }

    /**
     * The PaddingValues argument is applied as padding to the search view; the query, selected
     * location, results and callbacks are all fixed.
     */
    val searchContentLambda: @Composable (PaddingValues) -> Unit = {
        WeatherLocationSearchView(
            query = "",
            currentSelectedLocation = WeatherLocation("", ""),
            searchedLocations = listOf(),
            modifier = Modifier.padding(it),
            onLocationSelected = {},
            onQueryChanged = {},
            onSearchActive = {}
        )
    }

}
