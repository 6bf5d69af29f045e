/*
 * Turns forecast models into display strings for the forecast screen and loads the forecast for a
 * postal code. Each formatter reads the measurement-units preference on every call. A
 * case-insensitive "IMPERIAL" selects Fahrenheit, miles per hour and inches, and any other value
 * selects Celsius, kilometres per hour and millimetres. The presenter binds itself to its view
 * when it is constructed. fetch drives the view's loading indicator and then gives the view either
 * the loaded forecast or an error toast.
 */
package com.soldedor.android.views.forecast;

import android.content.Context;
import android.util.Log;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.ForecastFullCollection;
import com.soldedor.android.models.weather.ForecastItem;
import com.soldedor.android.models.weather.Wind;
import com.soldedor.android.models.weather.WindItem;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.WeatherUtils;

import java.util.ArrayList;

public class ForecastPresenter implements ForecastContract.Presenter {

    public static final String TAG = "PRESENTER:collection";
    private final ForecastContract.View view;

    /**
     * Registers itself with the view here, so a caller only has to construct the presenter to
     * connect the two.
     */
    public ForecastPresenter(ForecastContract.View forecastView) {
        this.view = forecastView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public String getTemperature(final Context context, final ForecastFull forecastFull) {
        // The unit letter comes from the preference on each call, so a change of units takes
        // effect the next time a string is built, without recreating the presenter.
        int temp = WeatherUtils.getTemp(
                AppPreferences.getInstance(context).getMeasurementUnits().equalsIgnoreCase("IMPERIAL") ? "F" : "C",
                forecastFull.getTemperature());
        return context.getString(R.string.label_weather_temp, temp);
    }

    @Override
    public String getTemperatureDescript(final Context context, final ForecastFull forecastFull) {
        // Reuses getTemperature so the "currently" text has the same unit and format as the plain
        // temperature.
        String temp = getTemperature(context, forecastFull);
        return context.getString(R.string.label_currently) + " " + temp;
    }


    @Override
    public String getHighLow(final Context context, final ForecastFull forecastFull) {
        String temScale = AppPreferences.getInstance(context).getMeasurementUnits().equalsIgnoreCase("IMPERIAL") ? "F" : "C";

        int high = WeatherUtils.getTemp(temScale, forecastFull.getHighTemp());
        int low = WeatherUtils.getTemp(temScale, forecastFull.getLowTemp());

        // When getTemp returns Integer.MIN_VALUE for the high, that is taken to mean there is no
        // high, and only the low is formatted.
        if (high == Integer.MIN_VALUE) {
            return context.getString(R.string.label_weather_low, low);
        } else {
            return context.getString(R.string.label_weather_high_low, high, low);
        }
    }

    @Override
    public String getCurrentFeelsLikeTemp(final Context context, final ForecastItem forecastItem) {
        String temScale = AppPreferences.getInstance(context).getMeasurementUnits().equalsIgnoreCase("IMPERIAL") ? "F" : "C";
        int feelsLike = WeatherUtils.getTemp(temScale, forecastItem.getFeelslike());
        return context.getString(R.string.label_weather_temp, feelsLike);
    }

    @Override
    public String getCurrentWindSpeed(final Context context, final ForecastItem forecastItem) {
        String updatedWind = "";

        // A null context or forecast item gives an empty string instead of throwing.
        if (context == null || forecastItem == null) {
            return updatedWind;
        }

        AppPreferences appPreferences = AppPreferences.getInstance(context);

        boolean isDay = false;
        // Day parts 1 and 2 count as daytime. Every other value makes the night wind preferred.
        int pos = Utils.getDayPart();

        if (pos == 1 || pos == 2) {
            isDay = true;
        }

        String scale = appPreferences.getMeasurementUnits();

        WindItem windItem = null;
        Wind wind = forecastItem.getWind();
        if (wind != null) {
            // Night wind is used only at night and only when a night entry exists. Otherwise the
            // day entry is used, and if that is also null the result stays empty.
            if (!isDay && wind.getNight() != null) {
                windItem = wind.getNight();
            } else {
                if (wind.getDay() != null) {
                    windItem = wind.getDay();
                }
            }
            if (windItem != null) {
                float wSpeed;
                String dimen;

                if (scale.equalsIgnoreCase("IMPERIAL")) {
                    wSpeed = windItem.getSpeed();
                    dimen = context.getString(R.string.label_miles_per_hour);
                } else {
                    // The model's speed is in miles per hour and is converted only for metric
                    // display.
                    wSpeed = WeatherUtils.convertMilesToKm(windItem.getSpeed());
                    dimen = context.getString(R.string.label_kilometers_per_hour);
                }

                // Whole speeds print without a fraction, so 12.0 becomes "12" while 12.5 keeps its
                // float text "12.5". A zero speed prints as "0".
                if (wSpeed == 0) {
                    updatedWind = windItem.getDirection() + " 0 "+ dimen;
                } else if (wSpeed == Math.floor(wSpeed)) {
                    updatedWind = windItem.getDirection() + " " + (int) Math.floor(wSpeed) + " "+ dimen;
                } else {
                    updatedWind = windItem.getDirection() + " " + wSpeed + " " + dimen;
                }
            }
        }
        return updatedWind;
    }

    @Override
    public String getCurrentPressure(final Context context, final ForecastItem forecastItem) {

        if (context == null || forecastItem == null) {
            return "";
        }
        // Imperial mode shows the stored pressure string unchanged. Metric mode parses it as
        // inches, so a non-numeric value makes Float.parseFloat throw NumberFormatException.
        if (AppPreferences.getInstance(context).getMeasurementUnits().equalsIgnoreCase("IMPERIAL")) {
            return context.getString(R.string.label_inches_str, forecastItem.getPressure());

        } else {
            float inches = Float.parseFloat(forecastItem.getPressure());
            double milimeters = WeatherUtils.convertInchesToMM(inches);
            // The fraction is dropped before formatting, so 762.9 millimetres is passed on as
            // 762.0.
            milimeters = Math.floor(milimeters);
            return context.getString(R.string.label_milimeters, milimeters);
        }
    }

    @Override
    public String getCurrentHumidity(final Context context, final ForecastItem forecastItem) {
        if (forecastItem != null) {
            // Humidity is shown as stored with a percent sign appended, with no rounding or range
            // check.
            return forecastItem.getHumidity() + "%";
        }
        return "";
    }

    /**
     * The sun and moon times are returned exactly as the model holds them, with no formatting and
     * no null check on the item.
     */
    @Override
    public String getSunrise(final ForecastItem forecastItem) {
        return forecastItem.getSunrise();
    }

    @Override
    public String getSunset(final ForecastItem forecastItem) {
        return forecastItem.getSunset();
    }

    @Override
    public String getMoonrise(final ForecastItem forecastItem) {
        return forecastItem.getMoonrise();
    }

    @Override
    public String getMoonset(final ForecastItem forecastItem) {
        return forecastItem.getMoonset();
    }

    @Override
    public void fetch(final String zipcode) {
        // The indicator is switched on before the zipcode check, so the null branch has to switch
        // it off again.
        view.setLoadingIndicator(true);
        if (zipcode == null) {
            view.setLoadingIndicator(false);
            return;
        }
        // The request runs asynchronously. The view is changed only from the callbacks below, and
        // each of them switches the loading indicator off.
        AbcNetwork.createWeatherApi().getFullWeatherForecastByPostalCode(zipcode)
                .enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<ForecastFullCollection>() {

            @Override
            public void onSuccess(final ForecastFullCollection forecastCollection) {
                ForecastFull forecastFull = null;
                ArrayList<ForecastFull> forecastList;
                if (forecastCollection != null) {
                    forecastList = forecastCollection.getItems();
                    if (forecastList != null && forecastList.size() > 0) {
                        // Only the last item of the returned list is shown. A null collection, a
                        // null list or an empty list all lead to the error toast.
                        forecastFull = forecastList.get(forecastList.size() - 1);
                    }
                }
                if (forecastFull != null) {
                    view.setForecast(forecastFull);
                } else {
                    view.showToast(R.string.error_loading);
                }
                view.setLoadingIndicator(false);
            }

            @Override
            public void onError(final Throwable t) {
                // Failures are logged under TAG and shown to the user with the same toast as an
                // empty result.
                Log.e(TAG, "error: " + t.getMessage());
                view.showToast(R.string.error_loading);
                view.setLoadingIndicator(false);
            }
        }));
    }

}
