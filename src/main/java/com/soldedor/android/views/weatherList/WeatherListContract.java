/*
 * Defines how the weather list view and presenter talk: the view hands over its presenter and
 * context, and the presenter fetches by content type and pushes back the loading state, errors and
 * the doppler or webcam list.
 */
package com.soldedor.android.views.weatherList;

import android.content.Context;
import android.os.Bundle;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;

import java.util.ArrayList;

/**
 * Contract for the MVP architecture
 */
public interface WeatherListContract {

    /*** VIEW ***/

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showError();

        void setDopplerData(ArrayList<DopplerItem> items);

        void setWebcamData(ArrayList<WeatherPost> items);

        void setResultData(Bundle data);

        Context getContext();
    }


    /*** PRESENTER ***/

    interface Presenter extends BasePresenter {

        void fetch(String contentType);

    }
}
