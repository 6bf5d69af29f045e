/*
 * Hosts one WeatherListItemFragment in the content frame and attaches a new
 * WeatherListItemPresenter to it on every creation. The fragment is looked up by tag first, so
 * after a recreation the existing instance is reused instead of being added a second time. Intent
 * extras become the fragment's arguments only when it is new. Back and up navigation are offered
 * to the fragment before the default handling runs, and each resume sets the orientation from a
 * utility check.
 */
package com.soldedor.android.views.weatherListItem;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.utils.Utils;

/**
 * An activity representing a single Item detail screen.
 */
public class WeatherListItemActivity extends AbstractAbcActivity {

    /**
     * The same tag is used to find the fragment and to store it in the saved state.
     */
    private static final String FRAGMENT_TAG = "WEATHER_LIST_ITEM_FRAGMENT";

    private WeatherListItemFragment weatherListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentManager fm = getSupportFragmentManager();
        weatherListFragment = (WeatherListItemFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (weatherListFragment == null) {
            weatherListFragment = WeatherListItemFragment.newInstance(getIntent().getExtras());

            fm.beginTransaction()
                    .add(R.id.content_frame, weatherListFragment, FRAGMENT_TAG)
                    .commit();
        }
        // This runs whether the fragment was found or newly created, so a reused fragment also
        // gets a fresh presenter.
        new WeatherListItemPresenter(weatherListFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A locked orientation forces portrait; otherwise the screen follows the device sensor.
        if (Utils.isOrientationLocked(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass save is called only below Android N; on N and later this method only
        // stores the fragment reference.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }
        // Any exception from putFragment is caught and ignored, so saving the state never throws
        // from here.
        try {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, weatherListFragment);
        }
        catch (Exception e) {
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs when there is no fragment or when the fragment returns false
        // from onBackPressedHandled.
        if (weatherListFragment == null || !weatherListFragment.onBackPressedHandled()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
