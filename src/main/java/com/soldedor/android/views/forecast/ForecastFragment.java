/*
 * Shows one location's forecast: a toolbar image chosen from the day's weather, a horizontal
 * hourly list, and a seven-day list inflated row by row. In builds other than non-debug releases
 * it also shows a panel for previewing weather backgrounds. The forecast and the required zipcode
 * arrive as arguments and survive recreation through saved state. The presenter fetches only when
 * no forecast is held at resume, or when the user swipes to refresh. setForecast is the single
 * entry for new data: it stores the model and, while a binding exists, refreshes the layout,
 * toolbar image, lists and analytics. The host activity must implement
 * OnFragmentActivityInteractionListener, which takes the toolbar setup.
 */
package com.soldedor.android.views.forecast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.HourlyForecastItemDecoration;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.databinding.FragmentForecastBinding;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.ForecastItem;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class ForecastFragment extends AbstractAbcFragment implements ForecastContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView, so initUI, showSevenDayForecast and
     * setWeatherImage must only run while a view exists.
     */
    private FragmentForecastBinding binding;

    private RecyclerView recyclerView;

    private OnFragmentActivityInteractionListener listener;

    /**
     * Injected through setPresenter and may still be null, in which case onResume neither starts
     * nor fetches.
     */
    private ForecastContract.Presenter presenter;

    private AnalyticsHelper analyticsHelper;

    private AppPreferences prefs;

    private AppKeys appKeys;

    /**
     * Required: onCreate throws when it is missing, and every fetch and share uses it.
     */
    private String zipcode;

    /**
     * Null until it comes from the arguments, saved state or setForecast; a null value at resume
     * triggers a fetch.
     */
    private ForecastFull forecast;

    /**
     * The activity passes its intent extras straight in, so the FORECAST_ITEM and FORECAST_ZIPCODE
     * extras become the arguments that onCreate reads.
     */
    public static ForecastFragment newInstance(Bundle extras) {
        ForecastFragment fragment = new ForecastFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    public ForecastFragment() {
        this.appKeys = AbcApplication.getAdConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            forecast = getArguments().getParcelable(ForecastActivity.FORECAST_ITEM);
            zipcode = getArguments().getString(ForecastActivity.FORECAST_ZIPCODE);
        }

        // Checked after the arguments block, so a missing Bundle and a missing key both fail here
        // before any view is built.
        if (zipcode == null) {
            throw new RuntimeException("Must have zipcode");
        }

        prefs = AppPreferences.getInstance(getContext());
        analyticsHelper = AdobeAnalyticsHelper.getInstance(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared with the fragment, which is why onPause null-checks analyticsHelper.
        prefs = null;
        analyticsHelper = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forecast, container, false);
        rootView = binding.getRoot();
        recyclerView = binding.forecastHourlyList;

        // spacing between the hourly items
        int startSpacing = Utils.getPixelSize(getContext(), R.dimen.span_20);
        int endSpacing = Utils.getPixelSize(getContext(), R.dimen.span_5);
        HourlyForecastItemDecoration itemDecoration = new HourlyForecastItemDecoration(startSpacing, endSpacing);
        recyclerView.addItemDecoration(itemDecoration);

        // The zipcode is always taken from saved state. A forecast from the arguments is kept, and
        // the saved one is used only when the arguments had none.
        if (savedInstanceState != null) {
            if (forecast == null) {
                forecast = savedInstanceState.getParcelable(ForecastActivity.FORECAST_ITEM);
            }
            zipcode = savedInstanceState.getString(ForecastActivity.FORECAST_ZIPCODE);
        }

        // Runs before any forecast is bound, so its toolbar image only appears when a forecast is
        // already held; setForecast sets the image again later.
        initToolbar();
        initSwipeToRefresh();

        // setPresenter only stores the reference, so the binding gets the presenter only if it was
        // set before this view was created.
        if (presenter != null) {
            binding.setPresenter(presenter);
        }

        // A forecast already held, from the arguments or saved state, is drawn at once without
        // waiting for a fetch.
        if (forecast != null) {
            setForecast(forecast);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            recyclerView.removeAllViews();
            recyclerView = null;
        }

        binding = null;
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast on attach, because toolbar setup depends on this listener.
        if (context instanceof OnFragmentActivityInteractionListener) {
            listener = (OnFragmentActivityInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentActivityInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreateView, which restores the values only when savedInstanceState is
        // non-null.
        outState.putString(ForecastActivity.FORECAST_ZIPCODE, zipcode);
        outState.putParcelable(ForecastActivity.FORECAST_ITEM, forecast);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() runs on every resume, but fetch runs only when no forecast is held, so a
        // forecast that was passed in or restored is not fetched again.
        if (presenter != null) {
            presenter.start();
            if (forecast == null) {
                presenter.fetch(zipcode);
            }
        }
    }

    @Override
    public void onPause() {
        // Ends the timed card view that initUI started.
        if (analyticsHelper != null) {
            analyticsHelper.trackCardViewTimedActionEnd();
        }
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops any items already in the menu, so only menu_forecast's items show.
        menu.clear();
        menuInflater.inflate(R.menu.menu_forecast, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
            case R.id.action_share: {
                // The location name is null until a forecast is loaded; the zipcode is always
                // present.
                Navigator.shareForecast(getContext(), forecast != null ? forecast.getLocationName() : null, zipcode);
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(ForecastContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setForecast(ForecastFull forecast) {
        // Stored even without a view so onCreateView can draw it later; with a view, everything
        // that depends on the forecast is refreshed.
        this.forecast = forecast;

        if (binding != null) {
            binding.setModel(forecast);
            binding.setCurrent(forecast.getCurrent());

            // weather has changed, need to update the toolbar image
            setToolbarImage();

            initUI();
            initBackgroundImageTester();
        }
    }

    @Override
    public void setLoadingIndicator(final boolean active) {
        // The binding is null after onDestroyView, so this returns whenever there is no view.
        if (getView() == null) {
            return;
        }

        if (Utils.isTest()) {
            // test builds don't show the refresh indicator
            return;
        }

        final SwipeRefreshLayout swipeRefreshLayout = binding.forecastRefresh;
        // Posting queues setRefreshing on the view's UI thread instead of calling it directly from
        // the caller.
        swipeRefreshLayout.post(new Runnable() {
            @Override public void run() {
                swipeRefreshLayout.setRefreshing(active);
            }
        });
    }

    @Override
    public void initUI() {
        // Requires binding, forecast and analyticsHelper to be non-null; setForecast calls it only
        // once a binding exists.
        binding.forecastList.animate().alpha(1f).start();

        showHourlyForecast(forecast.getHourly());
        showSevenDayForecast(forecast.getDaily());

        analyticsHelper.updateSecondLevelData("weather", "card", "7DayForecast", true);
        analyticsHelper.trackPageState(false);
        // Starts the timed action that onPause ends, keyed by the forecast location's zipcode.
        analyticsHelper.trackCardViewTimedActionStart(forecast.getLocation().getZipcode());
    }

    private void initToolbar() {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);

        // Null after onDetach, in which case the toolbar is left unconfigured but its image is
        // still set.
        if (listener != null) {
            listener.setFragmentActionBar(toolbar);
            listener.setHomeAsUpEnabled(true);
            listener.setToolbarTitle("");
            listener.setHomeIcon(R.drawable.ic_arrow_back_white_24dp);
            listener.setToolbarElevation(0);
        }

        setToolbarImage();
    }

    private void setToolbarImage() {
        if (forecast != null) {
            // Starts with the regular background for the day image, which is replaced by the local
            // variant when the zipcode matches the station_zipcode string.
            int image = WeatherUtils.getWeatherBackground(forecast.getDayImage());

            Location loc = forecast.getLocation();

            if (loc != null) {

                String zip = loc.getZipcode();

                if (zip != null) {
                    // check if this is local weather - need to use the local toolbar image
                    if (zip.equals(getString(R.string.station_zipcode))) {
                        image = WeatherUtils.getWeatherLocalBackground(forecast.getDayImage());
                    }

                    // add the "home" icon to the name if its a 'home' zip
                    Location locPref = AbcApplication.getLocation();

                    if (locPref != null) {
                        String locPrefZip = locPref.getZipcode();

                        // The near-me icon is added only when the forecast's zipcode equals the
                        // application's stored location zipcode.
                        if (locPrefZip != null && zip.equals(locPrefZip)) {
                            binding.weatherForecastCity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_near_me_white_24dp_shadowed, 0, 0, 0);
                        }
                    }

                }
            }

            // Applied even when the location or zipcode is missing, using the non-local
            // background.
            binding.toolbarImage.setBackgroundResource(image);
        }
    }

    //
    // Hourly Layout
    //
    private void showHourlyForecast(ArrayList<ForecastItem> hourlyForecast) {

        // Null after onDestroyView, so this returns instead of binding into a view that no longer
        // exists.
        if (recyclerView == null) {
            return;
        }

        // Each call creates a new layout manager and adapter, replacing the previous ones rather
        // than updating them.
        recyclerView.setHasFixedSize(true);

        // set horizontal orientation
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter turns a null hourly list into an empty one.
        ForecastHourlyAdapter feedAdapter = new ForecastHourlyAdapter(getContext(), hourlyForecast);
        recyclerView.setAdapter(feedAdapter);

        recyclerView.setPreserveFocusAfterLayout(false);
    }

    //
    // 7 Day Layout
    //
    private void showSevenDayForecast(ArrayList<ForecastItem> sevenDayForecast) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout listLayout = binding.forecastSevenDayList;

        listLayout.removeAllViews();
        // Any units value other than IMPERIAL, ignoring case, gives Celsius.
        String tempDescript = prefs.getMeasurementUnits().equalsIgnoreCase("IMPERIAL") ?
                "F" :
                "C";

        // With a null daily list the section stays empty after removeAllViews.
        if (sevenDayForecast != null) {
            int len = sevenDayForecast.size();

            for (int i = 0; i < len; i++) {
                ForecastItem item = sevenDayForecast.get(i);
                // Inflated with attachToRoot false so the row can be bound before addView attaches
                // it.
                View viewLayout = inflater.inflate(R.layout.item_forecast_seven_day, listLayout, false);
                bindSevenDayItem(i, viewLayout, item, tempDescript);

                listLayout.addView(viewLayout);
            }
        }

    }

    @Override
    public void onAuthChange(Context context, Intent intent) {

    }

    private void bindSevenDayItem(int index, View view, ForecastItem forecast, String tempDescript) {
        Context context = getContext();

        LinearLayout layout = view.findViewById(R.id.forecast_item_seven_day);

        TextView dayView = view.findViewById(R.id.seven_day_day);
        ImageView iconView = view.findViewById(R.id.seven_day_icon);
        TextView highView = view.findViewById(R.id.seven_day_high);
        TextView lowView = view.findViewById(R.id.seven_day_low);
        TextView descriptView = view.findViewById(R.id.seven_day_descript);

        // if first item and has no temp data, we are missing today's seven day data -> hide it
        if (index == 0 && forecast.getHigh() == Integer.MIN_VALUE) {
            // Only the first row can be hidden this way; a later row with MIN_VALUE temperatures
            // is still shown.
            layout.setVisibility(View.GONE);
            return;
        }

        // day
        if (index == 0) {
            // The first row reads Today; later rows show the short day name with the full name as
            // their content description.
            dayView.setText(R.string.label_today);
        } else {
            dayView.setText(forecast.getDayAbbrev());
            dayView.setContentDescription(forecast.getDay());
        }

        // icon
        String iconDescription = context.getString(WeatherUtils.getWeatherLabel(forecast.getImage()));
        // Uses the day image code and falls back to the night code when the day code is null.
        Integer iconImage = forecast.getImage().getDay() != null ? forecast.getImage().getDay() : forecast.getImage().getNight();

        iconView.setImageResource(WeatherUtils.getWeatherIcon(iconImage));
        iconView.setContentDescription(iconDescription);

        // temp
        int high = WeatherUtils.getTemp(tempDescript, forecast.getHigh());
        int low = WeatherUtils.getTemp(tempDescript, forecast.getLow());

        // Both temperatures use the same label_weather_temp format. The content descriptions
        // prefix the High or Low label so a screen reader says which is which.
        String fullHigh = context.getString(R.string.label_weather_temp, high);
        String fullLow = context.getString(R.string.label_weather_temp, low);
        String highLabel = context.getString(R.string.label_high);
        String lowLabel = context.getString(R.string.label_low);

        highView.setText(fullHigh);
        highView.setContentDescription(highLabel + " " + fullHigh);

        lowView.setText(fullLow);
        lowView.setContentDescription(lowLabel + " " + fullLow);


        // Only the daytime part of the daily description is shown.
        descriptView.setText(forecast.getDailyDescription().getDay());
    }

    private void initSwipeToRefresh() {
        ScrollChildSwipeRefreshLayout swipeRefreshLayout = binding.forecastRefresh;
        // The lambda reads presenter when the user swipes, so a presenter must be set by then; it
        // always fetches the same zipcode.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.fetch(zipcode));
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorAccentMed),
                ContextCompat.getColor(getActivity(), R.color.colorAccentDark));

        // set the scrollable top content
        swipeRefreshLayout.setScrollUpChild(binding.forecastScrollView);
    }

    /**
     * Hidden and skipped in non-debug release builds. Otherwise the panel is rebuilt on every
     * setForecast so it tracks the current day image.
     */
    private void initBackgroundImageTester() {
        FrameLayout testContainer = binding.weatherBgTest;

        if (Utils.isNonDebugRelease()) {
            testContainer.setVisibility(View.GONE);
            return;
        }

        testContainer.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.test_weather_bg, testContainer, false);

        // Removing old children first stops repeated setForecast calls from stacking panels.
        testContainer.removeAllViews();
        testContainer.addView(root);

        CheckBox localCheckBox = root.findViewById(R.id.weather_bg_test_local);
        Spinner spinner = root.findViewById(R.id.weather_bg_test_spinner);

        // Each entry pairs an index into WeatherUtils.LABELS, used as the weather image code, with
        // that label's text. Because the missing label is skipped, positions and codes can differ:
        // if index 3 held the missing label, spinner position 3 would hold code 4.
        final List<Pair<Integer, String>> spinnerList = new ArrayList<>();
        int len = WeatherUtils.LABELS.size();
        int label;

        for (int i = 0; i < len; i++) {
            label = WeatherUtils.LABELS.get(i);

            if (label != R.string.weather_label_missing) {
                spinnerList.add(new Pair<>(i, getString(label)));
            }
        }

        WeatherBgTestAdapter adapter = new WeatherBgTestAdapter(getContext(), android.R.layout.simple_spinner_item, spinnerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                Pair<Integer, String> weather = spinnerList.get(pos);

                if (weather != null) {
                    // Applies the selected code and also honours the current state of the local
                    // checkbox.
                    setWeatherImage(weather.first, localCheckBox.isChecked());
                    Toast.makeText(getContext(), "(" + weather.first + ") " + weather.second, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        localCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reapplies the currently selected code with the new local flag.
                Pair<Integer, String> weather = spinnerList.get(spinner.getSelectedItemPosition());

                if (weather != null) {
                    setWeatherImage(weather.first, isChecked);
                }
            }
        });

        // Looks for the entry whose code equals the forecast's day image; codes are distinct
        // indices, so at most one entry matches.
        if (forecast != null) {
            int image = forecast.getDayImage();
            int size = spinnerList.size();

            for (int i = 0; i < size; i++) {
                if (spinnerList.get(i).first == image) {
                    spinner.setSelection(i);
                }
            }
        }

    }

    /**
     * Overrides the toolbar background and the forecast icon with the chosen code; the local flag
     * picks the local background, as setToolbarImage does for the station zipcode.
     */
    private void setWeatherImage(int image, boolean local) {
        int icon = WeatherUtils.getWeatherIcon(image);
        int bg = WeatherUtils.getWeatherBackground(image);

        if (local) {
            bg = WeatherUtils.getWeatherLocalBackground(image);
        }

        binding.toolbarImage.setBackgroundResource(bg);
        binding.weatherForecastIcon.setImageResource(icon);
    }

    // Provide our own spinner adapter to enable us to show the weather image value in
    // the title which is really helpful in identifying corner cases.
    private static class WeatherBgTestAdapter extends ArrayAdapter<Pair<Integer, String>> {

        /**
         * The closed spinner and its dropdown inflate from different layouts, so each id is kept
         * for buildLayout.
         */
        private int resource;
        private int dropdownResource;

        public WeatherBgTestAdapter(Context context, int resource, List<Pair<Integer, String>> list) {
            super(context, resource, list);
            this.resource = resource;
        }

        @Override
        public void setDropDownViewResource(int resource) {
            super.setDropDownViewResource(resource);
            // dropdownResource stays 0 until this is called; the fragment calls it straight after
            // constructing the adapter.
            this.dropdownResource = resource;
        }

        @NonNull
        @Override
        public View getView(int position, View view, @NonNull ViewGroup parent) {
            return buildLayout(position, view, parent, resource);
        }

        @NonNull
        @Override
        public View getDropDownView(int position, View view, @NonNull ViewGroup parent) {
            return buildLayout(position, view, parent, dropdownResource);
        }

        /**
         * Reuses a recycled view when one is given, and casts the root to TextView, which holds
         * for the platform simple spinner layouts passed in here.
         */
        private View buildLayout(int position, View view, @NonNull ViewGroup parent, int resource) {
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(resource, parent, false);
            }

            Pair<Integer, String> weather = getItem(position);
            // Prefixes the code in brackets, for example "(4) Sunny", and shows fallback text when
            // getItem returns null.
            String description = (weather != null) ? "(" + weather.first + ") " + weather.second : "Error, disregard.";

            ((TextView) view).setText(description);
            return view;
        }
    }
}
