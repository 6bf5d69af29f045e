/*
 * Hosts the tabbed home screen: a ViewPager backed by HomePagerAdapter, a TabLayout with custom
 * tab views indexed by the TAB_ constants, a no-network overlay and the live video widget
 * inherited from the parent class. onResume starts WeatherService and registers the broadcast
 * receivers, and onPause unregisters them and stops the service, so forecasts only reach the
 * fragment while it is resumed. Each forecast broadcast becomes the temperature and icon on the
 * weather tab, is cached in WeatherTabData and is re-rendered when the unit preference changes.
 * Selecting the weather tab checks a chain of preference flags to choose which location prompt, if
 * any, to show. Location results restart the weather service. A presenter set through setPresenter
 * receives the start, config and profile calls.
 */
package com.soldedor.android.views.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.location.Address;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.analytics.AbcAnalytics;
import com.soldedor.android.common.AbcDialogs;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.AbstractLiveVideoFragment;
import com.soldedor.android.common.AbstractViewPagerFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.common.UserLocationManager;
import com.soldedor.android.databinding.FragmentHomeBinding;
import com.soldedor.android.media.VideoPlayerEnabler;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.ForecastItem;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.services.WeatherService;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.ViewUtils;
import com.soldedor.android.utils.WeatherUtils;
import com.soldedor.android.views.explore.ExploreFragment;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.google.android.material.tabs.TabLayout;

/**
 * Home fragment class is the parent fragment for the tabbed view pager.
 *  Home fragment class depends on {@link com.soldedor.android.views.home.HomeContract} to view and handle data.
 */
