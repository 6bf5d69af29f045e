/*
 * Draws a weather forecast panel: a row of toggle buttons, one per entry of
 * WeatherForecast2.forecast, above a horizontally scrolling list of the details of the chosen
 * entry. Forecast holds the selected index as saveable state. It passes that index down to
 * ForecastToggle, whose click callback writes it back, so one click recolors the toggles and swaps
 * the list contents. Each list item stacks time text, an icon, a low value and a high value,
 * framed by thin vertical dividers. Two string extensions add a suffix to temperature and
 * precipitation values.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.model.abcnews.AbcWeatherComponentForecastItemDetail
import com.evtetec.model.abcnews.WeatherForecast2
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

/**
 * Stateless: which button looks selected comes only from selectedIndex, and a click just reports
 * the tapped index through onClick, so the caller must store it and recompose for the highlight to
 * move.
 */
@Composable
fun ForecastToggle(
    weatherData: WeatherForecast2,
    selectedIndex: Int,
    onClick: (Int) -> Unit
) {
    val selectedColor = AbcNewsThemeAccessor.colorScheme.weather.selectedForecastToggle
    val unselectedColor = AbcNewsThemeAccessor.colorScheme.weather.unselectedForecastToggle

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        weatherData.forecast.forEachIndexed { toggleIndex, forecastItem ->
            val buttonShape: Shape = when {
                // The first button rounds its start corners, the last rounds its end corners, and
                // middle buttons stay square, so the row reads as one segmented control; with a
                // single entry the first branch matches, so only the start corners are rounded.
                toggleIndex == 0 -> RoundedCornerShape(
                    topStart = 6.dp,
                    bottomStart = 6.dp
                )

                toggleIndex == weatherData.forecast.size - 1 -> RoundedCornerShape(
                    topEnd = 6.dp,
                    bottomEnd = 6.dp
                )

                else -> RectangleShape
            }

            val buttonPadding = PaddingValues(horizontal = 30.dp)

            // Only the container color is set here; the label color is chosen separately in the
            // text below, from the same selected and unselected pair.
            val buttonColors = forecastToggleColors(toggleIndex, selectedIndex, selectedColor, unselectedColor)

            // Each button moves left by its index in dp (index 2 moves 2dp), so neighbours overlap
            // by 1dp; zIndex 1 draws the selected button over that overlap.
            val buttonModifier = Modifier
                .offset((-1 * toggleIndex).dp, 0.dp)
                .zIndex(if (selectedIndex == toggleIndex) 1.0f else 0.0f)
                .testTag("weatherHeaderForecastToggle-$toggleIndex")

            OutlinedButton(
                contentPadding = buttonPadding,
                shape = buttonShape,
                colors = buttonColors,
                onClick = { onClick(toggleIndex) },
                modifier = buttonModifier,
                border = null
            ) {
                cuentoStringText(
                    text = forecastItem.title,
                    style = AbcNewsThemeAccessor.style.weatherComponentStyle.forecastToggleText,
                    color = if (selectedIndex == toggleIndex) selectedColor.foreground else unselectedColor.foreground
                )
            }
        }
    }
}

/**
 * Picks the selected background when index equals selectedIndex, otherwise the unselected one.
 */
@Composable
private fun forecastToggleColors(
    index: Int,
    selectedIndex: Int,
    selectedColor: BackgroundContentColor,
    unselectedColor: BackgroundContentColor
): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = if (selectedIndex == index) selectedColor.background else unselectedColor.background
)

/**
 * Owns the only selection state in this panel and is the one place that feeds it to both the
 * toggles and the list.
 */
@Composable
internal fun Forecast(weatherData: WeatherForecast2) {
    // Index 0 is the default selection, and the selection goes back to it when the number of
    // forecasts changes.
    val selectedIndex = rememberSaveable(weatherData.forecast.size) {
        mutableStateOf(0)
    }

    // Display the forecast selection toggle buttons.
    ForecastToggle(
        weatherData = weatherData,
        selectedIndex = selectedIndex.value,
        onClick = { selectedIndex.value = it }
    )

    // Show the content matching the selected forecast.

    val extraSpace = 24.dp
    Spacer(modifier = Modifier.height(extraSpace))

    val paddingValues = PaddingValues(horizontal = 20.dp)

    // The 20dp padding sits inside the scrolling area, so the first and last items keep a 20dp
    // margin from the edges but content scrolls through it.
    LazyRow(
        modifier = Modifier.Companion.fillMaxWidth(),
        contentPadding = paddingValues
    ) {
        // This reads the selection inside the LazyRow content, so the list is rebuilt when a
        // toggle is clicked. With no forecasts there is nothing to show.
        val displayList =
            weatherData.forecast.getOrNull(selectedIndex.value)?.detail.orEmpty()
        // The position in the list is passed on because the first item draws a leading divider and
        // uses a stronger time color.
        itemsIndexed(displayList) { index, item ->
            ForecastItem(index, item)
        }
    }
}

