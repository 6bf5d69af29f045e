/*
 * Binds one hourly entry into its row. It shows the hour with spaces removed, the feels-like
 * temperature in the user's units, precipitation hidden at zero or shown in inches or centimetres,
 * and a weather icon that falls back to a missing icon. View lookups and the preferences instance
 * are resolved once, in the constructor.
 */
package com.soldedor.android.views.forecast;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.weather.ForecastItem;
import com.soldedor.android.utils.WeatherUtils;

public class ForecastHourlyViewHolder extends RecyclerView.ViewHolder {

    private AppPreferences prefs;

    // views
    private TextView hourView;
    private TextView tempView;
    private TextView precipView;
    private ImageView iconView;

    public ForecastHourlyViewHolder(View view) {
        super(view);

        hourView = view.findViewById(R.id.hourly_hour);
        tempView = view.findViewById(R.id.hourly_temp);
        precipView = view.findViewById(R.id.hourly_precip);
        iconView = view.findViewById(R.id.hourly_icon);

        // Fetched once per holder and reused on every bind.
        prefs = AppPreferences.getInstance(view.getContext());
    }

    public void bind(ForecastItem item) {
        // A null item is skipped entirely, so none of the row's views are changed.
        if (item != null) {

            Context context = itemView.getContext();
            // Spaces are stripped, so "3 PM" becomes "3PM".
            hourView.setText(String.valueOf(item.getHour().replace(" ", "")));

            final String units = prefs.getMeasurementUnits();
            // Any units value other than IMPERIAL, ignoring case, converts to Celsius.
            final String tempDescript = units.equalsIgnoreCase("IMPERIAL") ?
                    "F" :
                    "C";

            // Shows the feels-like value, not the air temperature.
            int temp = WeatherUtils.getTemp(tempDescript, item.getFeelslike());

            String fullTemp = context.getString(R.string.label_weather_temp, temp);

            tempView.setText(fullTemp);

            float amount = item.getForecastPrecipitation().getMeasurablePrecipitation();

            // Only an exact zero hides the label; INVISIBLE keeps its layout space, unlike GONE.
            if (amount == 0.0f) {
                precipView.setVisibility(View.INVISIBLE);
            } else {
                String precipStr;
                // Centimetres are used only for METRIC; any other value shows the amount as
                // inches, unconverted.
                if (units.equalsIgnoreCase("METRIC")) {
                    precipStr = context.getString(R.string.label_centimeters, WeatherUtils.convertInchesToCm(amount));
                } else {
                    precipStr = context.getString(R.string.label_inches, amount);
                }

                precipView.setText(precipStr);
                precipView.setVisibility(View.VISIBLE);
                precipView.setContentDescription(context.getString(R.string.label_precipitation) + " " + precipStr);
            }

            // Prefers the day image code over the night one. A null image shows the missing
            // drawable with a matching description.
            if (item.getImage() != null) {
                Integer iconImage = item.getImage().getDay() != null ? item.getImage().getDay() : item.getImage().getNight();
                iconView.setImageResource(WeatherUtils.getWeatherIcon(iconImage));
                String iconDescription = itemView.getContext().getString(WeatherUtils.getWeatherLabel(item.getImage()));
                iconView.setContentDescription(iconDescription);
            } else {
                iconView.setImageResource(R.drawable.weather_ic_missing);
                iconView.setContentDescription(itemView.getContext().getString(R.string.label_missing));
            }
        }
    }

}
