/*
 * Turns raw weather hero data into the WeatherForecast2 display model, optionally wrapped as card
 * component data keyed by the location zip code. The current conditions become formatted
 * temperature strings and title/value pairs, and each forecast group becomes a list of item
 * details. All temperatures pass through withDegreeSymbol, so a blank value shows as empty text
 * and a "--" placeholder is kept as is.
 */
package com.evtetec.weather.repository

import com.evtetec.api.unison.raw.weather.ForecastDataItem
import com.evtetec.api.unison.raw.weather.WeatherDisplayInformation
import com.evtetec.api.unison.raw.weather.WeatherForecast
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import com.evtetec.model.abcnews.AbcWeatherComponentDetail
import com.evtetec.model.abcnews.AbcWeatherComponentForecastItem
import com.evtetec.model.abcnews.AbcWeatherComponentForecastItemDetail
import com.evtetec.model.abcnews.MiddleItemDetail
import com.evtetec.model.abcnews.WeatherForecast2
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.weather.model.ForecastType

fun WeatherHeroNativeItems.toHeroResult(): ComponentData<AbcWeatherComponentDetail> =
    ComponentData.StandardComponentData(
        detail = AbcWeatherComponentDetail(
            weatherData = toHeroModel(),
            content = ModelReference.UnknownReference,
            id = location.zipcode
        )
    )

/**
 * A missing high or low gives an empty text. Humidity, wind and pressure keep their titles.
 */
fun WeatherHeroNativeItems.toHeroModel(): WeatherForecast2 =
    WeatherForecast2(
        location = location.name,
        currentWeatherIconUrl = current.imageUrl,
        currentTemp = current.temperature.value.withDegreeSymbol(),
        currentTempHigh = current.high?.value?.withDegreeSymbol().orEmpty(),
        currentTempLow = current.low?.value?.withDegreeSymbol().orEmpty(),
        currentTempFeel = current.feelsLike.value.withDegreeSymbol(),
        humidity = current.humidity.toMiddleItem(),
        wind = current.wind.toMiddleItem(),
        pressure = current.pressure.toMiddleItem(),
        forecast = forecasts.map { it.toDayForecast() }
    )

/**
 * Each detail is built from the item's type, title and image, then the low text, then a high text
 * that sun events replace with their type.
 */
private fun WeatherForecast.toDayForecast(): AbcWeatherComponentForecastItem =
    with(this) {
        AbcWeatherComponentForecastItem(
            title = title,
            detail = items.map {
                AbcWeatherComponentForecastItemDetail(
                    it.type,
                    it.title,
                    it.imageUrl,
                    it.formatForecastTemperature(it.type),
                    // Sun events show their capitalized type instead of a temperature
                    if (it.isSunEvent()) it.type.replaceFirstChar { char -> char.titlecase() } else it.high?.value?.withDegreeSymbol() ?: ""
                )
            }
        )
    }

/**
 * A daily item with a null or empty low shows "--"; any other item shows its low with a degree
 * sign, or an empty string when the low is null.
 */
private fun ForecastDataItem.formatForecastTemperature(type: String): String =
    when {
        type.equals(ForecastType.DAILY.value, ignoreCase = true) && this.low?.value.isNullOrEmpty() -> {
            "--"
        }
        else -> {
            this.low?.value?.withDegreeSymbol() ?: ""
        }
    }

/**
 * Matches the lowercase "sunrise" or "sunset" strings exactly, case-sensitively, unlike the
 * case-insensitive daily check.
 */
private fun ForecastDataItem.isSunEvent(): Boolean =
    type.equals(ForecastType.SUNRISE.value) || type.equals(ForecastType.SUNSET.value)

private fun WeatherDisplayInformation.toMiddleItem(): MiddleItemDetail =
    MiddleItemDetail(
        title = title,
        value = value
    )

private fun WeatherDisplayInformation.joinTemperatures(): String =
    "$title $value"

/**
 * "12" becomes "12°", "--" stays "--", and a blank string becomes an empty string.
 */
private fun String.withDegreeSymbol(): String = this.takeIf { it.isNotBlank() && it != "--" }?.let { "$it°" } ?: if (this == "--") this else ""