@Composable
private fun ForecastItem(index: Int, forecast: AbcWeatherComponentForecastItemDetail) {
    // Min intrinsic height gives the row a bounded height equal to its tallest child, which lets
    // the fillMaxHeight dividers stretch to the column's height.
    Row(
        modifier = Modifier.Companion
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every item draws a trailing divider and only the first also draws a leading one, so each
        // gap has exactly one line; three items give four dividers.
        if (index == 0) {
            ForecastItemDivider()
        }

        Column(
            modifier = Modifier.Companion
                .padding(2.dp + 16.dp, 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ForecastContent(index, forecast)
        }

        ForecastItemDivider()
    }
}

/**
 * Emits its elements straight into the caller's layout with no container of its own, so they stack
 * only because ForecastItem wraps this call in a Column.
 */
@Composable
fun ForecastContent(index: Int, item: AbcWeatherComponentForecastItemDetail) {
    ForecastItemTime(index, item)

    val extraSpace = 4.dp
    Spacer(modifier = Modifier.Companion.height(extraSpace))

    ForecastItemIcon(item)

    Spacer(modifier = Modifier.Companion.height(extraSpace))

    ForecastItemLow(item)

    ForecastItemHigh(item)
}

/**
 * The first detail's time uses primaryText and every later one uses secondaryText, to set the
 * leading entry apart.
 */
@Composable
private fun ForecastItemTime(index: Int, forecastItem: AbcWeatherComponentForecastItemDetail) {
    cuentoStringText(
        modifier = Modifier.testTag("weatherHeaderForecastItemTime"),
        text = forecastItem.topText,
        style = AbcNewsThemeAccessor.style.weatherComponentStyle.secondaryText,
        color = if (index == 0) AbcNewsThemeAccessor.colorScheme.weather.primaryText else AbcNewsThemeAccessor.colorScheme.weather.secondaryText
    )
}

@Composable
private fun ForecastItemIcon(forecastItem: AbcWeatherComponentForecastItemDetail) {
    // The 3dp padding is applied after the 36dp size, so the image draws in a 30dp area; every
    // icon shares the same content description.
    CuentoImage(
        url = forecastItem.iconUrl,
        modifier = Modifier.Companion
            .size(36.dp)
            .padding(3.dp)
            .testTag("weatherHeaderForecastItemIcon"),
        options = ImageOptions(
            contentDescription = stringResource(StringResources.forecastItemIconDescription)
        )
    )
}

/**
 * Shows bottomSubText, drawn above the high value.
 */
@Composable
private fun ForecastItemLow(forecastItem: AbcWeatherComponentForecastItemDetail) {
    cuentoStringText(
        modifier = Modifier.testTag("weatherHeaderForecastItemTemperatureLow"),
        text = forecastItem.bottomSubText,
        style = AbcNewsThemeAccessor.style.weatherComponentStyle.forecastLowText,
        color = AbcNewsThemeAccessor.colorScheme.weather.forecastLowText
    )
}

/**
 * Shows bottomText, the last line of each item, in primaryText color.
 */
@Composable
private fun ForecastItemHigh(forecastItem: AbcWeatherComponentForecastItemDetail) {
    cuentoStringText(
        modifier = Modifier.testTag("weatherHeaderForecastItemTemperatureHigh"),
        text = forecastItem.bottomText,
        style = AbcNewsThemeAccessor.style.weatherComponentStyle.forecastHighText,
        color = AbcNewsThemeAccessor.colorScheme.weather.primaryText
    )
}

/**
 * Has no height of its own: fillMaxHeight needs a parent with bounded height, such as the
 * IntrinsicSize.Min row in ForecastItem.
 */
@Composable
fun ForecastItemDivider() {
    val dividerWidth = 0.5.dp

    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(dividerWidth)
            .background(
                AbcNewsThemeAccessor.colorScheme.weather.divider
            )
    )
}

// Appends a degree sign only to non-blank values that contain a digit.
internal fun String.formatTemperature() =
    if (isNotBlank() && Regex("[0-9]").containsMatchIn(this)) "$this${'\u00B0'}" else this

/**
 * Unlike formatTemperature, this adds the percent sign without any check, so a blank input becomes
 * just "%".
 */
internal fun String.formatPrecipitation() = "$this%"
