/*
 * Draws a weather card from a ComponentData whose detail carries WeatherData. From top to bottom
 * it shows a location button, the current condition icon, low, current and high temperatures, a
 * feels-like line, a row of humidity, wind and pressure between two dividers, and then a forecast
 * section. Render hands the data to layoutContent. layoutContent reads colors and styles from
 * AbcNewsThemeAccessor and calls the private composables in column order. The only interaction is
 * the location button, which sends a ComponentAction to the handler given at construction. Each
 * element carries a test tag so UI tests can find it.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.R
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcWeatherComponentColorScheme
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.AbcWeatherComponentDetail
import com.evtetec.model.abcnews.WeatherData
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.getWeatherLocationUri
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

/**
 * The handler is optional here, but Render requires it. A binder built without one can still be
 * drawn by calling layoutContent directly with a handler.
 */
class AbcWeatherComponentBinder(
    private val actionHandler: ((ComponentAction) -> Unit)? = null
): CardRenderer.StandardCardRenderer<AbcWeatherComponentDetail> {

    @Composable
    override fun Render(componentData: ComponentData<AbcWeatherComponentDetail>) {
        // requireNotNull throws IllegalArgumentException when no handler was passed to the
        // constructor, so rendering such a binder fails on its first composition instead of
        // showing a button that does nothing.
        layoutContent(componentData = componentData, actionHandler = requireNotNull(actionHandler))
    }

    /**
     * Public so callers can pass a handler per call. The actionHandler parameter shadows the
     * nullable constructor property, so this body and everything it calls use only the non-null
     * argument.
     */
    @Composable
    fun layoutContent(
        componentData: ComponentData<AbcWeatherComponentDetail>,
        actionHandler: (action: ComponentAction) -> Unit
    ) {
        val weatherComponentColors = AbcNewsThemeAccessor.colorScheme.weather
        val weatherComponentStyles = AbcNewsThemeAccessor.style.weatherComponentStyle
        val weatherForecast = componentData.detail.weatherData
            // Column children appear in call order, so reordering the calls below reorders the
            // card. Content is centered horizontally, and each Text or Row is placed on that axis.
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(weatherComponentColors.headerBackground)
                    .padding(
                        horizontal = weatherComponentStyles.contentPaddingHorizontal,
                        vertical = 24.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                locationDropDown(componentData = componentData, actionHandler = actionHandler)
                Spacer(modifier = Modifier.height(24.dp))
                // weatherForecast and componentData.detail.weatherData are the same object, so the
                // two spellings below can be swapped.
                currentWeatherIcon(weatherForecast = weatherForecast)
                currentTemperature(weatherForecast = componentData.detail.weatherData)
                feelsLike(weatherForecast = componentData.detail.weatherData)
                Spacer(modifier = Modifier.height(24.dp))

                // This divider and the one after the metrics row frame that row. Both use 12.dp
                // inset, 0.5.dp thickness and the theme's divider color, so a change to one should
                // be made to the other.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    thickness = 0.5.dp,
                    color = weatherComponentColors.divider
                )
                humidityWindPressure(weatherForecast = componentData.detail.weatherData)
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    thickness = 0.5.dp,
                    color = weatherComponentColors.divider
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The whole WeatherData is passed on, and the forecast section sits last, 24.dp
                // below the second divider.
                Forecast(weatherData = weatherForecast)

            }

    }

    @Composable
    private fun locationDropDown(
        componentData: ComponentData<AbcWeatherComponentDetail>,
        actionHandler: (action: ComponentAction) -> Unit
    ) {
        val weatherComponentColors = AbcNewsThemeAccessor.colorScheme.weather
        val weatherWithLocationDropDownShape = AbcNewsThemeAccessor.style.weatherComponentStyle.locationDropdownShape
        // The 2.dp border and the text and icon tint all use primaryText. With a transparent
        // container, the button shows as an outline over the header background.
        val border = BorderStroke(2.dp, SolidColor(weatherComponentColors.primaryText))
        val colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        )
        // Each click builds a new ComponentAction with the location URI and the full
        // componentData. This lets the handler know which card sent the request without this
        // binder keeping any state.
        Button(
            onClick = {
                actionHandler(
                    ComponentAction(
                        uri = getWeatherLocationUri(),
                        componentData = componentData
                    )
                )
            },
            modifier = Modifier.testTag("weatherHeaderLocationDropdown"),
            shape = weatherWithLocationDropDownShape,
            colors = colors,
            border = border
        ) {
            Text(
                text = componentData.detail.weatherData.location,
                color = weatherComponentColors.primaryText,
            )
            // contentDescription is null because the location name in the Text beside it already
            // labels the button for accessibility.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_location_dropdown),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = weatherComponentColors.primaryText
            )
        }
    }

    @Composable
    private fun currentWeatherIcon(
        weatherForecast: WeatherData
    ) {
        // The icon is loaded from the URL in the data. The padding and size make an 84.dp image
        // with 8.dp around it, so it takes about 100.dp of column height. The content description
        // comes from a string resource, not from the data.
        CuentoImage(
            url = weatherForecast.currentWeatherIconUrl, modifier = Modifier
                .padding(8.dp)
                .size(84.dp)
                .testTag("weatherHeaderCurrentWeatherIcon"), options = ImageOptions(
                contentDescription = stringResource(
                    id = R.string.weather_icon_content_description
                )
            )
        )
    }

    @Composable
    private fun currentTemperature(
        weatherForecast: WeatherData
    ) {
        val weatherComponentColors = AbcNewsThemeAccessor.colorScheme.weather
        val weatherComponentStyles = AbcNewsThemeAccessor.style.weatherComponentStyle
        // The three values are laid out low, current, high from left to right with 16.dp gaps.
        // Only the middle one uses the primary style and color, so the current temperature stands
        // out between its bounds.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            cuentoStringText(
                modifier = Modifier.testTag("weatherHeaderCurrentTemperatureLow"),
                text = weatherForecast.currentTempLow,
                style = weatherComponentStyles.secondaryText,
                color = weatherComponentColors.secondaryText
            )
            Spacer(modifier = Modifier.width(16.dp))
            cuentoStringText(
                modifier = Modifier.testTag("weatherHeaderCurrentTemperature"),
                text = weatherForecast.currentTemp,
                style = weatherComponentStyles.primaryText,
                color = weatherComponentColors.primaryText
            )
            Spacer(modifier = Modifier.width(16.dp))
            cuentoStringText(
                modifier = Modifier.testTag("weatherHeaderCurrentTemperatureHigh"),
                text = weatherForecast.currentTempHigh,
                style = weatherComponentStyles.secondaryText,
                color = weatherComponentColors.secondaryText
            )

        }
    }

    @Composable
    private fun feelsLike(
        weatherForecast: WeatherData
    ) {
        val feelsLikeInfo = weatherForecast.currentTempFeel
        val weatherComponentColors = AbcNewsThemeAccessor.colorScheme.weather
        val weatherComponentStyles = AbcNewsThemeAccessor.style.weatherComponentStyle
        // The style and color are passed by position after the named arguments, so their order
        // must match cuentoStringText's parameter order. Unlike the low and high values, this line
        // pairs the secondary style with the primary color.
        cuentoStringText(
            modifier = Modifier.testTag("weatherHeaderCurrentTemperatureFeel"),
            text = feelsLikeInfo,
            weatherComponentStyles.secondaryText,
            weatherComponentColors.primaryText

        )
    }

    @Composable
    private fun humidityWindPressure(
        weatherForecast: WeatherData
    ) {
        val weatherComponentColors = AbcNewsThemeAccessor.colorScheme.weather
        val weatherComponentStyles = AbcNewsThemeAccessor.style.weatherComponentStyle
        // Only the TextStyle is taken from secondaryText. Colors come separately: primaryText for
        // each whole Text, and secondaryText for the label span added by styledLabel.
        val textStyle = weatherComponentStyles.secondaryText.textStyle
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null title becomes an empty label, so the cell then starts with the lone space
            // that styledLabel appends. Only the humidity value goes through formatPrecipitation
            // before display; wind and pressure values are shown as they are.
            val precipitationInfo = styledLabel(
                weatherComponentColors,
                weatherForecast.humidity.title ?: "",
                weatherForecast.humidity.value.formatPrecipitation()
            )
            // weight(1f) on each of the three Texts splits the row width into equal thirds
            // whatever the text length, and TextAlign.Center centers each value in its third.
            Text(
                text = precipitationInfo,
                modifier = Modifier
                    .weight(1f)
                    .testTag("weatherHeaderAirHumidity"),
                color = weatherComponentColors.primaryText,
                textAlign = TextAlign.Center,
                style = textStyle
            )

            // Built the same way as the humidity cell: title or empty string, a space, then the
            // value.
            val windSpeedInfo = styledLabel(
                weatherComponentColors,
                weatherForecast.wind.title ?: "",
                weatherForecast.wind.value
            )
            Text(
                text = windSpeedInfo,
                modifier = Modifier
                    .weight(1f)
                    .testTag("weatherHeaderWindSpeed"),
                color = weatherComponentColors.primaryText,
                textAlign = TextAlign.Center,
                style = textStyle
            )

            // Same pattern for pressure. Changing the label format in styledLabel changes all
            // three cells at once.
            val pressureInfo = styledLabel(
                weatherComponentColors,
                weatherForecast.pressure.title ?: "",
                weatherForecast.pressure.value
            )
            Text(
                text = pressureInfo,
                modifier = Modifier
                    .weight(1f)
                    .testTag("weatherHeaderAtmosphericPressure"),
                color = weatherComponentColors.primaryText,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }



    // Label in the secondary text color, followed by the unstyled value.
    private fun styledLabel(
        weatherComponentColors: AbcWeatherComponentColorScheme,
        label: String,
        value: String
    ): AnnotatedString {
        // Spans are added in order, so the styled part comes first. For example, label "Wind" and
        // value "12" give the text "Wind 12", where "Wind " (with its trailing space) is in the
        // secondary color. "12" has no span color, so it takes the color set on the Text that
        // displays it.
        return buildAnnotatedString {
            withStyle(SpanStyle(color = weatherComponentColors.secondaryText)) {
                append(label)
                append(" ")
            }
            append(value)
        }
    }
}
