/*
 * Hosts the home screen. It creates or reuses the HomeFragment in content_frame, attaches a
 * HomePresenter and keeps the fragment's weather tab filled. On each start it chooses between
 * device-location weather and the station's postal-code forecast, based on preferences, permission
 * and whether location is switched on, and pushes loading state and results into the fragment. On
 * resume, in some builds, it schedules a delayed Pririmex evaluation and sets the orientation.
 * onPause cancels that evaluation, hides Pririmex, releases the location manager, drops the
 * BlueKai instance and dismisses any open dialog.
 */
package com.soldedor.android.views.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.analytics.AbcAnalytics;
import com.soldedor.android.common.AbcDialogs;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.common.UserLocationManager;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.ForecastFullCollection;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.WeatherUtils;
import com.bluekai.sdk.BlueKai;
import com.pririmex.digital.IPririmexCallback;
import com.pririmex.digital.IPririmexInitializationCallback;
import com.pririmex.digital.InitializationResult;
import com.pririmex.digital.Pririmex;
import com.pririmex.digital.TargetingResult;

import java.util.ArrayList;

public class HomeActivity extends AbstractAbcActivity implements OnFragmentActivityInteractionListener {
  public static final String TAG = "HomeActivity";
  private HomeFragment homeFragment;
  private UserLocationManager userLocationManager = null;
  /**
   * Becomes true once a device address arrives, after which station forecasts no longer overwrite
   * the tab; nothing in this class resets it.
   */
  private boolean setLocalWeather = false;
  private AppPreferences prefs;
  /**
   * Written to preferences on every onCreate, so mute is turned back on each time the activity is
   * created.
   */
  private boolean muteByDefault = true;
  private BlueKai bk;
  /**
   * The location dialog shown last, if any, kept so onPause can dismiss it.
   */
  private Dialog dialog;
  private Handler pririmexHandler = null;
  private Runnable pririmexRunner = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both objects are created here, and onResume and onPause only post and cancel the runnable
    // when they exist.
    pririmexHandler = new Handler();
    pririmexRunner = new Runnable() {
      @Override
      public void run() {
        evaluatePririmex();
      }
    };

    prefs = AppPreferences.getInstance(this);
    prefs.setMute(muteByDefault);

    float density = Utils.getDisplayDensity(this);
    int width = Utils.getDisplayWidth(this);
    Log.d("DENSITYSTUFF", "density: " + density);
    Log.d("DENSITYSTUFF", "width: " + width);
    // Logs the width in density-independent pixels, for example 1080 px at density 2.625 gives
    // 411.
    Log.d("DENSITYSTUFF", "densitywidth: " + Math.round((width / density)));

    FragmentManager fm = getSupportFragmentManager();
    // After a recreation the fragment manager restores the fragment, so launch-intent extras are
    // read only when no fragment was restored.
    homeFragment = (HomeFragment) fm.findFragmentById(R.id.content_frame);
    if (homeFragment == null) {
      int tabId = -1;
      String reminderTime = "";
      int reminderNotificationId = -1;
      boolean openLiveBroadcast = false;
      boolean isBackground = false;
      boolean isAppLaunch = false;

      Intent intent = getIntent();
      if (intent != null) {
        tabId = intent.getIntExtra("SELECT_TAB", -1);
        isAppLaunch = intent.getBooleanExtra("key_app_launch", false);
        openLiveBroadcast = intent.getBooleanExtra("OPEN_LIVE_BROADCAST", false);
        reminderNotificationId = intent.getIntExtra("LIVE_BROADCAST_REMINDER_NOTIFICAITON_ID", -1);
        reminderTime = intent.getStringExtra("REMINDER_TIME");
        isBackground = intent.getBooleanExtra("BACKGROUND",false);
      }

      homeFragment = HomeFragment.newInstance(tabId, isAppLaunch,openLiveBroadcast, reminderNotificationId, reminderTime, isBackground);
      // commitNow attaches the fragment at once, before the presenter is built for it below.
      fm.beginTransaction().add(R.id.content_frame, homeFragment).commitNow();
    }

