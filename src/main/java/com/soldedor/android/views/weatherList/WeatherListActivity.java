/*
 * Hosts the weather list screen. It creates or recovers the list fragment, attaches a new
 * presenter to it, and forwards back presses, up navigation and activity results to that fragment.
 * The public constants are the extra keys and content type values that the fragment's bundle
 * parsing reads.
 */
package com.soldedor.android.views.weatherList;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;

/**
 * View layer (MVP) for showing a list of weather items
 */
public class WeatherListActivity extends AbstractAbcActivity {

    public static final String CONTENT_TYPE_DOPPLER = "DOPPLER";
    public static final String CONTENT_TYPE_WEBCAMS = "WEBCAMS";
    public static final String WEATHER_CONTENT_TYPE = "WEATHER_CONTENT_TYPE";
    public static final String WEATHER_CONTENT_LIST = "WEATHER_CONTENT_LIST";
    public static final String WEATHER_CONTENT_TITLE = "WEATHER_CONTENT_TITLE";
    public static final String WEATHER_CONTENT_INDEX = "ITEM_INDEX";
    public static final String WEATHER_CONTENT_MODE = "VIEW_MODE";
    public static final int REQUEST_CODE = 111;
    /**
     * Tag under which the fragment is added, looked up after recreation and saved in the instance
     * state.
     */
    private static final String FRAGMENT_TAG = "WEATHER_LIST_FRAGMENT";

    /** Index of current doppler/webcam item */
    private int index = 0;

    private WeatherListFragment weatherListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A fragment restored with the saved state is kept; otherwise a new one is added, with the
        // launch intent extras as its arguments.
        weatherListFragment = (WeatherListFragment) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (weatherListFragment == null) {
            weatherListFragment = WeatherListFragment.newInstance(getIntent().getExtras());
            supportFragmentManager.beginTransaction()
                    .add(R.id.content_frame, weatherListFragment, FRAGMENT_TAG).commit();
        }

        // A presenter is created on every onCreate, including after recreation, and the activity
        // keeps no reference to it.
        new WeatherListPresenter(weatherListFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // From API 24 on, the base class state is not saved here, so outState carries only the
        // fragment entry written below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }
        try {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, weatherListFragment);
        } catch (Exception e) {
            // Failures to save the fragment are ignored
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so the fragment can consume it first.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back behavior runs only when there is no fragment or the fragment reports
        // the press as not handled.
        if (weatherListFragment == null || !weatherListFragment.onBackPressedHandled()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result extras reach the fragment as a bundle it parses for type, title and index, then
        // it scrolls to that index.
        if (weatherListFragment != null && data != null) {
            weatherListFragment.setResultData(data.getExtras());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
