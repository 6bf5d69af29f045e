/*
 * Supplies the pages of a ViewPager: one page per forecast, plus a loading page at position 0
 * while the current location is still awaited. getCount and instantiateItem both consult
 * isWaitingOnLocaiton, so the extra slot and the index offset into the forecast list agree.
 * instantiateItem inflates a page, binds its forecast and its hourly rows, and adds it to the
 * container; destroyItem removes it again. The page view itself is the key object the pager
 * tracks. The context is held weakly, and each binding step does nothing once the context is gone.
 */
package com.soldedor.android.views.weatherCards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.UserLocationManager;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.ForecastItem;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.utils.WeatherUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WeatherForecastPagerAdapter extends PagerAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive; the binding methods and the
     * click handler re-read it and skip their work once it has been cleared.
     */
    private WeakReference<Context> contextRef;
    /**
     * The caller's list is kept as given rather than copied, and it may be null, in which case
     * getCount reports no forecast pages.
     */
    private ArrayList<ForecastFull> forecasts;
    private LayoutInflater inflater;
    private AppPreferences prefs;

    public WeatherForecastPagerAdapter(Context context, ArrayList<ForecastFull> items){
        this.contextRef = new WeakReference<>(context);
        this.forecasts = items;
        this.inflater = LayoutInflater.from(context);
        this.prefs = AppPreferences.getInstance(context);
    }

    /**
     * The loading page is not stored anywhere; getCount decides it again each time the pager
     * refreshes after this call.
     */
    public void setItems(ArrayList<ForecastFull> items){
        forecasts = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 3 forecasts while waiting on location gives 4 pages; a null list while waiting
        // gives just the loading page.
        int itemCount = forecasts != null ? forecasts.size() : 0;

        if(isWaitingOnLocaiton()){
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view returned by instantiateItem, so removing it undoes exactly
        // that page.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches only its own
        // view.
        return view.equals(object) ;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        boolean showLocationLoading = isWaitingOnLocaiton();
        // Shifts forecast indices by one when the loading page takes position 0, e.g. position 2
        // binds forecasts.get(1).
        int offset = showLocationLoading ? 1 : 0;

        // First item is the location item if enabled and location wasn't found
        FrameLayout view;
        if(position == 0 && showLocationLoading){
            view = (FrameLayout) inflater.inflate(R.layout.item_forecast_loading, container, false);
        } else {
            view = (FrameLayout) inflater.inflate(R.layout.item_forecast, container, false);
            ForecastFull forecast = forecasts.get(position - offset);
            bindForecast(forecast, view);
            // The tag uses the pager position, not the forecast index, so with a loading page the
            // tag numbers run one ahead of the list.
            view.setTag("forecast_item_" + position);
        }

        container.addView(view);
        return view;
    }

    /**
     * True only when the context is alive, the user chose current location, the app has no
     * location yet and location permission is granted; if any check fails, no loading page is
     * shown.
     */
    private boolean isWaitingOnLocaiton(){

        Context context = contextRef.get();

        return context != null
                && prefs.getUseCurrentLocation()
                && AbcApplication.getLocation() == null
                && UserLocationManager.hasLocationPermission(context);
    }


    /**
     * Fills one inflated forecast page; it does nothing when the context is gone or the forecast
     * is null.
     */
    private void bindForecast(final ForecastFull forecast, FrameLayout layout){

        Context context = contextRef.get();

        if(context == null){
            return;
        }

        // Views
        ImageView forecastBg = layout.findViewById(R.id.weather_forecast_background);
        TextView cityView = layout.findViewById(R.id.weather_forecast_city);
        ImageView iconView = layout.findViewById(R.id.weather_forecast_icon);
        TextView temperatureView = layout.findViewById(R.id.weather_forecast_temp);
        TextView highLowTempView = layout.findViewById(R.id.weather_forecast_temp_label);
        TextView forecastLabelView = layout.findViewById(R.id.weather_forecast_icon_label);
        LinearLayout hourly = layout.findViewById(R.id.weather_forecast_list);

        // Data
        if(forecast != null) {

            // Weather and Location
            final ForecastItem current = forecast.getCurrent();
            Location location = forecast.getLocation();

            // Background
            int bgSource = WeatherUtils.getWeatherBackground(forecast.getDayImage());
            // The background becomes the local variant only when the forecast's zip code equals
            // the station_zipcode string resource; otherwise the general background for the day
            // image is kept.
            boolean isLocalbackground = location != null
                    && context.getString(R.string.station_zipcode).equals(location.getZipcode());
            if (isLocalbackground) {
                bgSource = WeatherUtils.getWeatherLocalBackground(forecast.getDayImage());
            }
            forecastBg.setImageResource(bgSource);

            // Weather Icon
            int iconSource = WeatherUtils.getWeatherIcon(forecast.getDayImage());
            iconView.setImageResource(iconSource);

            // Units
            String units = prefs.getMeasurementUnits().equalsIgnoreCase("IMPERIAL") ? "F" : "C";

            // Temps
            temperatureView.setText(context.getString(R.string.label_weather_temp, WeatherUtils.getTemp(units, current.getTemperature())));
            // Temperatures use "F" when the units preference equals IMPERIAL in any letter case,
            // and "C" for any other value.
            int low = WeatherUtils.getTemp(units, forecast.getLowTemp());

            // Integer.MIN_VALUE marks a missing high temperature, so only the low is shown then.
            if(forecast.getHighTemp() == Integer.MIN_VALUE){
                highLowTempView.setText(context.getString(R.string.label_weather_low, low));
            } else {
                int high = WeatherUtils.getTemp(units, forecast.getHighTemp());
                highLowTempView.setText(context.getString(R.string.label_weather_high_low, high, low));
            }

            forecastLabelView.setText(current.getDescription());

            if (location != null) {

                cityView.setText(forecast.getLocationName());

                String zipcode = location.getZipcode();

                Location loc = AbcApplication.getLocation();
                // The near-me icon is added only when this forecast's zip code equals the zip code
                // of the app's current location; the null checks keep the comparison from
                // throwing.
                if (loc != null && zipcode != null && loc.getZipcode() != null && zipcode.equals(loc.getZipcode())) {
                    cityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_near_me_white_24dp_shadowed, 0, 0, 0);
                }
            }

            // Click for the full forecast
            final String zipcode = location != null ? location.getZipcode() : null;
            // The listener captures the forecast and its zip code, which may be null, and re-reads
            // the context at click time, so a click after the context is gone does nothing.
            layout.setOnClickListener(view -> {
                Context con = contextRef.get();

                if(con != null){
                    Navigator.showForecast(con, forecast, zipcode);
                }
            });

            // Hourlies
            ArrayList<ForecastItem> hours = forecast.getHourly();
            // Rows come from the layout's children; only as many rows as there are hours are bound.
            if (hours != null && hours.size() > 0) {
                // Example: a layout with 6 row children and 24 hours binds 6 rows; with 3 hours,
                // rows 4 to 6 keep their inflated content.
                final int count = Math.min(hourly.getChildCount(), hours.size());
                for (int i = 0; i < count; i++) {
                    // Each child of the hourly container must be a LinearLayout, or the cast
                    // throws ClassCastException.
                    LinearLayout hour = (LinearLayout) hourly.getChildAt(i);
                    bindHour(hour, hours.get(i), i);
                }
            }

        }

    }

    private void bindHour(LinearLayout layout, ForecastItem item, int index){

        // Return if reference not available
        Context context = contextRef.get();
        if(context == null){
            return;
        }

        TextView hour = layout.findViewById(R.id.hourly_hour);
        ImageView icon = layout.findViewById(R.id.hourly_icon);
        TextView temp = layout.findViewById(R.id.hourly_temp);

        // Spaces are stripped from the hour text, e.g. "3 PM" becomes "3PM".
        hour.setText(String.valueOf(item.getHour().replace(" ", "")));

        // The same IMPERIAL rule as the main page picks the unit; the hourly row shows the
        // feels-like value.
        String unit = prefs.getMeasurementUnits().equalsIgnoreCase("IMPERIAL") ? "F" : "C";
        // Todo: How to determine which temp to use?
        temp.setText(context.getString(R.string.label_weather_temp, WeatherUtils.getTemp(unit, item.getFeelslike())));

        if (item.getImage() != null) {

            // The day image picks the icon, and the night image is used only when the day image is
            // null.
            int iconId = WeatherUtils.getWeatherIcon(item.getImage().getDay() != null ? item.getImage().getDay() : item.getImage().getNight());
            int label = WeatherUtils.getWeatherLabel(item.getImage());

            icon.setImageResource(iconId);
            icon.setContentDescription(context.getString(label));

        } else {
            // An hour with no image gets the missing-weather icon and the missing label as its
            // description.
            icon.setImageResource(R.drawable.weather_ic_missing);
            icon.setContentDescription(hour.getContext().getString(R.string.label_missing));
        }

    }

}
