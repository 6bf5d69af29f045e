/*
 * Pairs a view and a presenter for the item detail screen: the presenter shares a doppler or
 * webcam image, and the view shows, then clears, a progress state while that image is prepared.
 */
package com.soldedor.android.views.weatherListItem;

import android.content.Context;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;

public interface WeatherListItemContract {

    interface View extends BaseView<Presenter> {

        void prepareShareImage ();

        void finishPrepareShareImage ();
    }

    interface Presenter extends BasePresenter {

        void shareDopplerImage (Context context, DopplerItem doppler);

        void shareWebcamImage (Context context, WeatherPost webcam);
    }
}
