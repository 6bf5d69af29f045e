/*
 * Compose UI for a weather location search screen, with state passed in by the caller.
 * WeatherLocationSearchView receives the current query and matching locations, and picks between
 * two bodies. With no query and no results, it shows the current-location option plus an
 * enable-location prompt. Otherwise it shows the result list, or a "no location found" message
 * when the list is empty. Text changes and taps go back out through the callbacks, so the caller
 * must supply a new query and locations after each onTextChanged. Each composable reads its
 * colours and text styles from AbcNewsThemeHolder's weather entries.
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
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeHolder
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.weather.LocationStrings
import com.evtetec.weather.WeatherDrawableIds

/**
 * query is not handed to WeatherSearchText; here it only chooses the branch and fills the
 * empty-result message. The three cases are: empty query with empty list shows LocationSimpleView;
 * non-empty query with empty list shows NoLocationFoundView; any non-empty list shows the rows,
 * whatever the query.
 */
@Composable
fun WeatherLocationSearchView(
    query: String,
    currentLocation: WeatherLocation,
    locations: List<WeatherLocation>,
    modifier: Modifier = Modifier,
    onEnableLocationClick: () -> Unit,
    onTextChanged: (query: String) -> Unit,
    onLocationSelected: (location: WeatherLocation) -> Unit,
) {
    val colors = AbcNewsThemeHolder.colors.weatherColors
    val typography = AbcNewsThemeHolder.typography.weatherStyles

    Column(
        modifier = modifier
            .background(colors.backgroundColor)
            .padding(typography.container.contentPadding)
            .fillMaxSize()
            .testTag("weatherSearchView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WeatherSearchText(
            onTextChanged = onTextChanged
        )
        Spacer(Modifier.height(20.dp))
        // Without a query or results, offer the current location instead of a result list
        if (locations.isEmpty() && query.isEmpty()) {
            // The wrapper ignores the argument it receives and always reports currentLocation.
            // LocationDataView passes that same object anyway.
            LocationSimpleView(
                currentLocation = currentLocation,
                onEnableLocationClick = onEnableLocationClick,
                onLocationSelected = { onLocationSelected(currentLocation) }
            )
        } else {
            LocationListView(
                locations = locations,
                query = query,
                onLocationSelected = { onLocationSelected(it) }
            )
        }
    }
}

/**
 * Shows the current location as a tappable row only when its name is non-empty. The
 * enable-location row is shown in both cases, even when a location is already known.
 */
@Composable
fun LocationSimpleView(
    currentLocation: WeatherLocation,
    onEnableLocationClick: () -> Unit,
    onLocationSelected: (location: WeatherLocation) -> Unit
) {
    val colors = AbcNewsThemeHolder.colors.weatherColors
    val typography = AbcNewsThemeHolder.typography.weatherStyles
    if (currentLocation.name.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The pin icon sets this row apart from search results, which use locationIcon.
            LocationDataView(
                icon = WeatherDrawableIds.locationPin,
                location = currentLocation,
                onLocationSelected = onLocationSelected
            )
            CuentoText(
                modifier = Modifier
                    .padding(typography.currentLocationText.padding)
                    .testTag("weatherCurrentLocationText"),
                text = stringResource(LocationStrings.currentLocationText),
                style = typography.currentLocationText.style,
                textColor = colors.currentLocationTextColor
            )
        }
    }
    EnableLocationServiceView(onEnableLocationClick = onEnableLocationClick)
}

/**
 * Falls back to NoLocationFoundView when the list is empty. It does this even though the parent
 * only reaches here with a non-empty query or list.
 */
@Composable
fun LocationListView(
    locations: List<WeatherLocation>,
    query: String,
    onLocationSelected: (location: WeatherLocation) -> Unit,
) {
    if (locations.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier.testTag("weatherLocationList"),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Each row's click lambda captures its own location, so a tap reports that entry and
            // not the one at the current index.
            items(locations) { location ->
                LocationDataView(
                    icon = WeatherDrawableIds.locationIcon,
                    location = location,
                    onLocationSelected = { onLocationSelected(location) }
                )
            }
        }
    } else {
        NoLocationFoundView(query)
    }
}

/**
 * Only the text is clickable; tapping the pin icon does nothing.
 */
@Composable
fun EnableLocationServiceView(
    onEnableLocationClick: () -> Unit
) {
    val colors = AbcNewsThemeHolder.colors.weatherColors
    val typography = AbcNewsThemeHolder.typography.weatherStyles
    Row(
        modifier = Modifier.padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription leaves the icon unannounced by accessibility services, so the
        // text carries the meaning.
        Icon(
            painter = painterResource(WeatherDrawableIds.locationPin),
            contentDescription = null,
            modifier = Modifier.testTag("weatherLocationPreciseIcon"),
            tint = colors.preciseLocationIconColor
        )
        CuentoText(
            modifier = Modifier
                .padding(typography.enableLocationText.padding)
                .clickable { onEnableLocationClick() }
                .testTag("weatherEnableLocationServiceText"),
            text = stringResource(LocationStrings.enableLocationText),
            style = typography.enableLocationText.style,
            textColor = colors.enableLocationTextColor
        )
    }
}

/**
 * icon is a drawable resource ID passed to painterResource. The click target is the text only. The
 * test tags repeat on every row, so UI tests must tell list rows apart by position or text.
 */
@Composable
fun LocationDataView(
    icon: Int,
    location: WeatherLocation,
    onLocationSelected: (location: WeatherLocation) -> Unit,
) {
    val colors = AbcNewsThemeHolder.colors.weatherColors
    val typography = AbcNewsThemeHolder.typography.weatherStyles
    Row(
        modifier = Modifier.padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.testTag("weatherLocationIcon"),
            tint = colors.locationIconColor
        )

        CuentoText(
            modifier = Modifier
                .padding(typography.locationText.padding)
                .clickable { onLocationSelected(location) }
                .testTag("weatherLocationText"),
            text = location.name,
            style = typography.locationText.style,
            textColor = colors.locationTextColor
        )
    }
}

/**
 * The query is passed as a format argument to the string resource, so the message can echo what
 * the user typed.
 */
@Composable
fun NoLocationFoundView(query: String) {
    val colors = AbcNewsThemeHolder.colors.weatherColors
    val typographyData = AbcNewsThemeHolder.typography.weatherStyles.noLocationFoundText
    CuentoText(
        modifier = Modifier
            .padding(typographyData.padding)
            .testTag("weatherNoLocationFoundText"),
        text = stringResource(LocationStrings.noLocationFoundText, query),
        style = typographyData.style,
        textColor = colors.noLocationFoundTextColor
    )
}
