/*
 * Shows the weather settings screen: temperature unit, a current-location switch and a reorderable
 * list of weather locations. setPresenter has to run before onCreateView, because binding the
 * presenter, passing it the doppler and webcam lists read from the arguments, and setting the
 * switch are all skipped when it is null. onResume starts the presenter and loads its locations
 * into the adapter, and an ItemTouchHelper handles drag reordering. Requesting permission turns
 * the location preference on, and UserLocationManager then stores the address app-wide or turns
 * the preference off if the user denies.
 */
package com.soldedor.android.views.weatherSettings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.common.AbcDialogs;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.common.UserLocationManager;
import com.soldedor.android.databinding.FragmentWeatherSettingsBinding;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.views.weatherSettings.location.LocationItemTouchHelper;
import com.soldedor.android.views.weatherSettings.location.LocationListAdapter;

import java.util.ArrayList;

public class WeatherSettingsFragment extends AbstractAbcFragment implements WeatherSettingsContract.View {

    public static final String ACTION_LOCATIONS_CHANGED = "com.soldedor.android.ACTION_LOCATIONS_CHANGED";
    public static final String ACTION_UNITS_CHANGED = "com.soldedor.android.ACTION_UNITS_CHANGED";
    public static final String ACTION_FAVORITE_DOPPLER_CHANGED = "com.soldedor.android.ACTION_FAVORITE_DOPPLER_CHANGED";
    public static final String ACTION_FAVORITE_WEBCAM_CHANGED = "com.soldedor.android.ACTION_FAVORITE_WEBCAM_CHANGED";

    // Saved Instance Keys
    public static final String KEY_UNITS = "UNITS";
    /**
     * These keys name the parcelable lists read from the arguments in onCreate.
     */
    public static final String KEY_WEBCAMS_LIST = "WEBCAMS_LIST";
    public static final String KEY_DOPPLER_LIST = "DOPPLER_LIST";

    private OnFragmentActivityInteractionListener listener;

    private FragmentWeatherSettingsBinding binding;
    private RecyclerView recyclerView;
    private LocationListAdapter adapter;
    private WeatherSettingsContract.Presenter presenter;
    private ItemTouchHelper itemTouchHelper;
    private Toolbar toolbar;

    private AppPreferences prefs;
    private UserLocationManager userLocationManager;
    private Dialog abcDialog;

    private ArrayList<DopplerItem> dopplerItems = null;
    private ArrayList<WeatherPost> webcamItems = null;

    public static WeatherSettingsFragment newInstance(Bundle args) {
        WeatherSettingsFragment weatherSettingsFragment = new WeatherSettingsFragment();
        weatherSettingsFragment.setArguments(args);
        return weatherSettingsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throwing here guarantees that listener is non-null from attach until onDetach clears it.
        if (context instanceof OnFragmentActivityInteractionListener) {
            listener = (OnFragmentActivityInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentActivityInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPreferences.getInstance(getContext());
        if (getArguments() != null) {
            // A missing key yields null, and that null is passed on to the presenter unchanged in
            // onCreateView.
            dopplerItems = getArguments().getParcelableArrayList(KEY_DOPPLER_LIST);
            webcamItems = getArguments().getParcelableArrayList(KEY_WEBCAMS_LIST);
        }
    }

    @Override
    public void onDestroy() {
        // References are cleared when the fragment is destroyed; the arguments bring the lists
        // back on the next onCreate.
        prefs = null;
        dopplerItems = null;
        webcamItems = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather_settings, container, false);
        rootView = binding.getRoot();

        toolbar = rootView.findViewById(R.id.toolbar);
        if (listener != null) {
            listener.setFragmentActionBar(toolbar);
            listener.setHomeAsUpEnabled(true);
            listener.setToolbarTitle(getString(R.string.label_weather_settings));
            listener.setHomeIcon(R.drawable.ic_close_blue);
            listener.setToolbarElevation(0);
        }

        if (presenter != null) {
            binding.setPresenter(presenter);
            presenter.setDopplerItems(dopplerItems);
            presenter.setWebcamItems(webcamItems);
        }

        binding.setPrefs(prefs);

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // Settings
        if (presenter != null) {
            // The switch gets its initial state from the presenter, while the preferences are
            // bound to the layout separately.
            binding.weatherSettingsUseCurrentLocationSwitch.setChecked(presenter.shouldUseCurrentLocation());
        }

        // initUI needs recyclerView, so it has to follow the lookup above.
        initUI();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // View-bound objects are dropped here because onCreateView and initUI build new ones for
        // the next view.
        if (recyclerView != null) {
            recyclerView.removeAllViews();
            recyclerView = null;
        }

        binding = null;
        rootView = null;
        adapter = null;
        itemTouchHelper = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Stops any pending location request. The manager is nulled after a successful fix, so
        // this applies only while a fetch is still outstanding.
        if (userLocationManager != null) {
            userLocationManager.stopListening();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if (presenter != null) {
            // The presenter is started and the locations are reloaded on every resume, so the list
            // reflects the current stored order.
            presenter.start();

            // set the locations into the adapter to display the list of weather points
            adapter.setLocations(presenter.getWeatherLocations());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The location-settings dialog does not outlive the pause, and clearing the reference
        // allows a fresh one next time.
        if (abcDialog != null) {
            abcDialog.dismiss();
            abcDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the manager created in requestLocationPermission.
        userLocationManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setPresenter(WeatherSettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestLocationPermission() {
        // The preference is set to true before the outcome is known; onDeny sets it back to false.
        prefs.setUseCurrentLocation(true);

        userLocationManager = new UserLocationManager(this);
        userLocationManager.setOnLocationListener(new UserLocationManager.OnLocationResult() {

            @Override
            public void onLocation(Address address) {

                // The first address is stored app-wide, and then the manager is stopped, released
                // and dropped, so each request yields a single location.
                AbcApplication.setLocation(new Location(address));

                userLocationManager.stopListening();
                userLocationManager.release();
                userLocationManager = null;

                prefs.didEnabledPermission();
            }

            @Override
            public void onDeny() { // User denies permission
                prefs.setUseCurrentLocation(false);
            }

            @Override
            public void onDisabled() { // Location is disabled; offer the settings dialog
                // The dialog is kept in a field so that onPause can dismiss it.
                abcDialog = AbcDialogs.showEnableLocationSettingsDialog(getContext(), null);
            }
        });

        // Start fetching location
        userLocationManager.fetchLocation();
    }

    /**
     * The adapter receives the presenter for its row actions, and LocationItemTouchHelper applies
     * drag moves to that same adapter.
     */
    private void initUI() {
        adapter = new LocationListAdapter(presenter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        LocationItemTouchHelper touchHelper = new LocationItemTouchHelper(adapter);
        itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The ItemTouchHelper created in initUI performs the drag, so this depends on initUI
        // having run for the current view.
        itemTouchHelper.startDrag(viewHolder);
    }


    @Override
    public void onAuthChange(Context context, Intent intent) {

    }
}
