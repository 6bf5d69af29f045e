/*
 * Draws a weather module: a location line, then a row of forecast cells from the first forecast
 * entry, then an end-aligned action text that ends in a chevron icon. The public
 * showWeatherContent hands its inputs to weatherContent, which stacks the three parts with 16dp
 * gaps. Every colour and text style, and how many cells appear, come from AbcNewsThemeAccessor
 * when each composable runs.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.CuentoInlineText
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.AbcWeatherComponentForecastItemDetail
import com.evtetec.model.abcnews.WeatherForecast2
import kotlinx.collections.immutable.persistentMapOf

@Composable
private fun staticForecast(weather: WeatherForecast2) {
    // Only the first forecast entry is used. If the list is empty, no row is drawn at all, so the
    // WEATHER_MODULE_FORECAST_COLLECTION tag is missing from the tree. take shows every detail
    // when there are fewer than staticForecastCount.
    weather.forecast.firstOrNull()?.let { forecastItem ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("WEATHER_MODULE_FORECAST_COLLECTION"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                val staticForecastCount = AbcNewsThemeAccessor.style.weatherComponentStyle.staticForecastCount
                forecastItem.detail.take(staticForecastCount).forEachIndexed { index, item ->
                    staticForecastItem(index, item)
                }
            })
    }
}

@Composable
private fun RowScope.staticForecastItem(index: Int, item: AbcWeatherComponentForecastItemDetail) {
    // The weight of 1f gives each cell an equal share of the row width, so three cells get a third
    // each. IntrinsicSize.Min makes the row as tall as its children's minimum intrinsic height,
    // which bounds any child that fills the height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .weight(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // Only the first item gets a leading divider; every item gets a trailing one
        if (index == 0) {
            // With the trailing divider below, N cells draw N+1 dividers. For example, three cells
            // draw four, and two neighbours never get a doubled divider between them.
            ForecastItemDivider()
        }
        // This spacer and the matching one after the column take equal weight, which centres the
        // content in the cell's share.
        Spacer(
            Modifier.weight(1f)
        )
        Column(
            modifier = Modifier
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                ForecastContent(index, item)
            })
        Spacer(
            Modifier.weight(1f)
        )
        ForecastItemDivider()
    }
}

@Composable
private fun weatherContent(
    weather: WeatherForecast2,
    inlineActionText: String,
    inlineActionDescription: String
) {
    // The colours and style are read once here and shared by the location text below.
    val colorScheme = AbcNewsThemeAccessor.colorScheme.weather
    val style = AbcNewsThemeAccessor.style.weatherComponentStyle
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            cuentoStringText(
                modifier = Modifier.testTag("WEATHER_MODULE_LOCATION"),
                text = weather.location,
                style = style.locationText,
                color = colorScheme.primaryText
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            staticForecast(weather)

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            weatherInlineAction(inlineActionText, inlineActionDescription)
        }
    )
}

@Composable
private fun ColumnScope.weatherInlineAction(inlineActionText: String, inlineActionDescription: String) {
    val colorScheme = AbcNewsThemeAccessor.colorScheme.weather
    val text = buildAnnotatedString {
        append(inlineActionText)
        // This id must match the key in the inlineContent map built below. Without a match, the
        // placeholder has no composable to draw.
        appendInlineContent("inlineActionChevron")
    }

    // The placeholder is sized in sp, so the 9×13 chevron scales with the user's font size. The
    // icon fills the placeholder, less the 1dp top padding.
    val inlineContent = persistentMapOf(
        "inlineActionChevron" to InlineTextContent(
            placeholder = Placeholder(
                width = 9.sp,
                height = 13.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Top
            )
        ) {
            // The content description is null, so accessibility services rely on the action text
            // and the semantics set on the text instead.
            Icon(
                painter = painterResource(AbcResources.chevronIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .fillMaxSize(),
                tint = colorScheme.primaryText
            )
        }
    )

        // Alignment.End works through the ColumnScope receiver and pushes the action to the
        // column's right edge. The semantics block marks the text as a button and exposes
        // inlineActionDescription as its state description.
        CuentoInlineText(
            modifier = Modifier
                .align(Alignment.End)
                .testTag("WEATHER_MODULE_VIEW_FULL_FORECAST")
                .semantics {
                    role = Role.Button
                    stateDescription = inlineActionDescription
                },
            text = text,
            style = AbcNewsThemeAccessor.style.weatherComponentStyle.inlineActionText,
            color = colorScheme.primaryText,
            inlineContent = inlineContent
        )

}

/**
 * This is the only public entry point, and it passes its arguments through unchanged.
 */
@Composable
fun showWeatherContent(
    weather: WeatherForecast2,
    inlineActionText: String,
    inlineActionDescription: String
) {
    weatherContent(weather, inlineActionText, inlineActionDescription)
}
