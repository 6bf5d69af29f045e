/*
 * Hosts the weather settings fragment and connects a WeatherSettingsPresenter to it, along with
 * the shared preferences and authenticator. After recreation it reuses the fragment found by tag;
 * otherwise it adds a new one built from the intent extras. Back and up navigation are offered to
 * the fragment first.
 */
package com.soldedor.android.views.weatherSettings;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;

public class WeatherSettingsActivity extends AbstractAbcActivity implements OnFragmentActivityInteractionListener {

    private final static String FRAGMENT_TAG = "WEATHER_SETTINGS_FRAGMENT";
    private WeatherSettingsFragment weatherSettingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_settings);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag first prevents a second copy from being added when the
        // FragmentManager has already restored it.
        weatherSettingsFragment = (WeatherSettingsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (weatherSettingsFragment == null) {
            weatherSettingsFragment = WeatherSettingsFragment.newInstance(getIntent().getExtras());
            fragmentManager.beginTransaction()
                    .add(R.id.weather_settings_content_frame, weatherSettingsFragment, FRAGMENT_TAG)
                    .commit();
        }

        AppPreferences prefs = AppPreferences.getInstance(getApplicationContext());
        Authenticator authenticator = Authenticator.Companion.getInstance(getApplicationContext(), prefs);

        // A presenter is built on every onCreate, including restores, and the activity keeps no
        // reference to it.
        new WeatherSettingsPresenter(weatherSettingsFragment, authenticator, prefs);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super.onSaveInstanceState runs only below Android N. The fragment reference is then
        // stored under FRAGMENT_TAG, and any exception from that step is discarded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }

        try {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, weatherSettingsFragment);
        } catch (Exception ignored) {}
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Default back handling, which finishes the activity, runs only when there is no fragment
        // or the fragment does not consume the event.
        if (weatherSettingsFragment == null || !weatherSettingsFragment.onBackPressedHandled()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after finish so it applies to this closing.
        overridePendingTransition(R.anim.still, R.anim.to_right);
    }
}
