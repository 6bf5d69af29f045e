/*
 * Renders a weather location search screen: a search text field, then either a short panel with
 * the current location and an enable-location-service prompt, or a scrolling list of matching
 * locations with a fallback message when nothing matched. WeatherLocationSearchView is the entry
 * point, and the other composables are internal pieces. Each piece reads the searchLocation colour
 * scheme and searchLocationComponentStyle from AbcNewsThemeAccessor. Clicks and text changes are
 * not handled here; they are passed back up through the callback parameters.
 */
package com.evtetec.weather.location.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.api.unison.raw.weather.WeatherLocation
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.weather.ContentIds
import com.evtetec.weather.WeatherStrings

/**
 * Draws one row with a current-location icon and the enable-location-service text. Only the text
 * calls onEnableLocationClick; the icon has no click handler and no content description, so
 * accessibility services skip it.
 */
@Composable
internal fun EnableLocationServiceView(
    onEnableLocationClick: () -> Unit
) {
    // The nested also blocks only bind the theme's colour scheme and style to short names for the
    // body below.
    AbcNewsThemeAccessor.colorScheme.searchLocation.also { colorScheme ->
        AbcNewsThemeAccessor.style.searchLocationComponentStyle.also { style ->
            Row(
                modifier = Modifier.padding(start = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(
                        id = ContentIds.currentLocationIconId
                    ),
                    contentDescription = null,
                    modifier = Modifier.testTag("weatherLocationPreciseIcon"),
                    tint = colorScheme.searchViewEnableLocationIcon
                )

                // The padding comes before clickable, so the clickable area is the text inside the
                // padding, not the padded box around it.
                cuentoStringText(
                    modifier = Modifier.padding(
                        paddingValues = style.enableLocation.paddingValues
                    ).clickable(
                        onClick = onEnableLocationClick
                    ).testTag("weatherEnableLocationServiceText"),
                    text = stringResource(
                        id = WeatherStrings.enableLocationServiceText
                    ),
                    style = style.enableLocation.textStyle,
                    color = colorScheme.searchViewEnableLocationText
                )
            }
        }
    }
}

/**
 * Draws one location as an icon and its name. The caller picks the icon, so the current location
 * and search results can look different while sharing this layout.
 */
