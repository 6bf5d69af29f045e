/*
 * Defines the view and presenter sides of the weather settings screen. The presenter holds the
 * unit, current-location and favorite actions, plus the location list used for drag reordering.
 * The view exposes its context, starts row drags and requests location permission.
 */
package com.soldedor.android.views.weatherSettings;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;

import java.util.ArrayList;
import java.util.List;

public interface WeatherSettingsContract {

    interface View extends BaseView<Presenter> {
        Context getContext();
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
        void requestLocationPermission();
    }

    interface Presenter extends BasePresenter {

        boolean isFahrenheit();
        void setTemperatureUnit(String unit);
        void onAddLocation();

        boolean shouldUseCurrentLocation();
        /**
         * Its shape matches a CompoundButton check-change callback, so it can be bound directly to
         * a switch.
         */
        void onChangeUseCurrentLocation(CompoundButton compoundButton, boolean isChecked);

        void onAddFavoriteWebcam();
        void onAddFavoriteDoppler();

        /**
         * Meant for a touch-down on a location row; the View's onStartDrag is the counterpart that
         * begins the drag.
         */
        void onMotionEventActionDown(RecyclerView.ViewHolder viewHolder);

        void setDopplerItems(ArrayList<DopplerItem> data);
        void setWebcamItems(ArrayList<WeatherPost> data);
        List<String> getWeatherLocations(); // fetch the updated list of weather locations
        void setWeatherLocation(List<String> locations);// set the updated list of weather locations (drag & drop)
    }
}