    // The activity keeps no reference to the presenter.
    new HomePresenter(homeFragment);
    bk = AbcAnalytics.getBlueKai(this);
    // An appStart event is recorded on every onCreate, including recreations.
    bk.put("eventName", "appStart");
  }

  @Override
  public void onBackPressed() {
    // The fragment gets the first chance to consume Back.
    if (homeFragment == null || !homeFragment.onBackPressedHandled())
      super.onBackPressed();
  }

  @Override
  protected void onResume() {
    super.onResume();

    bk = AbcAnalytics.getBlueKai(this);
    bk.resume();

    // Skipped in dev, test and debug-release builds; otherwise the evaluation runs only if the
    // activity stays resumed for 15 seconds, because onPause removes the pending runnable.
    if (!Utils.isDev() && !Utils.isTest() && !Utils.isDebugRelease()) {
      if (pririmexHandler != null && pririmexRunner != null)
        pririmexHandler.postDelayed(pririmexRunner, 15 * 1000);
    }

    // Free rotation is allowed only while live video is fullscreen and Utils.isOrientationLocked
    // reports false; every other case is held in portrait.
    if(homeFragment != null && homeFragment.isLiveVideoFullscreen()){
      if(Utils.isOrientationLocked(this))
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      else
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  @Override
  protected void onPause() {
    Pririmex.instance().hide();

    if (pririmexHandler != null && pririmexRunner != null)
      pririmexHandler.removeCallbacks(pririmexRunner);

    // The location manager is released on every pause and is rebuilt lazily by the next
    // current-location fetch.
    if (userLocationManager != null) {
      userLocationManager.stopListening();
      userLocationManager.release();
      userLocationManager = null;
    }

    // Cleared here and fetched again in onResume.
    if (bk != null) {
      bk = null;
    }

    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }

    super.onPause();
  }

  @Override
  protected void onStart() {
    super.onStart();
    fetchCurrentWeather();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // Later callbacks check prefs and homeFragment for null because these fields are cleared here.
    prefs = null;
    homeFragment = null;
    userLocationManager = null;
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    // Forward results to userLocationManager
    if (userLocationManager != null) {
      // Permission results go to the location manager while one exists, since it is the component
      // that requested them.
      userLocationManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /**
   * Works through two asynchronous gates: initialize with the brand, zone and intercept ids, and
   * if that passes, evaluate targeting; display happens only when both pass.
   */
  private void evaluatePririmex() {
    Context context = getApplicationContext();

    final String pririmexBrandId = context.getString(R.string.pririmex_brand_id);
    final String pririmexZoneId = context.getString(R.string.pririmex_zone_id);
    String pririmexInterceptId = context.getString(R.string.pririmex_intercept_id);

    // Builds other than release use the test intercept id.
    if (!Utils.isRelease()) {
      pririmexInterceptId = context.getString(R.string.pririmex_intercept_id_test);
    }

    IPririmexInitializationCallback callback = new IPririmexInitializationCallback() {
      @Override
      public void run(InitializationResult initializationResult) {
        if (initializationResult.passed()) {
          Pririmex.instance().evaluateTargetingLogic(new IPririmexCallback() {
            @Override
            public void run(TargetingResult targetingResult) {
              if (targetingResult.passed()) {
                Pririmex.instance().display(HomeActivity.this);
              }
            }
          });
        }
      }
    };
    Pririmex.instance().initialize(pririmexBrandId, pririmexZoneId, pririmexInterceptId, HomeActivity.this, callback);
  }

  private void fetchCurrentWeather() {
    boolean useCurrentLocation = prefs.getUseCurrentLocation();
    boolean hasPermission = UserLocationManager.hasLocationPermission(this);
    boolean hasEnabledLocationPermission = prefs.hasEnabledLocationPermission();
    // Decides the weather source. Station weather is used when current location is turned off, or
    // when there is neither runtime permission nor the stored enabled flag. Device location is
    // used when location services are on. Otherwise station weather is used plus a prompt, for
    // example a toast when the dialog was already shown once and the app has been opened 3 times.
    if (!useCurrentLocation || (!hasPermission && !hasEnabledLocationPermission)) {
      fetchDefaultLocationWeather();
    } else if (UserLocationManager.isLocationEnabled(this)) {
      fetchCurrentLocationWeather();
    } else {
      fetchDefaultLocationWeather();
      if(!prefs.hasAskedEnableOnLocation()) {
        // The asked flag is saved before the dialog is shown, so the settings dialog appears at
        // most once.
        prefs.completeAskEnableOnLocation();
        dialog = AbcDialogs.showEnableLocationSettingsDialog(this,
            new AbcDialogs.OnDialogButtonClickListener() {
              @Override
              public void onNegativeClick(final DialogInterface dialog) {
                if (dialog != null) dialog.dismiss();
                if (prefs != null) {
                  // Declining turns current-location weather off, reloads the station forecast and
                  // sends a local ACTION_LOCATION_CHANGE broadcast to in-process listeners.
                  prefs.setUseCurrentLocation(false);
                }
                fetchDefaultLocationWeather();
                Intent intent = new Intent("com.soldedor.android.ACTION_LOCATION_CHANGE");
                LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(intent);
              }

              @Override
              public void onPositiveClick(final DialogInterface dialog) {}
            }
        );
      } else if (prefs.getAppOpens() > 1){
        Toast.makeText(this, R.string.label_location_disabled, Toast.LENGTH_LONG).show();
      }
    }
  }

  private void fetchCurrentLocationWeather() {
    Log.d("CURRENT_LOCATION", "fetching");
    // Reuses the manager that is still alive; onPause sets it to null, so one is created again
    // after a pause.
    if (userLocationManager == null) {
      userLocationManager = new UserLocationManager(this);
    }

    final HomeActivity context = this;

    userLocationManager.setOnLocationListener(new UserLocationManager.OnLocationResult() {
      @Override
      public void onLocation(Address address) {
        Log.d("CURRENT_LOCATION", "Got location: " + address);
        if (address != null) {
          // Blocks any later station response from overwriting the tab.
          setLocalWeather = true;
          AbcApplication.setLocation(new Location(address));

          // Only the loading state is cleared here, 200 ms after the address arrives.
          new Handler().postDelayed(() -> {
            if (homeFragment != null) {
              homeFragment.setWeatherTabLoading(false);
            }
          }, 200);
        }
      }

      @Override
      public void onDisabled() {
        Log.d("CURRENT_LOCATION", "DISABLED");

        // Location being off prompts once, then falls back to station weather.
        if (!prefs.hasAskedEnableOnLocation()) {
          prefs.completeAskEnableOnLocation();
          dialog = AbcDialogs.showEnableLocationSettingsDialog(context, null);
        }

        if (homeFragment != null) {
          homeFragment.setWeatherTabLoading(false);
        }

        fetchDefaultLocationWeather();
      }

      @Override
      public void onDeny() {
        Log.d("CURRENT_LOCATION", "DENIED");
        if (homeFragment != null) {
          homeFragment.setWeatherTabLoading(false);
        }
        fetchDefaultLocationWeather();
      }
    });
    // The fetch is posted to the content view, so it runs after work already queued there; both
    // fields are checked again because onPause may have released the manager in between.
    findViewById(R.id.content_frame).post(()->{
      if (homeFragment != null) {
        homeFragment.setWeatherTabLoading(true);
      }
      if (userLocationManager != null) {
        userLocationManager.fetchLocation();
      }
    });
  }

  /**
   * Station weather always comes from the postal code in the station_zipcode string resource.
   */
  private void fetchDefaultLocationWeather() {
    if (homeFragment != null) {
      homeFragment.setWeatherTabLoading(true);
    }

    AbcNetwork
        .createWeatherApi()
        .getFullWeatherForecastByPostalCode(getString(R.string.station_zipcode))
        .enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<ForecastFullCollection>() {
      @Override
      public void onSuccess(ForecastFullCollection collection) {
        // A null collection leaves the tab as it is.
        if(collection == null) return;
        ForecastFull forecast = null;
        ArrayList<ForecastFull> weatherFullForecasts = collection.getItems();

        // Uses the last forecast in the collection.
        if (weatherFullForecasts != null && weatherFullForecasts.size() > 0)
          forecast = weatherFullForecasts.get(weatherFullForecasts.size() - 1);

        // Skipped once device weather has been set, or after onDestroy has cleared prefs.
        if (!setLocalWeather && forecast != null && forecast.getCurrent() != null && prefs != null) {
          String units;

          String prefUnit = prefs.getMeasurementUnits();
          // Only "IMPERIAL", in any case, gives Fahrenheit; any other stored value gives Celsius.
          if (prefUnit.equalsIgnoreCase("IMPERIAL")) {
            units = "F";
          } else {
            units = "C";
          }

          int temperature = WeatherUtils.getTemp(units, forecast.getCurrent().getTemperature());
          int icon = WeatherUtils.getWeatherIcon(forecast.getDayImage());
          String condition = forecast.getWeatherDescription();

          if (homeFragment != null) {
            homeFragment.setWeatherTabData(getString(R.string.tab_weather_temp, temperature), icon, units, condition);
          }
        }
      }

      @Override
      public void onError(Throwable t) {
        // A failed request only clears the loading state and leaves any earlier tab data in place.
        Log.e(TAG, "Station forecast request failed", t);
        if (homeFragment != null) {
          homeFragment.setWeatherTabLoading(false);
        }
      }
    }));
  }
}