@Composable
internal fun LocationDataView(
    iconId: Int,
    location: WeatherLocation,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    AbcNewsThemeAccessor.colorScheme.searchLocation.also { colorScheme ->
        AbcNewsThemeAccessor.style.searchLocationComponentStyle.also { style ->
            Row(
                modifier = Modifier.padding(start = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only the name text below is clickable; tapping the icon does nothing.
                Icon(
                    painter = painterResource(id = iconId),
                    modifier = Modifier.testTag("weatherLocationIcon"),
                    contentDescription = null,
                    tint = colorScheme.searchViewLocationIcon
                )

                // The click reports the location passed in, not a value read later. Each row
                // therefore always reports its own item.
                cuentoStringText(
                    modifier = Modifier.padding(
                        paddingValues = style.location.paddingValues
                    ).clickable {
                        onLocationSelected(location)
                    }.testTag("weatherLocationText"),
                    text = location.name,
                    style = style.location.textStyle,
                    color = colorScheme.searchViewLocationText
                )
            }
        }
    }
}

/**
 * Shows search results, or a not-found message when the result list is empty. The caller sends
 * control here whenever there are results or the query is non-empty.
 */
@Composable
internal fun LocationListView(
    locations: List<WeatherLocation>,
    query: String,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    when {
        // With no locations, for example a query of "Par" that matched nothing, control goes to
        // the else branch and the message is built with "Par".
        locations.size > 0 -> {
            // Items are spaced 32dp apart; the list scrolls lazily, so only visible rows are
            // composed.
            LazyColumn(
                modifier = Modifier.testTag("weatherLocationList"),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // The lambda only forwards the same item, so behaviour matches passing
                // onLocationSelected straight through.
                items(locations) { locationItem ->
                    LocationDataView(
                        iconId = ContentIds.locationListIconId,
                        location = locationItem,
                        onLocationSelected = { onLocationSelected(locationItem) }
                    )
                }
            }
        }
        else -> {
            NoLocationFoundView(query)
        }
    }
}

/**
 * The panel shown before any search. The current-location block appears only when that location
 * has a name, but the enable-location prompt below it is always shown.
 */
@Composable
internal fun LocationSimpleView(
    currentLocation: WeatherLocation,
    onEnableLocationClick: () -> Unit,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    AbcNewsThemeAccessor.colorScheme.searchLocation.also { colorScheme ->
        AbcNewsThemeAccessor.style.searchLocationComponentStyle.also { style ->
            if (currentLocation.name.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(bottom = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LocationDataView(
                        iconId = ContentIds.currentLocationIconId,
                        location = currentLocation,
                        onLocationSelected = onLocationSelected
                    )

                    // This caption is not clickable; only the location name row above reacts to
                    // taps.
                    cuentoStringText(
                        modifier = Modifier.padding(
                            paddingValues = style.currentLocation.paddingValues
                        ).testTag("weatherCurrentLocationText"),
                        text = stringResource(
                            id = WeatherStrings.currentLocationText
                        ),
                        style = style.currentLocation.textStyle,
                        color = colorScheme.searchViewCurrentLocationText
                    )
                }
            }

            // This sits outside the name check, so a user with no known location still gets the
            // prompt to enable location services.
            EnableLocationServiceView(
                onEnableLocationClick = onEnableLocationClick
            )
        }
    }
}

/**
 * Shows the not-found text with the query passed as the string resource's format argument.
 */
@Composable
internal fun NoLocationFoundView(query: String) {
    AbcNewsThemeAccessor.colorScheme.searchLocation.also { colorScheme ->
        AbcNewsThemeAccessor.style.searchLocationComponentStyle.also { style ->
            cuentoStringText(
                modifier = Modifier.padding(
                    paddingValues = style.noLocationFound.paddingValues
                ).testTag("weatherNoLocationFoundText"),
                text = stringResource(
                    WeatherStrings.noLocationFoundText,
                    query
                ),
                style = style.noLocationFound.textStyle,
                color = colorScheme.searchViewNoLocationFoundTextColor
            )
        }
    }
}

/**
 * Screen entry point. The caller owns query, currentLocation and locations, and feeds text changes
 * back through onTextChanged. This composable keeps no state of its own and only chooses which
 * panel to show from these inputs.
 */
@Composable
fun WeatherLocationSearchView(
    query: String,
    currentLocation: WeatherLocation,
    locations: List<WeatherLocation>,
    modifier: Modifier = Modifier,
    onEnableLocationClick: () -> Unit,
    onTextChanged: (String) -> Unit,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    // The caller's modifier comes first, followed by the background, then padding, then
    // fillMaxSize. Because of this order, the background also fills the padded margin.
    AbcNewsThemeAccessor.colorScheme.searchLocation.also { colorScheme ->
        AbcNewsThemeAccessor.style.searchLocationComponentStyle.also { style ->
            Column(
                modifier = modifier.background(
                    color = colorScheme.contentBackground
                ).padding(
                    paddingValues = style.cuentoInputFieldStyle.paddingValues
                ).fillMaxSize().testTag("weatherSearchView"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The search field gets only the change callback; the current query is not passed
                // to it here.
                WeatherSearchText(
                    onTextChanged = onTextChanged
                )

                Spacer(
                    modifier = Modifier.height(20.dp)
                )

                when {
                    // Both conditions must hold. An empty query that still has locations shows the
                    // list, and a non-empty query with no locations shows the not-found message.
                    locations.isEmpty() && query.isEmpty() -> {
                        // Selecting from the simple view always reports the current location.
                        LocationSimpleView(
                            currentLocation = currentLocation,
                            onEnableLocationClick = onEnableLocationClick
                        ) {
                            onLocationSelected(currentLocation)
                        }
                    }
                    else -> {
                        // The list gets the query only so it can show the not-found message.
                        LocationListView(
                            locations = locations,
                            query = query,
                            onLocationSelected = onLocationSelected
                        )
                    }
                }
            }
        }
    }
}
