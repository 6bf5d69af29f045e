/*
 * Declares both sides of the forecast screen. The view receives a full forecast and a loading flag
 * and can set up its UI. The presenter fetches by zipcode and turns forecast values into display
 * strings.
 */
package com.soldedor.android.views.forecast;

import android.content.Context;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.ForecastItem;

public interface ForecastContract {

    interface View extends BaseView<ForecastContract.Presenter> {

        /**
         * The fragment stores the forecast even when it has no view yet, and draws it once a
         * binding exists.
         */
        void setForecast(ForecastFull forecast);

        void setLoadingIndicator(boolean active);

        void initUI();

        Context getContext();

    }

    interface Presenter extends BasePresenter {

        /**
         * The fragment passes the zipcode it was created with, on resume when it holds no forecast
         * and on every swipe to refresh.
         */
        void fetch(String zipcode);

        String getTemperature(Context context, ForecastFull forecast);

        String getTemperatureDescript(Context context, ForecastFull forecast);

        String getHighLow(Context context, ForecastFull forecast);

        /**
         * The current-conditions formatters take the single current ForecastItem rather than the
         * full forecast.
         */
        String getCurrentFeelsLikeTemp(Context context, ForecastItem current);

        String getCurrentWindSpeed(Context context, ForecastItem current);

        String getCurrentHumidity(Context context, ForecastItem current);

        String getCurrentPressure(Context context, ForecastItem current);

        /**
         * The sun and moon getters take no Context, unlike the temperature and current-condition
         * formatters.
         */
        String getSunrise(ForecastItem forecast);

        String getSunset(ForecastItem forecast);

        String getMoonrise(ForecastItem forecast);

        String getMoonset(ForecastItem forecast);

    }

}
