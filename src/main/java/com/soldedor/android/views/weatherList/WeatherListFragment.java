/*
 * Shows a swipe-refreshable list of doppler or webcam items and opens the tapped item in a viewer.
 * Content type, title, index and an optional starting list come from the arguments, then from the
 * saved state and later from any activity result, all parsed by setDataFromBundle. The presenter,
 * set from outside through setPresenter, fetches on resume when no list is held and on swipe or
 * the refresh menu item; it returns data through setDopplerData or setWebcamData, which update
 * both the fields and the adapter. Analytics timing starts for the first fully visible item on
 * resume and ends on pause.
 */
package com.soldedor.android.views.weatherList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.AbcListLayoutManager;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.databinding.FragmentWeatherListBinding;
import com.soldedor.android.media.autoplay.SingleItemScrollListener;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.utils.Utils;

import java.util.ArrayList;

/**
 * View layer (MVP) for showing a list of weather items
 */
public class WeatherListFragment extends AbstractAbcFragment implements WeatherListContract.View,
        WeatherListAdapter.OnAdapterListener, SingleItemScrollListener.Callback {

    private FragmentWeatherListBinding binding;
    private WeatherListContract.Presenter presenter;
    private AbcListRecyclerView recyclerView;
    private AbcListLayoutManager layoutManager;
    private WeatherListAdapter recyclerViewAdapter;

    /** Weather category */
    private String contentType;

    /** List of doppler items */
    private ArrayList<DopplerItem> dopplerList;

    /** List of webcam items */
    private ArrayList<WeatherPost> webcamList;

    /** Title of weather category */
    private String title;

    /** Index of current doppler/webcam item */
    private int index = 0;

    /**
     * The host activity, cast in onAttach; it configures the toolbar.
     */
    private OnFragmentActivityInteractionListener listener;
    private AppPreferences prefs;
    /** The ID of the selected doppler or webcam to show at front of list */
    private String favorite = null;


    public static WeatherListFragment newInstance(Bundle bundle) {
        WeatherListFragment fragment = new WeatherListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Get args
        if (getArguments() != null) {
            setDataFromBundle(getArguments());
        }

        // Make sure we have what we need...
        if (contentType == null) {
            // A null content type must stop here, because the switch statements on it below would
            // throw a NullPointerException.
            throw new RuntimeException("Must have zipcode and type");
        }

        prefs = AppPreferences.getInstance(getContext());

        switch (contentType) {
            case WeatherListActivity.CONTENT_TYPE_DOPPLER:
                // The favorite id is read per content type; any other type leaves it null, and no
                // item is moved to the top.
                favorite = prefs.getFavoriteDoppler(null).get();
                break;
            case WeatherListActivity.CONTENT_TYPE_WEBCAMS:
                favorite = prefs.getFavoriteWebcam(null).get();
                break;
        }

        // Any content type other than DOPPLER is reported as webcam.
        analyticsHelper.updateSecondLevelData("index",
                "in focus", ("DOPPLER".equals(contentType) ? "doppler" : "webcam"),
                false);
        analyticsHelper.trackPageState(false);
    }

    @Override
    public void onDestroy() {
        prefs = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather_list, container, false);
        rootView = binding.getRoot();

        if (savedInstanceState != null) {
            // Saved state is applied over the arguments: keys it lacks keep their current values,
            // and lists already held are not replaced.
            setDataFromBundle(savedInstanceState);
        }

        initToolbar();
        initSwipeToRefresh();
        if (presenter != null) {
            binding.setPresenter(presenter);
        }
        // Runs after the bundle parsing so the adapter starts with any list found there.
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Remove & destroy recyclerview
        recyclerView.removeAllViews();
        recyclerView = null;

        rootView = null;
        binding = null;
        // Clearing the lists makes hasList false, so the next onResume fetches again unless saved
        // state supplies a list.
        dopplerList = null;
        webcamList = null;
        recyclerViewAdapter = null;

        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentActivityInteractionListener) {
            this.listener = (OnFragmentActivityInteractionListener) context;
        } else {
            // The host must implement the interaction listener; otherwise attaching fails.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentActivityInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.start();
            // An empty but non-null list counts as loaded, so only a missing list triggers a fetch
            // here.
            if (!hasList()) {
                presenter.fetch(contentType);
            }

            startInFocusTracking();
        }
    }

    @Override
    public void onPause() {
        endInFocusTracking();
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so only this fragment's items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_weather_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_refresh:
                presenter.fetch(contentType);
                return true;
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(WeatherListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingIndicator(final boolean active) {
        // The update is skipped without a view, since binding is null after onDestroyView, and
        // under tests.
        if (getView() == null || Utils.isTest()) {
            return;
        }

        // Update the refresh state on the next layout pass
        final SwipeRefreshLayout swipeRefreshLayout = binding.weatherListRefresh;
        // Posting runs the change on the layout's message queue rather than during the current
        // call.
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(active));
    }

    @Override
    public void showError() {
        showToast(R.string.error_loading);
    }

    @Override
    public void setDopplerData(ArrayList<DopplerItem> items) {
        // The field and the adapter share this list object, so the adapter's favorite reorder also
        // applies here and a tapped index points at the same item in the list handed to Navigator.
        dopplerList = items;
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.addDopplerItems(items);
        }
    }

    @Override
    public void setWebcamData(ArrayList<WeatherPost> items) {
        webcamList = items;
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.addWebcamItems(items);
        }
    }

    @Override
    public void setResultData(Bundle data) {
        // Results may set a new index and scroll to it, while a list already held is kept.
        setDataFromBundle(data);
    }

    @Override
    public void onAdapterItemClick(int index) {
        // The viewer gets the full list and the tapped position, both in the adapter's sorted
        // order.
        this.index = index;
        switch (contentType) {
            case WeatherListActivity.CONTENT_TYPE_DOPPLER:
                Navigator.openDopplerItems(getActivity(), dopplerList, title, index);
                break;
            case WeatherListActivity.CONTENT_TYPE_WEBCAMS:
                Navigator.openWebcamItems(getActivity(), webcamList, title, index);
                break;
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        // Toolbar setup needs the attached host; without it the toolbar stays unconfigured.
        if (listener != null) {
            listener.setFragmentActionBar(toolbar);
            listener.setHomeAsUpEnabled(true);
            listener.setToolbarTitle(title);
            listener.setHomeIcon(R.drawable.ic_arrow_back_blue);
            listener.setToolbarElevation(0);
        }
    }

    private void initRecyclerView() {
        // Setup the recycler view
        recyclerView = binding.weatherListList;
        layoutManager = new AbcListLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewAdapter = new WeatherListAdapter(getContext(), contentType, dopplerList,
                webcamList, favorite, this);
        // Repeats the favorite sort done by the constructor and notifies; a favorite already at
        // index 0 is removed and re-inserted there, so the order does not change.
        recyclerViewAdapter.setFavorite(favorite);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(new SingleItemScrollListener(this));
    }

    private void initSwipeToRefresh() {
        final ScrollChildSwipeRefreshLayout swipeRefresh = binding.weatherListRefresh;
        swipeRefresh.setOnRefreshListener(() -> presenter.fetch(contentType));
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorAccentMed),
                ContextCompat.getColor(getActivity(), R.color.colorAccentDark));
        swipeRefresh.setScrollUpChild(binding.weatherListList);
    }

    private boolean hasList() {
        switch (contentType) {
            case WeatherListActivity.CONTENT_TYPE_DOPPLER:
                // A list counts as held even when empty; an unknown type always reports none.
                return !(dopplerList == null);
            case WeatherListActivity.CONTENT_TYPE_WEBCAMS:
                return !(webcamList == null);
            default:
                return false;
        }
    }

    private void setDataFromBundle(Bundle bundle) {
        // Each read uses the current field as its default, so a bundle holding only ITEM_INDEX=3
        // keeps the type and title and just scrolls to position 3 when the list view exists.
        contentType = bundle.getString(WeatherListActivity.WEATHER_CONTENT_TYPE, contentType);
        title = bundle.getString(WeatherListActivity.WEATHER_CONTENT_TITLE, title);
        index = bundle.getInt(WeatherListActivity.WEATHER_CONTENT_INDEX, index);

        switch (contentType) {
            case WeatherListActivity.CONTENT_TYPE_DOPPLER:
                if (dopplerList == null) {
                    // WEATHER_CONTENT_LIST fills the list for the current type only when none is
                    // held, so fetched data is not overwritten by older extras.
                    dopplerList = bundle.getParcelableArrayList(WeatherListActivity.WEATHER_CONTENT_LIST);
                }
                break;
            case WeatherListActivity.CONTENT_TYPE_WEBCAMS:
                if (webcamList == null) {
                    webcamList = bundle.getParcelableArrayList(WeatherListActivity.WEATHER_CONTENT_LIST);
                }
                break;
        }

        if (recyclerView != null) {
            // The scroll applies only while the list view exists; during view creation the
            // recycler is not yet set, so no scroll happens.
            recyclerView.scrollToPosition(index);
        }
    }

    @Override
    public void startInFocusTracking() {
        if (analyticsHelper != null && layoutManager != null) {
            // Tracks the first fully visible row, or row 0 when none is fully visible, such as
            // before layout; a position past the end of the list tracks nothing.
            int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (pos == RecyclerView.NO_POSITION) {
                pos = 0;
            }
            // DOPPLER reads the doppler list; every other case, including DOPPLER with no doppler
            // list, falls through to the webcam list.
            if ("DOPPLER".equals(contentType) && dopplerList != null) {
                if (dopplerList.size() > pos) {
                    analyticsHelper.trackInFocusTimedActionStart(
                            dopplerList.get(pos));
                }
            } else if (webcamList != null && webcamList.size() > pos) {
                analyticsHelper.trackInFocusTimedActionStart(webcamList.get(pos));
            }
        }
    }

    /**
     * Ends the timed in-focus tracking of the current item.
     */
    @Override
    public void endInFocusTracking() {
        if (analyticsHelper != null) {
            analyticsHelper.trackInFocusTimedActionEnd();
        }
    }

    @Override
    public void onAuthChange(Context context, Intent intent) {
        // do nothing
    }
}
