/*
 * MVP contract for the weather screen. The presenter fetches forecasts, weather stories and page
 * content, and the view exposes one setter for each result. The view also offers a loading
 * indicator, an error display and its Context.
 */
package com.soldedor.android.views.weather;

import android.content.Context;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.WeatherContent;

import java.util.ArrayList;
import java.util.List;

public interface WeatherContract {
    interface View extends BaseView<Presenter> {
        void setCurrentWeather(ArrayList<ForecastFull> forecasts);
        void setWeatherStories(ArrayList<Post> stories);
        void setWeatherContent(WeatherContent content);
        void setLoadingIndicator(boolean active);
        void showError();
        Context getContext();
    }

    interface Presenter extends BasePresenter {
        /**
         * WeatherFragment passes true when the user pulls to refresh.
         */
        void fetch(boolean forceRefresh);
        void fetchWeatherContent();
        void fetchCurrentWeather();
        void fetchWeatherStories();
        List<String> getWeatherLocations();
    }
}