public class HomeFragment extends AbstractLiveVideoFragment implements HomeContract.View, OnHomeInteractionListener,
        LiveVideoInteractionListener, LifecycleObserver {

    public static final String TAG              = "HOME_FRAGMENT";
    public static final String LOCTAG           = "CURRENT_LOCATION";

    /**
     * Argument and saved-state key for the tab to open; newInstance omits it for TAB_NONE, and the
     * default passed to getInt in setInitialTab then keeps the current tab.
     */
    public static final String KEY_SELECT_TAB   = "SELECT_TAB";

    /**
     * The tab indices below match the page positions that setTabCustomViews builds views for.
     * TAB_NONE is a "no tab requested" marker, not a page.
     */
    public static final int TAB_NONE            = -1;
    public static final int TAB_TOP_NEWS        = 0;
    public static final int TAB_MY_NEWS         = 1;
    public static final int TAB_EXPLORE         = 2;
    public static final int TAB_WEATHER         = 3;
    public static final int TAB_SETTINGS        = 4;
    public static final int TAB_DEFAULT         = TAB_TOP_NEWS;

    public static final int REQUEST_LOCATION_DELAY = 222;

    private OnFragmentActivityInteractionListener listener;
    private UserLocationManager userLocationManager;
    private HomeContract.Presenter presenter;

    private FragmentHomeBinding binding;
    /**
     * Index of the selected page. onTabSelected updates it, and it is written to the saved state
     * so the same page is shown after recreation.
     */
    private int currentTab = TAB_TOP_NEWS;

    /**
     * Last known connectivity. networkReceiver compares each broadcast against it, so it reacts
     * only to real changes.
     */
    private boolean hasNetworkConnection;
    /**
     * Unit-free copy of the last forecast shown on the weather tab. onResume re-renders it once
     * with the current unit preference and then clears it.
     */
    private WeatherTabData currentWeatherTabData;

    private LocalBroadcastManager localBroadcastManager;
    private Intent weatherServiceIntent;
    private AppPreferences prefs;
    private Profile profile;

    private HomePagerAdapter pagerAdapter = null;
    /**
     * Location dialog currently on screen, if any; onPause dismisses it so it does not outlive the
     * visible fragment.
     */
    private Dialog abcDialog = null;
    private boolean isLiveVideoPlaying = false;
    private boolean onAppLaunch = false;
    private boolean isVisibleToUser = false;
    /**
     * Copied from the OPEN_LIVE_BROADCAST argument in onCreateView. onResume consumes it once to
     * open the live video frame.
     */
    private boolean openLiveVideo = false;
    /**
     * True between a successful startService and the next stopWeatherService. It keeps onResume
     * and the location callbacks from starting the service twice.
     */
    private boolean serviceStarted = false;

    // Network change receiver
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the state differs from hasNetworkConnection, so repeated broadcasts
            // for the same state do nothing.
            boolean connected = Utils.hasNetworkConnection(context);
            if (connected != hasNetworkConnection) {
                setUINetworkState(connected);
                if (connected) {
                    // stopListeners runs first because onResume calls startListeners, which
                    // registers every receiver again.
                    stopListeners();
                    onResume();   // this means we are coming out from no network state
                } else {
                    // When the network is lost, the service and its receiver are stopped, and only
                    // the no-network overlay stays visible.
                    stopWeatherService();
                    stopWeatherListener();
                }
            }
            hasNetworkConnection = connected;
        }
    };

    // Weather update receiver
    private BroadcastReceiver weatherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "<-- broadcast received: " + intent.getParcelableExtra("WEATHER_FORECAST"));
            // The forecast travels as a Parcelable extra under "WEATHER_FORECAST". parseForecast
            // ignores a null extra.
            parseForecast((ForecastFull) intent.getParcelableExtra("WEATHER_FORECAST"));
        }
    };

    private BroadcastReceiver profileChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The profile is read from the inherited personalization object, not from the intent.
            // A null profile leaves the current one in place.
            Profile p = personalization.getProfile();
            if (p != null) {
                setOtvProfile(p);
            }
        }
    };

    private BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike profileChangedReceiver, this passes the extra straight through, so a missing
            // extra sets the profile to null.
            Profile p = intent.getParcelableExtra("OTV_PROFILE");
            setOtvProfile(p);
        }
    };

    private BroadcastReceiver uaReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // onUrbanAirshipReady also unregisters this receiver, so it is handled at most once
            // per registration.
            onUrbanAirshipReady();
        }
    };

    private BroadcastReceiver currentLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(LOCTAG, "recieved current location " + AbcApplication.getLocation());
            // The service is stopped before it is started because stopWeatherService clears
            // serviceStarted. Without that, startWeatherService would do nothing and the service
            // would keep the old location. The weather receiver is re-registered the same way.
            stopWeatherService();
            stopWeatherListener();

            startWeatherService();
            startWeatherListener();
        }
    };

    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance() {
        // -1 as notification id and false flags mean no tab, no live broadcast and no notification
        // to cancel.
        return newInstance(HomeFragment.TAB_NONE, false, false, -1, "", false);
    }

    /**
     * Packs the launch options into the argument bundle, which onCreateView and onResume read
     * back. notficationId -1 is the "nothing to cancel" value checked in
     * removeLiveBroadcastNotification.
     */
    public static HomeFragment newInstance(int initialTab, boolean appLaunch, boolean openBroadcast, int notficationId, String notificationDate, boolean bk) {
        HomeFragment fragment = new HomeFragment();

        Bundle args = new Bundle();

        // Only real tab indices are stored, so TAB_NONE leaves KEY_SELECT_TAB absent instead of
        // storing -1.
        if (initialTab > HomeFragment.TAB_NONE) {
            args.putInt(HomeFragment.KEY_SELECT_TAB, initialTab);
        }
        args.putBoolean("key_app_launch", appLaunch);
        args.putBoolean("OPEN_LIVE_BROADCAST", openBroadcast);
        args.putInt("LIVE_BROADCAST_REMINDER_NOTIFICAITON_ID", notficationId);
        args.putString("REMINDER_TIME", notificationDate);
        args.putBoolean("BACKGROUND", bk);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentActivityInteractionListener. The action bar,
        // network state and live video widget all call through it, so any other host fails at
        // attach time.
        if (context instanceof OnFragmentActivityInteractionListener) {
            listener = (OnFragmentActivityInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentActivityInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These helpers are only created when a context is available. Later methods use them
        // without null checks, so they rely on onCreate running while attached.
        Context context = getContext();
        if (context != null) {
            prefs = AppPreferences.getInstance(context);
            hasNetworkConnection = Utils.hasNetworkConnection(context);
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            weatherServiceIntent = new Intent(context, WeatherService.class);
            userLocationManager = new UserLocationManager(this);
        }

        // Observes the whole process lifecycle, not this fragment's, so onMoveToForeground fires
        // whenever the app returns to the foreground. The observer is removed in onDestroy.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field inherited from the parent class and is paired with binding. Both are
        // cleared in onDestroyView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        rootView = binding.getRoot();

        if (getArguments() != null) {
            openLiveVideo = getArguments().getBoolean("OPEN_LIVE_BROADCAST");
        }

        listener.setFragmentActionBar(binding.toolbar);
        // initViewPager must run before setInitialTab because setTab selects tabs that only exist
        // after the pager is connected to the TabLayout.
        initViewPager();
        setInitialTab(savedInstanceState);

        // setPresenter may be called before the view exists, so the presenter is attached to the
        // binding here if it is already known.
        if (presenter != null) {
            binding.setPresenter(presenter);
        }

        // General layout properties management
        binding.scrollView.setZ(0);
        // The no-network overlay sits above the scroll view, so it covers the content when both
        // are laid out.
        binding.noNetwork.setZ(1);
        // The retry button repeats the network receiver's recovery path: stopListeners and then
        // onResume. Without a connection it only shows a toast.
        binding.networkTryAgain.setOnClickListener(view -> {
            if (Utils.hasNetworkConnection(getContext())) {
                stopListeners();
                onResume();   // this means we are coming out from no network state
            } else {
                Toast.makeText(getContext(), R.string.no_network_title, Toast.LENGTH_SHORT).show();
            }
        });
        // The weather tab shows its spinner until the first forecast or cached data calls
        // setWeatherTabData.
        setWeatherTabLoading(true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);

        // The location manager was created with this fragment in onCreate and is released here. It
        // is nulled so nothing reaches it afterwards.
        if (userLocationManager != null) {
            userLocationManager.release();
            userLocationManager = null;
        }

        prefs = null;
        localBroadcastManager = null;
        weatherServiceIntent = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The live video widget from the parent class needs the activity listener to drive the
        // host, for example its action bar.
        if (liveVideoFragment != null) {
            liveVideoFragment.setActivityInteractionListener(listener);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so after a recreation the saved tab is selected again after
        // setInitialTab has applied the arguments.
        if (savedInstanceState != null) {
            setTab(savedInstanceState.getInt(KEY_SELECT_TAB, currentTab));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Receivers and the weather service are tied to the resumed state. onResume registers and
        // starts them again.
        stopListeners();
        if (serviceStarted) {
            stopWeatherService();
        }
        Log.d("FOOOO", "onPause HomeFrag");
       if (abcDialog != null) {
           abcDialog.dismiss();
           abcDialog = null;
       }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The no-network overlay is refreshed on every resume, because connectivity may have
        // changed while the fragment was paused.
        setUINetworkState(Utils.hasNetworkConnection(getContext()));

        if (presenter != null) {
            presenter.start();
        }

        // serviceStarted keeps a second resume, for example one called by the network receiver,
        // from starting the service again.
        if (!serviceStarted) {
            startWeatherService();
        }

        startListeners();

        // When a channel id is already stored, the ready broadcast may have fired before
        // uaReciever was registered, so the ready handling is run directly.
        boolean uaChannelIdExists = (AppPreferences.getInstance(getContext()).getUrbanAirshipChannelId() != null);
        if (uaChannelIdExists) {
            onUrbanAirshipReady();
        }

        // Loads the profile only if none was received yet. setOtvProfile passes it on to the pager
        // pages.
        if (profile == null) {
            Profile p = personalization.getProfile();
            if (p != null) {
                setOtvProfile(p);
            }
        }

        // Restores the last forecast on the tab right away, without waiting for the service.
        // parseTabData formats it with the current unit preference and then clears the cache.
        if (currentWeatherTabData != null) {
            parseTabData(currentWeatherTabData);
        }

        // Converts the tab text if the unit preference changed while paused. See the comment
        // inside updateWeatherTabData.
        updateWeatherTabData();

        // The top news page is skipped. Any other current page that extends
        // AbstractViewPagerFragment gets onTabReselect so it can refresh on return.
        if (pagerAdapter != null) {
            if (currentTab != TAB_TOP_NEWS) {
                Fragment fragment = pagerAdapter.getItem(currentTab);
                if (fragment != null  && fragment instanceof AbstractViewPagerFragment) {
                    ((AbstractViewPagerFragment) fragment).onTabReselect();
                }
            }
        }

        Bundle args = getArguments();
        // The live broadcast is opened once. openLiveVideo is cleared, and the reminder
        // notification that launched it is cancelled using the id from the arguments.
        if (liveVideoFragment != null && args != null && openLiveVideo) {
            String time = args.getString("REMINDER_TIME");
            boolean background = args.getBoolean("BACKGROUND", false);
            liveVideoFragment.openFrame(true, time, background);
            removeLiveBroadcastNotification(args.getInt("LIVE_BROADCAST_REMINDER_NOTIFICAITON_ID"));
            openLiveVideo = false;
        }

        Log.d("FOOOO", "onResume HomeFrag");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;

        // Stops location updates when detaching. The manager itself is released later, in
        // onDestroy.
        if (userLocationManager != null) {
            userLocationManager.stopListening();
        }
    }

    @Override
    public void setMenuVisibility(boolean isVisible) {
        // Records whether the host currently shows this fragment's menu as its visibility flag.
        isVisibleToUser = isVisible;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The tab is written before super so it is in the bundle that onActivityCreated and
        // setInitialTab read back.
        outState.putInt(KEY_SELECT_TAB, currentTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressedHandled() {
        boolean isHandled = false;
        if (pagerAdapter != null) {
            try {
                // The current page gets the first chance to consume back. A page that is not an
                // AbstractAbcFragment, or any exception, counts as not handled.
                isHandled = ((AbstractAbcFragment)pagerAdapter.getItem(currentTab)).onBackPressedHandled();
            } catch (Exception e) {
                isHandled = false;
            }
        }

        // Otherwise back returns to the default tab. For example, on Weather (3) an unhandled back
        // selects Top News and returns true, while on Top News it returns false so the host
        // handles it.
        if (!isHandled && currentTab != TAB_DEFAULT) {
            setTab(TAB_DEFAULT);
            isHandled = true;
        }

        return isHandled;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are only meaningful to UserLocationManager, which issued the location
        // request.
        userLocationManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops the pager's page views and the adapter's fragments to free memory. The adapter can
        // rebuild its pages later.
        if (binding != null && binding.contentViewpager != null) {
            binding.contentViewpager.removeAllViews();
        }
        if (pagerAdapter  != null) pagerAdapter.deleteAll();
        System.gc();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (presenter != null) {
            // Fetches the config again each time the app process comes back to the foreground, if
            // a presenter is set.
            presenter.fetchConfig();
        }
    }

    @Override
    public void onAuthChange(Context context, Intent intent) {

        super.onAuthChange(context, intent);

    }
    /* ----------------------------------------------------------------------------------------- */
    // View methods
    /* ----------------------------------------------------------------------------------------- */

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public boolean isLiveVideoPlaying() {
        return isLiveVideoPlaying;
    }

    @Override
    public boolean isLiveVideoFullscreen() {

        // Reports false when there is no live video widget.
        boolean flag = false;
        if (liveVideoFragment != null) {
            flag = liveVideoFragment.isFullscreen();
        }

        return flag;
    }

    @Override
    public void setTab(int tab) {

        // Moves the pager and then selects the matching tab directly, because a tab index beyond
        // the tab count has no tab to select.
        binding.contentViewpager.setCurrentItem(tab);

        // Select the tab explicitly as well
        int numberOfTabs = binding.contentTabs.getTabCount();
        if ((numberOfTabs > 0) && (tab < numberOfTabs)) {
            TabLayout.Tab forecastTab = binding.contentTabs.getTabAt(tab);
            if (forecastTab != null) {
                forecastTab.select();
            }
        }

        // Apply selected tab style
        setSelectedTabStyle(binding.contentTabs.getTabAt(tab));
    }

    @Override
    public int getTab() {
        // Returns the index kept by onTabSelected and setInitialTab, not a value read back from
        // the ViewPager.
        return currentTab;
    }

    @Override
    public void setWeatherTabData(String temperature, int resourceId, String units, String description) {

        // Writes into the weather tab's custom view created in setTabCustomViews. Nothing happens
        // if those views are not set up yet.
        TabLayout.Tab forecastTab = binding.contentTabs.getTabAt(TAB_WEATHER);
        if (forecastTab != null) {
            View customView = forecastTab.getCustomView();
            if (customView != null) {
                // The view's tag records the unit the text is written in, for example "F".
                // updateWeatherTabData compares it with the preference later.
                customView.setTag(units);
                setWeatherTabLoading(false);
                ImageView iconView = customView.findViewById(R.id.tab_icon);
                iconView.setImageResource(resourceId);
                iconView.setContentDescription(description);

                try {
                    // Matches setTabStyle: the icon keeps its colours only while the weather tab
                    // is selected and is shown with zero saturation (grey) otherwise.
                    if (currentTab == TAB_WEATHER) {
                        iconView.setColorFilter(null);
                        iconView.setImageAlpha(255);
                    } else {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        iconView.setColorFilter(new ColorMatrixColorFilter(matrix));
                        iconView.setImageAlpha(255);
                    }
                } catch (Exception e) {}

                TextView temperatureTextView = customView.findViewById(R.id.tab_temperature);
                temperatureTextView.setText(temperature);
            }
        }
    }

    @Override
    public void setWeatherTabLoading(boolean isLoading) {

        // Guarded by isAdded and binding because forecasts and dialog callbacks can arrive after
        // the view is gone.
        if (isAdded() && binding != null) {
            TabLayout.Tab forecastTab = binding.contentTabs.getTabAt(TAB_WEATHER);
            if (forecastTab != null) {
                View customView = forecastTab.getCustomView();
                if (customView != null) {
                    ProgressBar  progressBar = customView.findViewById(R.id.weather_tab_loading);
                    if (progressBar != null) {
                        // The spinner and the data row are mutually exclusive: loading shows the
                        // spinner and hides the temperature, and not loading does the opposite.
                        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                    }

                    LinearLayout textViews = customView.findViewById(R.id.weather_tab_data);
                    if (textViews != null) {
                        textViews.setVisibility(isLoading ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public OnFragmentActivityInteractionListener getActivityListener() {
        return listener;
    }

    /* ----------------------------------------------------------------------------------------- */
    // LiveVideoInteractionListener methods
    /* ----------------------------------------------------------------------------------------- */
    @Override
    public void onWidgetPlayStateChanged(boolean isPlaying) {
        isLiveVideoPlaying = isPlaying;
    }

    @Override
    public void onWidgetUIChange(boolean isFullscreen) {

    }

    @Override
    public void setOtvProfile(Profile profile) {
        // The profile is always stored, so initViewPager can pass it to a new adapter. Existing
        // pages get it only while the adapter exists and the fragment is added.
        this.profile = profile;
        if (pagerAdapter != null && isAdded()) {
            pagerAdapter.setOtvProfile(profile);
        }
    }

    /* ----------------------------------------------------------------------------------------- */
    // Helper methods
    /* ----------------------------------------------------------------------------------------- */


    private void initViewPager() {

        // Read before setupWithViewPager, so this counts the tabs the TabLayout has after
        // inflation. The adapter is sized from that count.
        int numberOfTabs = binding.contentTabs.getTabCount();
        ViewPager viewPager = binding.contentViewpager;
        TabLayout tabLayout = binding.contentTabs;

        analyticsHelper.trackPageState(true);
        pagerAdapter = new HomePagerAdapter(getContext(), getFragmentManager(), this, this, numberOfTabs, profile);

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views have to
        // be set afterwards, in setTabCustomViews at the end of this method.
        tabLayout.setupWithViewPager(viewPager);

        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                currentTab = position;
                // Only the newly selected page may keep its video. All other pages release theirs.
                pagerAdapter.releaseVideoOnFragmentsExcept(position);

                switch (position) {
                    case TAB_WEATHER:
                        analyticsHelper.updateFirstLevelData("weather");
                        analyticsHelper.trackPageState(true);

                        // The location prompts are skipped in tests. The checks run in priority
                        // order, and at most one prompt is shown per selection.
                        if (!Utils.isTest()) {
                            // First visit to the weather tab: mark the question as asked and show
                            // the use-location dialog.
                            if (!prefs.hasAskedLocation()) {
                                Log.d("ENABLELOC", "first run");
                                prefs.completeAskLocation();
                                showDialogForUseLocation();
                            } else if (shouldPromptEnableLocation()) {
                                Log.d("ENABLELOC", "uses loc & disabled & hasnt asked in while");
                                abcDialog = AbcDialogs.showEnableLocationSettingsDialog(getContext(), new AbcDialogs.OnDialogButtonClickListener() {

                                    @Override
                                    public void onPositiveClick(DialogInterface dialog) {
                                        Log.d("ENABLELOC", "send to settings");

                                    }

                                    @Override
                                    public void onNegativeClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                        // Declining turns the current-location preference off and
                                        // broadcasts ACTION_LOCATION_CHANGE. This fragment's own
                                        // currentLocationReceiver answers it by restarting the
                                        // weather service and its receiver.
                                        prefs.setUseCurrentLocation(false);
                                        setWeatherTabLoading(false);
                                        Log.d("ENABLELOC", "send signal to weather page");

                                        if (getContext() != null) {
                                            Intent intent = new Intent("com.soldedor.android.ACTION_LOCATION_CHANGE");
                                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                        }
                                    }
                                });
                            } else if (shouldPromptWeatherLocation()) {
                                prefs.completeAskLocation();
                                Log.d("ENABLELOC", "uses loc & hasnt asked in a while & no perms");
                                onEnableLocation(null);
                            } else if (!prefs.getUseCurrentLocation() && !prefs.hasAskedUseCurrentLocation()) {
                                Log.d("ENABLELOC", "disabled and not asked in a while");
                                prefs.completeAskedUseCurrentLocation();
                                showDialogForUseLocation();
                            } else {
                                Log.d("ENABLELOC", "no criteria met. shouldAsk: " + prefs.hasAskedUseCurrentLocation() + " enabled: " + prefs.getUseCurrentLocation());
                            }
                        }
                        AbcApplication.setAppSection("Weather");
                        break;
                    case TAB_EXPLORE:
                        // Explore is cast without a check, so the adapter must return an
                        // ExploreFragment at TAB_EXPLORE.
                        ExploreFragment exploreFragment = (ExploreFragment)pagerAdapter.getItem(TAB_EXPLORE);
                        exploreFragment.reorderList();
                        analyticsHelper.updateFirstLevelData("explore");
                        analyticsHelper.trackPageState(true);
                        AbcApplication.setAppSection("Explore");
                        break;

                    case TAB_MY_NEWS:
                        analyticsHelper.updateFirstLevelData("my news");
                        analyticsHelper.trackPageState(true);
                        AbcApplication.setAppSection("My News");
                        break;

                    case TAB_SETTINGS:
                        analyticsHelper.updateFirstLevelData("settings", "settings", "page");
                        analyticsHelper.trackPageState(true);
                        break;

                    case TAB_TOP_NEWS:
                        analyticsHelper.updateFirstLevelData("top news");
                        analyticsHelper.trackPageState(true);
                        AbcApplication.setAppSection("Top News");
                        break;
                }

                setSelectedTabStyle(tab);
                // Switches pages without animation, keeping the pager in step with the tab even
                // when the tab was selected by code.
                viewPager.setCurrentItem(position, false);

                int tabs = binding.contentTabs.getTabCount();
                // Enables the video manager only on the selected page. For example, selecting
                // position 1 disables it on pages 0, 2, 3 and 4 when they implement
                // VideoPlayerEnabler.
                for (int i = 0; i < tabs; i++){
                    Fragment fragment = pagerAdapter.getItem(i);
                    if (fragment instanceof VideoPlayerEnabler) {
                        ((VideoPlayerEnabler) fragment).setVideoManagerEnabled((i == position));
                    }
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setUnselectedTabStyle(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection can arrive before the adapter exists. The trailing semicolon after
                // the block is an empty statement.
                if (pagerAdapter == null || tab == null) {
                    return;
                };

                int position = tab.getPosition();
                // Lets the adapter handle a second tap on the current tab.
                pagerAdapter.reselectItem(position);
            }
        });


        setTabCustomViews();
    }

    private void setInitialTab(Bundle savedInstanceState) {

        Bundle args = getArguments();
        // The saved tab is read first and the argument tab second, so an explicit KEY_SELECT_TAB
        // argument takes precedence here.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(KEY_SELECT_TAB, currentTab);

        }
        if (args != null) {
            currentTab = args.getInt(KEY_SELECT_TAB, currentTab);
        }

        setTab(currentTab);
    }

    private void setSelectedTabStyle(TabLayout.Tab tab) {
        setTabStyle(tab, true);
    }

    private void setUnselectedTabStyle(TabLayout.Tab tab) {

        setTabStyle(tab, false);
    }

    /**
     * Selected tabs get a bold label and a full-colour icon. Unselected tabs get a normal label
     * and an icon drawn with zero saturation (grey). Only the weather tab also restyles its
     * temperature text.
     */
    private void setTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                TextView labelTextView = view.findViewById(R.id.tab_label);
                ImageView iconImageView = view.findViewById(R.id.tab_icon);

                int labelStyleResID = R.style.Text_TabLabel;
                int position = tab.getPosition();
                if (selected) {
                    labelStyleResID = R.style.Text_TabLabel_Selected;
                    ViewUtils.setBoldFontface(labelTextView);
                    // The icon calls are wrapped because the custom view may have no tab_icon. Any
                    // exception leaves the icon unchanged.
                    try {
                        iconImageView.setColorFilter(null);
                        iconImageView.setImageAlpha(255);
                    } catch (Exception e) {

                    }
                } else {
                    ViewUtils.setNormalFontface(labelTextView);
                    try {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        iconImageView.setColorFilter(new ColorMatrixColorFilter(matrix));
                        iconImageView.setImageAlpha(255);
                    } catch (Exception e) {

                    }
                }
                // Uses the deprecated context overload of setTextAppearance, which works on all
                // API levels.
                labelTextView.setTextAppearance(getContext(), labelStyleResID);

                if (position == TAB_WEATHER) {
                    TextView textView = view.findViewById(R.id.tab_temperature);
                    // Style tab temperature
                    int tempStyleResID = R.style.Text_TabTemperature;
                    if (selected) {
                        tempStyleResID = R.style.Text_TabTemperature_Selected;
                    }
                    textView.setTextAppearance(getContext(), tempStyleResID);
                    // The medium font face is set after the text appearance on the temperature
                    // view.
                    ViewUtils.setMediumFontface(textView);
                }
            }
        }
    }

    private void setTabCustomViews() {

        int numberOfTabs = binding.contentTabs.getTabCount();
        LayoutInflater inflater = LayoutInflater.from(binding.contentTabs.getContext());

        // Each tab is tagged with its index. Indices beyond the named constants fall to the
        // default case and get the top news view.
        for (int i=0; i<numberOfTabs; i++) {

            TabLayout.Tab tab = binding.contentTabs.getTabAt(i);
            if (tab != null) {
                tab.setTag(i);
                View view;
                switch (i) {
                    case TAB_WEATHER:
                        // Only the weather tab uses tab_home_weather, which holds the spinner,
                        // data row and temperature views that the weather methods look up.
                        view = createTabView(inflater, tab, R.layout.tab_home_weather, R.drawable.ic_tab_weather, R.string.tab_weather);
                        break;
                    case TAB_EXPLORE:
                        view = createTabView(inflater, tab, R.layout.tab_home_default, R.drawable.ic_tab_explore, R.string.tab_explore);
                        break;
                    case TAB_MY_NEWS:
                        view = createTabView(inflater, tab, R.layout.tab_home_default, R.drawable.ic_tab_my_news, R.string.tab_my_news);
                        break;
                    case TAB_SETTINGS:
                        view = createTabView(inflater, tab, R.layout.tab_home_default, R.drawable.ic_tab_settings, R.string.tab_settings);
                        break;
                    case TAB_TOP_NEWS:
                    default:
                        view = createTabView(inflater, tab, R.layout.tab_home_default, R.drawable.ic_tab_home, R.string.tab_top_news);
                        break;

                }
                tab.setCustomView(view);
            }
        }
    }

    private View createTabView(LayoutInflater inflater, TabLayout.Tab tab, int resourceId, int iconResourceID, int labelResourceID) {

        // The TabLayout is passed as parent only so the layout params resolve. attachToRoot is
        // false because setCustomView attaches the view.
        View view = inflater.inflate(resourceId, binding.contentTabs,false);
        ImageView tabIcon = view.findViewById(R.id.tab_icon);
        TextView tabLabel = view.findViewById(R.id.tab_label);
        tabIcon.setImageResource(iconResourceID);
        tabLabel.setText(labelResourceID);

        return view;
    }

    /*
     Asks the user whether the current location should be used for weather.
     */
    private void showDialogForUseLocation() {
        // The service and forecast receiver are stopped while the dialog is open. Each button path
        // then restarts them: through onEnableLocation and the location callback, or directly.
        stopWeatherService();
        stopWeatherListener();
        prefs.completeAskedUseCurrentLocation();
        abcDialog = AbcDialogs.showEnableLocationDialog(getActivity(), new AbcDialogs.OnDialogButtonClickListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                {
                    AbcAnalytics.trackEnableLocation("weather", authenticator.getUserId(), "Enable Location");
                    if (!UserLocationManager.isLocationEnabled(getContext())) {
                        // If device location services are off, resetAskLocation is called before
                        // the location is requested.
                        prefs.resetAskLocation();
                    }
                    setWeatherTabLoading(true);
                    prefs.setUseCurrentLocation(true);
                    dialog.dismiss();
                    // The dialog is passed on so the location callbacks can dismiss it when a
                    // result arrives.
                    onEnableLocation(dialog);
                }
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                prefs.completeAskedUseCurrentLocation();
                // Declining restarts the forecast receiver and service with whatever location the
                // app already has.
                startWeatherListener();
                startWeatherService();
                prefs.setFromEnableLocation(true);
            }
        });
    }

    /**
     * Requests the current location and starts the weather service once it is known.
     */
    private void onEnableLocation(final DialogInterface dialog) {
        // The callbacks are installed before fetchLocation so every result of this request reaches
        // them.
        prefs.setFromEnableLocation(true);
        userLocationManager.setOnLocationListener(new UserLocationManager.OnLocationResult() {
            @Override
            public void onLocation(Address address) {

                AbcAnalytics.trackEnableLocation("weather", authenticator.getUserId(), "Use Current Location");
                // The address becomes the app-wide location, which WeatherService is started with
                // next.
                AbcApplication.setLocation(new Location(address));

                // If serviceStarted is still true, startWeatherService does nothing.
                startWeatherService();
                setWeatherTabLoading(true);
                prefs.didEnabledPermission();
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onDisabled() {
                if (dialog != null) dialog.dismiss();
                setWeatherTabLoading(false);
                // Location services are off. The settings dialog is offered only once, tracked by
                // the same hasAskedEnableOnLocation flag that shouldPromptEnableLocation checks.
                if (!prefs.hasAskedEnableOnLocation()) {
                    prefs.completeAskEnableOnLocation();
                    abcDialog = AbcDialogs.showEnableLocationSettingsDialog(getContext(), new AbcDialogs.OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            Log.d("ENABLELOC", "send to settings");

                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            prefs.setUseCurrentLocation(false);
                            setWeatherTabLoading(false);
                            Log.d("ENABLELOC", "send signal to weather page");

                            if (getContext() != null) {
                                Intent intent = new Intent("com.soldedor.android.ACTION_LOCATION_CHANGE");
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onDeny() {
                if (dialog != null) dialog.dismiss();
                // A denied permission turns the current-location preference off, so later tab
                // selections fall through to the other prompts.
                prefs.setUseCurrentLocation(false);
                setWeatherTabLoading(false);
            }
        });
        // Shows the spinner while the location request is in flight. Each callback either keeps
        // the spinner for the coming forecast or hides it.
        setWeatherTabLoading(true);
        userLocationManager.fetchLocation();

    }
    /*
   Note: This is the case where a user has previously indicated that they want to use their
    current location but then
    subsequently revoked those permissions.
    */
    private boolean shouldPromptWeatherLocation() {
        boolean shouldPrompt = false;
        boolean enabled = prefs.getUseCurrentLocation();
        boolean hasAsked = prefs.hasAskedEnableOnLocation();
        boolean hasGPSPerms = UserLocationManager.hasLocationPermission(getContext(), LocationManager.GPS_PROVIDER);
        boolean hasNetPerms = UserLocationManager.hasLocationPermission(getContext(), LocationManager.NETWORK_PROVIDER);

        // Either provider's permission is enough. The check only fails when both are missing.
        boolean hasLocPerms = hasGPSPerms || hasNetPerms;

        Log.d("ENABLELOC","useCurrent: " + enabled + " hasAsked: " + hasAsked + " hasPerm: " + hasLocPerms);
        // True only for preference on, not yet asked and no permission. For example, on, not asked
        // and GPS permission granted gives false.
        shouldPrompt = enabled && !hasAsked && !hasLocPerms;
        return shouldPrompt;
    }

 /*
 The user wants to use the current location, but location services on the device are turned off
 and the user hasn't been asked to turn them on yet.
  */
    private boolean shouldPromptEnableLocation() {
        boolean shouldPrompt = false;
        boolean enabled = prefs.getUseCurrentLocation();
        boolean hasAsked = prefs.hasAskedEnableOnLocation();
        boolean enabledLocation = UserLocationManager.isLocationEnabled(getContext());
        Log.d("ENABLELOC","useCurrent: " + enabled + " hasAsked: " + hasAsked + " isEnabled: " + enabledLocation);
        // True only for preference on, not yet asked and location services off. It shares the
        // hasAskedEnableOnLocation flag with shouldPromptWeatherLocation, so after one prompt both
        // return false.
        shouldPrompt = enabled && !hasAsked && !enabledLocation;
        return shouldPrompt;
    }

    private void onUrbanAirshipReady() {

        Activity activity = getActivity();
        if (activity != null) {
            AbcApplication application = ((AbcApplication) activity.getApplication());
            // hasAnonIdAtLoad is read before setHasAnonId(true), so initProfile receives the state
            // from before this call.
            boolean idAtLoad = application.hasAnonIdAtLoad();
            presenter.initProfile(authenticator, prefs, idAtLoad);
            application.setHasAnonId(true);
        }

        // Done using UA Listener
        stopUAListener();
    }

    private void parseForecast(ForecastFull forecast) {
        if (forecast != null) {
            // Ignores forecasts that arrive while the fragment is detached, because getString and
            // the tab views need it attached.
            if (isAdded()) {
                ForecastItem current = forecast.getCurrent();
                if (current != null) {
                    String temperatureString;
                    String units = prefs.getMeasurementUnits();
                    // A preference of "IMPERIAL", in any letter case, maps to "F". Every other
                    // value, including an unknown one, maps to "C".
                    if (units.equalsIgnoreCase("IMPERIAL")) {
                        units = "F";
                    } else {
                        units = "C";
                    }
                    int temp = current.getTemperature();
                    temperatureString = getString(R.string.label_weather_temp,
                            WeatherUtils.getTemp(units, temp));

                    int iconResId = WeatherUtils.getWeatherIcon(current.getImage());
                    String descript = current.getFullDescription();
                    setWeatherTabData(temperatureString, iconResId, units, descript);
                    // The raw temperature is cached without units, so a later parseTabData can
                    // format it for whichever unit is then selected.
                    currentWeatherTabData = new WeatherTabData(temp, iconResId, descript);
                }
            }
        }
    }

    /**
     * Re-renders a cached forecast with the current unit preference. Clearing the cache afterwards
     * means each cached value is shown once, until parseForecast stores a new one.
     */
    private void parseTabData(WeatherTabData state) {
        if (state != null) {
            int currentTemp = state.getTemperature();
            int iconId = state.getIconId();
            String descript = state.getDescription();
            String temperatureString;

            String units = prefs.getMeasurementUnits();
            if (units.equalsIgnoreCase("IMPERIAL")) {
                units = "F";
            } else {
                units = "C";
            }
            temperatureString = getString(R.string.label_weather_temp, WeatherUtils.getTemp(units, currentTemp));
            setWeatherTabData(temperatureString, iconId, units, descript);
            currentWeatherTabData = null;
        }
    }

    /**
     * Brings the weather tab text in line with the unit preference without a new forecast, using
     * the unit recorded in the tab view's tag by setWeatherTabData.
     */
    private void updateWeatherTabData() {
        if (isAdded()) {
            if (rootView != null && binding != null && binding.contentTabs != null) {
                TabLayout.Tab forecastTab = binding.contentTabs.getTabAt(TAB_WEATHER);
                if (forecastTab != null) {
                    View customView = forecastTab.getCustomView();
                    if (customView != null) {
                        try {
                            String tag = (String)customView.getTag();

                            String units = prefs.getMeasurementUnits();
                            if (units.equalsIgnoreCase("IMPERIAL")) {
                                units = "F";
                            } else {
                                units = "C";
                            }

                            // The tag is the unit the tab text was last written in, set by
                            // setWeatherTabData or the conversion below. A tab never filled has no tag, so this throws and
                            // the conversion is skipped through the catch.
                            if (!tag.equals(units)) {

                                TextView textView = customView.findViewById(R.id.tab_temperature);
                                String tempString = (String) textView.getText();
                                if (tempString != null) {
                                    // The tab text is turned back into a number by dropping every
                                    // character except digits and the minus sign and then passed to WeatherUtils.getTemp with the
                                    // new unit. For example, a tab showing "72°" with tag "F",
                                    // after the preference changes to metric, gives getTemp("C",
                                    // 72). Text with no digits fails to parse, and the catch below
                                    // swallows the error.
                                    textView.setText(getString(R.string.label_weather_temp, WeatherUtils.getTemp(units, Integer.parseInt(tempString.replaceAll("[^0-9-]", ""), 10))));
                                    // The new unit is stored, so a second call with the same
                                    // preference finds matching units and leaves the text alone.
                                    customView.setTag(units);
                                }
                            }

                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Swaps the tabs and content for the no-network overlay and shows or hides the host action
     * bar. It needs binding and listener, so it only works while the view exists and the fragment
     * is attached.
     */
    private void setUINetworkState(boolean hasNetwork) {

        if (liveVideoFragment != null) {
            liveVideoFragment.setUINetworkState(hasNetwork);
        }

        if (hasNetwork) {
            binding.contentTabs.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.noNetwork.setVisibility(View.GONE);
            listener.showActionBar();

        } else {

            binding.contentTabs.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            binding.noNetwork.setVisibility(View.VISIBLE);
            listener.hideActionBar();
        }

    }

    /**
     * Registers all six receivers. onResume calls this and onPause undoes it through
     * stopListeners, so every start needs a matching stop in between.
     */
    private void startListeners() {
        startUAListener();
        startRegistrationListener();
        startWeatherListener();
        startNetworkChangeListener();
        startProfileChangeListener();
        startCurrentLocationChangeListener();
    }

    private void stopListeners() {

        stopUAListener();
        stopRegistrationListener();
        stopWeatherListener();
        stopNetworkChangeListener();
        stopProfileChangeListener();
        stopCurrentLocationChangeListener();
    }

    private void startNetworkChangeListener() {

        Log.d(TAG, "startLocationRequest listening for network changes");
        IntentFilter filter =  new IntentFilter();
        // Connectivity is a system broadcast, so this receiver is registered on the context. All
        // other receivers use the in-process LocalBroadcastManager.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(networkReceiver, filter);

    }

    private void stopNetworkChangeListener() {

        Log.d(TAG, "stopLocationRequest listening for network changes");
        getContext().unregisterReceiver(networkReceiver);
    }

    private void startWeatherListener() {

        Log.d(TAG, "startLocationRequest listening for weather updates");
        IntentFilter filter =  new IntentFilter();
        // WeatherService results arrive under this action and go to weatherReceiver and
        // parseForecast.
        filter.addAction("com.soldedor.android.ACTION_WEATHER_UPDATE");
        localBroadcastManager.registerReceiver(weatherReceiver, filter);

    }

    private void stopWeatherListener() {

        Log.d(TAG, "stopLocationRequest listening for weather updates");
        localBroadcastManager.unregisterReceiver(weatherReceiver);
    }

    private void startRegistrationListener() {

        IntentFilter filter =  new IntentFilter();
        // Profile registration results carry the profile in the OTV_PROFILE extra.
        filter.addAction("com.soldedor.android.ACTION_OTV_PROFILE");
        localBroadcastManager.registerReceiver(registrationReceiver, filter);

    }

    private void stopRegistrationListener() {

        localBroadcastManager.unregisterReceiver(registrationReceiver);
    }

    private void startProfileChangeListener() {
        IntentFilter filter =  new IntentFilter();
        // A profile change carries no data. profileChangedReceiver reads the profile from
        // personalization.
        filter.addAction("com.soldedor.android.ACTION_OTV_PROFILE_CHANGED");
        localBroadcastManager.registerReceiver(profileChangedReceiver, filter);
    }

    private void stopProfileChangeListener() {

        localBroadcastManager.unregisterReceiver(profileChangedReceiver);

    }

    private void startUAListener() {
        IntentFilter filter =  new IntentFilter();
        filter.addAction("com.soldedor.android.ACTION_URBAN_AIRSHIP_READY");
        localBroadcastManager.registerReceiver(uaReciever, filter);
    }

    private void stopUAListener() {
        localBroadcastManager.unregisterReceiver(uaReciever);
    }

    private void startCurrentLocationChangeListener() {
        IntentFilter filter = new IntentFilter();
        // Also sent by this fragment's own location dialogs when the user turns the current
        // location off.
        filter.addAction("com.soldedor.android.ACTION_LOCATION_CHANGE");
        localBroadcastManager.registerReceiver(currentLocationReceiver, filter);
    }

    private void stopCurrentLocationChangeListener() {
        localBroadcastManager.unregisterReceiver(currentLocationReceiver);
    }

    private void startWeatherService() {
        Log.d(TAG, "starting weather service");
        // Starts only when the fragment is added and the service is not already running. On
        // success serviceStarted is set.
        if (isAdded() && !serviceStarted) {
            Log.d("FOOOO", "starting weather service");
            try {
                getContext().startService(weatherServiceIntent);
                serviceStarted = true;
            } catch (Exception e) {
                // If startService throws, the host activity is finished, unless it is already
                // finishing, and serviceStarted stays false.
                if (getActivity() != null && !getActivity().isFinishing()) {
                      getActivity().finish();
                }
            }
        }
    }

    private void stopWeatherService() {
        Log.d(TAG, "stopping weather service");
        // serviceStarted is cleared only when a context is available to stop the service.
        if (getContext() != null) {
            Log.d("FOOOO", "stopping weather service");
            getContext().stopService(weatherServiceIntent);
            serviceStarted = false;
        }
    }

    /**
     * Holds the last forecast without units: the raw temperature, the icon resource id and the
     * description, so it can be reformatted for either unit.
     */
    private static class WeatherTabData {

        private int temperature;
        private int iconId;
        private String descript;

        WeatherTabData(int temp, int icon, String des) {
            temperature = temp;
            iconId = icon;
            descript = des;
        }

        String getDescription() {
            return descript;
        }
        int getTemperature() {
            return temperature;
        }
        int getIconId() {
            return iconId;
        }
    }

    private void removeLiveBroadcastNotification(int notificationId) {
        Context context = getContext();
        // -1, the value newInstance uses for "none", and any other negative id are ignored.
        if (notificationId > -1 && context != null) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }

}
