/*
 * Shows a swipeable pager of forecasts inside a RecyclerView card, with tabs under it. bind stores
 * the list, reports the first forecast's zip code to the callback and swaps in a fresh pager
 * adapter. The tabs are shown only when that adapter has more than one page. Swiping to a page
 * reports that forecast's zip code to the callback and to analytics along with the user id.
 */
package com.soldedor.android.views.weatherCards;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AbcAnalytics;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.Location;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class WeatherForecastViewHolder extends RecyclerView.ViewHolder implements WeatherCardContract.View{

    private WeatherCardContract.Presenter presenter;
    private Authenticator authenticator;

    // Data
    private WeatherForecastPagerAdapter adapter;
    /**
     * Set by bind; the page listener reads it to find the swiped forecast, so it must be set
     * before the first swipe.
     */
    private ArrayList<ForecastFull> forecasts;

    // Views
    private ViewPager pager;
    private TabLayout tabs;
    private WeatherForcastCallback callback;

    public WeatherForecastViewHolder(View itemView, Authenticator authenticator, WeatherForcastCallback callback) {
        super(itemView);

        this.authenticator = authenticator;

        // Views
        pager = itemView.findViewById(R.id.weather_forecast_pager);
        tabs = itemView.findViewById(R.id.weather_forecast_tabs);
        this.callback = callback;

        // Adapter init
        adapter = new WeatherForecastPagerAdapter(itemView.getContext(), this.forecasts);
        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // The pager position is used directly as the list index, and positions past the
                // end of the list report nothing.
                if(position < forecasts.size()){

                    ForecastFull forecast = forecasts.get(position);

                    if(forecast != null && forecast.getLocation() != null){
                        String zipcode = forecast.getLocation().getZipcode();
                        callback.onWeatherForcastDataChange(zipcode);
                        AbcAnalytics.trackSwipe(authenticator.getUserId(), zipcode);
                    }
                }
            }

        });

        // Tabs for the pager
        tabs.setupWithViewPager(pager, true);
        tabs.setVisibility(View.INVISIBLE);

    }

    public void bind(Context context, ArrayList<ForecastFull> forecasts){

        if(forecasts != null) {

            this.forecasts = forecasts;

            // bind needs a non-empty list, since get(0) throws on an empty one.
            ForecastFull forecast = this.forecasts.get(0);
            if(forecast != null){
                if(forecast.getLocation() != null){
                    String zipcode = forecast.getLocation().getZipcode();
                    // On first forcast load, set as initial value
                    callback.onWeatherForcastDataChange(zipcode);
                }
            }

            // Reset the data
            this.adapter = new WeatherForecastPagerAdapter(context, forecasts);
            this.pager.setAdapter(adapter);

            // The count includes a possible loading page, so one forecast while waiting on
            // location still gives 2 pages and visible tabs.
            if (this.adapter.getCount() > 1) {
                this.tabs.setVisibility(View.VISIBLE);
                // Runs after the new adapter is set, because the tab set follows the pager's
                // adapter and the icons must go on the current tabs.
                setTabs();
            } else {
                this.tabs.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setTabs(){

        tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setBackgroundResource(R.color.transparent);

        for(int index = 0; index < tabs.getTabCount(); index++){
            TabLayout.Tab tab = tabs.getTabAt(index);
            if(tab != null){
                // Every tab gets the same selector drawable, so its look depends only on its
                // selected state.
                tab.setIcon(R.drawable.tab_selector_white);
            }
        }

    }

    @Override
    public void setPresenter(WeatherCardContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Gives empty scroll callbacks so the anonymous listener only has to implement onPageSelected.
     */
    private static abstract class PageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    public interface WeatherForcastCallback{
        /**
         * Called with the first forecast's zip code on bind and with the newly shown forecast's
         * zip code after a swipe; the value may be null.
         */
        void onWeatherForcastDataChange(String zipcode);
    }

}
