/*
 * Base RecyclerView holder for weather cards. It looks up the shared image and title views once,
 * at construction; the presenter field is not set here and is left for subclasses or callers.
 */
package com.soldedor.android.views.weatherCards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;

public class AbstractWeatherContentViewHolder extends RecyclerView.ViewHolder {

    protected ImageView imageView;
    protected TextView titleView;

    protected WeatherCardContract.Presenter presenter;

    public AbstractWeatherContentViewHolder(View itemView) {
        super(itemView);
		imageView = itemView.findViewById(R.id.weather_image);
        titleView = itemView.findViewById(R.id.weather_title);
    }
}
