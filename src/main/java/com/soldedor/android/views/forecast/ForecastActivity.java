/*
 * Hosts the forecast screen and keeps exactly one forecast fragment under a fixed tag. On creation
 * it reuses a fragment the manager has already restored, or it builds one from the launching
 * intent's extras. It then constructs a ForecastPresenter around that fragment every time,
 * including after recreation. Back and up navigation both pass through the fragment's back
 * handling before the default behaviour runs.
 */
package com.soldedor.android.views.forecast;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;

public class ForecastActivity extends AbstractAbcActivity {

    private static final String FRAGMENT_TAG = "FORECAST_FRAGMENT";
    public static final String FORECAST_ITEM = "FORECAST_ITEM";
    public static final String FORECAST_ZIPCODE = "FORECAST_ZIPCODE";

    private ForecastFragment forecastFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Looking the fragment up by tag first means a fragment restored after a configuration
        // change is reused rather than a second one being added on top of it.
        forecastFragment = (ForecastFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (forecastFragment == null) {
            // create fragment
            forecastFragment = ForecastFragment.newInstance(getIntent().getExtras());
            fragmentManager.beginTransaction()
                    .add(R.id.content_frame, forecastFragment, FRAGMENT_TAG)
                    .commit();
        }

        new ForecastPresenter(forecastFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // only let the superclass save state below Nougat
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }

        // Any exception from storing the fragment reference is swallowed, so saving state never
        // throws from here.
        try {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, forecastFragment);
        } catch (Exception e) { }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // manually call onBackPressed so we can catch it
        onBackPressed();

        return true;
    }

    @Override
    public void onBackPressed() {
        // let the fragment handle the back press first
        if (forecastFragment != null && forecastFragment.onBackPressedHandled()) { return; }

        // Reached only when there is no fragment, or when the fragment reports that it did not
        // consume the press.
        super.onBackPressed();
    }
}
