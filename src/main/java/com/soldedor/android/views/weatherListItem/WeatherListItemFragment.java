/*
 * Shows a swipeable pager of either doppler items or webcam posts, with a toolbar title such as "3
 * of 10", a share action and analytics for the current card. Type, title, index and list come from
 * arguments or saved state under fixed keys. onCreate also reads the favorite for the type from
 * preferences, before onCreateView builds the pager. Page changes update the shared index, which
 * the title, sharing and the result intent all read. Sharing goes to the presenter, which calls
 * prepareShareImage and finishPrepareShareImage to swap the share item's action view.
 */
package com.soldedor.android.views.weatherListItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AbcAnalytics;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A fragment representing a single Item detail screen.
 */
public class WeatherListItemFragment extends AbstractAbcFragment
        implements WeatherListItemContract.View {

    /**
     * Position of the current card. It starts at 0 and is overwritten by ITEM_INDEX when a bundle
     * has that key, and by each page selection.
     */
    private int index = 0;
    private String title;
    private String contentType;
    private ArrayList<WeatherPost> webcamList;
    private ArrayList<DopplerItem> dopplerList;
    private ViewPager viewPager;
    private WeatherListPagerAdapter viewPagerAdapter;
    private OnFragmentActivityInteractionListener listener;
    private WeatherListItemContract.Presenter presenter;

    private AppPreferences prefs;
    /**
     * Favorite stored for the current type, read from preferences in onCreate and passed to the
     * pager adapter; it stays null for a type without a branch.
     */
    private String favorite = null;

    /**
     * Kept from onCreateOptionsMenu so the share item's action view can be swapped later; it is
     * cleared in onDestroyView.
     */
    private Menu menu;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public WeatherListItemFragment() {
    }

    public static WeatherListItemFragment newInstance (Bundle args) {
        WeatherListItemFragment fragment = new WeatherListItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Arguments take priority; the saved bundle is read only when no arguments were set.
        if (getArguments() != null) {
            setDataFromBundle(getArguments());
        }
        else {
            setDataFromBundle(savedInstanceState);
        }

        // Every type switch needs a type to choose a list, so creation stops here without one.
        if (contentType == null) {
            throw new RuntimeException("Must have zipcode and type");
        }
        prefs = AppPreferences.getInstance(getContext());

        // Only "DOPPLER" and "WEBCAMS" read a favorite; any other type leaves it null.
        switch (contentType) {
            case "DOPPLER":
                favorite = prefs.getFavoriteDoppler(null).get();
                break;
            case "WEBCAMS":
                favorite = prefs.getFavoriteWebcam(null).get();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weather_list_item, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.weather_list_pager);

        // Type, title and index are taken from this bundle again. Lists already loaded from the
        // arguments are kept, because setDataFromBundle only fills a list that is still null.
        if (savedInstanceState != null) {
            setDataFromBundle(savedInstanceState);
        }
        // The toolbar is set before the pager, and its title uses the index and list length
        // already read.
        initToolbar();
        initViewPager();


        // The first card shown is tracked at the current index. Any type other than "DOPPLER" is
        // tracked as a webcam.
        if ("DOPPLER".equals(contentType)) {
            AbcAnalytics.trackPageState(authenticator.getUserId(), "weather", "weather", "card",
                    String.format("Weather/Doppler/%s", dopplerList.get(index).getTitle()));
            AbcAnalytics.trackDopplerCard(authenticator.getUserId(), dopplerList.get(index));

        } else {

            AbcAnalytics.trackPageState(authenticator.getUserId(), "weather", "weather", "card",
                    String.format("Weather/Webcam/%s", webcamList.get(index).getTitle()));
            AbcAnalytics.trackWebCamCard(authenticator.getUserId(), webcamList.get(index));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // View references are dropped here, so the destroyed view hierarchy is not held while the
        // fragment instance lives on.
        rootView = null;

        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        viewPager = null;
        viewPagerAdapter = null;
        menu = null;

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        prefs = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, because all toolbar setup goes through it.
        if (context instanceof OnFragmentActivityInteractionListener) {
            listener = (OnFragmentActivityInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentActivityInteractionListener");
        }
    }

    @Override
    public void onPause() {
        // The timed analytics action "event_card_view" ends on every pause.
        AbcAnalytics.trackTimedActionEnd("event_card_view");
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared before inflating, so repeated calls do not stack duplicate items.
        menu.clear();
        inflater.inflate(R.menu.menu_weather_list_item, menu);
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_share:
                share();
                return true;
            // Home returns the current type, title, index and list as the activity result, set on
            // the parent activity when there is one, and then finishes.
            case android.R.id.home:
                Intent intent = getData();
                Activity act = getActivity();
                if (act != null) {
                    Activity parent = act.getParent();
                    if (parent == null) {
                        act.setResult(Activity.RESULT_OK, intent);
                    }
                    else {
                        parent.setResult(Activity.RESULT_OK, intent);
                    }
                    act.finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setPresenter(WeatherListItemContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void prepareShareImage() {
        // The share item shows a spinner while the image loads. This needs menu to have been set
        // by onCreateOptionsMenu first.
        menu.findItem(R.id.action_share)
                .setActionView(LayoutInflater.from(getContext()).inflate(R.layout.progress_spinner, null));
    }

    @Override
    public void finishPrepareShareImage() {
        menu.findItem(R.id.action_share).setActionView(null);
    }

    @Override
    public void onAuthChange(Context context, Intent intent) {
    }

    private void share () {
        // A presenter is created when none is attached; its constructor stores itself here through
        // setPresenter.
        if (presenter == null) {
            presenter = new WeatherListItemPresenter(this);
        }

        switch (contentType) {
            case "DOPPLER":
                // The size check keeps index inside the list: with 3 items and index 3, nothing is
                // shared.
                if (dopplerList != null && dopplerList.size() > index) {
                    presenter.shareDopplerImage(getContext(), dopplerList.get(index));
                }
                break;
            case "WEBCAMS":
                if (webcamList != null && webcamList.size() > index) {
                    presenter.shareWebcamImage(getContext(), webcamList.get(index));
                }
                break;
        }
    }

    private void initToolbar () {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        if (listener != null) {
            listener.setFragmentActionBar(toolbar);
            listener.setHomeAsUpEnabled(true);
            listener.setHomeIcon(R.drawable.ic_close_white_24dp);
            listener.setToolbarElevation(0);
            setToolbarTitle(index);

        }
    }

    private void setToolbarTitle (int index) {
        Log.d("WEATHERLISTITEM", "setToolbar " + index);
        int length = getListLength();
        // The title is set only when the list has items, and it counts from one: index 0 of 5
        // shows "1 of 5".
        if (length > 0) {
            String title = String.format(Locale.getDefault(), "%d of %d",
                    index+1, length);
            listener.setToolbarTitle(title);
        }
    }

    /**
     * Returns 0 when the type is null or unknown, or when the matching list is null.
     */
    private int getListLength () {
        int length = 0;
        if (contentType != null) {
            switch (contentType) {
                case "DOPPLER":
                    if (dopplerList != null) {
                        length = dopplerList.size();
                    }
                    break;
                case "WEBCAMS":
                    if (webcamList != null) {
                        length = webcamList.size();
                    }
                    break;
            }
        }
        return length;
    }

    private void initViewPager () {
        // The favorite is passed to the constructor and again through setFavorite.
        viewPagerAdapter = new WeatherListPagerAdapter(getContext(), contentType, dopplerList, webcamList, favorite);
        viewPagerAdapter.setFavorite(favorite);
        viewPager.setAdapter(viewPagerAdapter);
        // Each selected page updates index and the title, then sends swipe analytics for that
        // item.
        viewPager.addOnPageChangeListener(new WeatherListPagerAdapter.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                setToolbarTitle(index);

                if ("DOPPLER".equals(contentType)) {
                    AbcAnalytics.trackDopplerCardSwipe(authenticator.getUserId(), dopplerList.get(index));
                } else {
                    AbcAnalytics.trackWebCamCardSwipe(authenticator.getUserId(), webcamList.get(index));
                }
            }
        });
        // Passing false jumps straight to the starting index without a scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    private void setDataFromBundle (Bundle data) {
        contentType = data.getString("WEATHER_CONTENT_TYPE");
        title = data.getString("WEATHER_CONTENT_TITLE");
        // The current index is the fallback, so a bundle without ITEM_INDEX keeps the position
        // already held.
        index = data.getInt("ITEM_INDEX", index);

        if (contentType == null) return;

        switch (contentType) {
            case "DOPPLER":
                // Only a null list is filled, so a list already loaded is not replaced by a later
                // bundle.
                if (dopplerList == null) {
                    dopplerList = data.getParcelableArrayList("WEATHER_CONTENT_LIST");
                }
                break;
            case "WEBCAMS":
                if (webcamList == null) {
                    webcamList = data.getParcelableArrayList("WEATHER_CONTENT_LIST");
                }
                break;
        }

        Log.d("WEATHERLISTITEM", "setData:" +
                "\ncontentType: " + contentType +
                "\nindex: " + index +
                "\ntitle: " + title +
                "\nlistSize: " + getListLength());
    }

    /**
     * Uses the same keys that setDataFromBundle reads, so the receiver can rebuild this screen's
     * type, title, position and list.
     */
    private Intent getData () {
        Intent intent = new Intent();
        intent.putExtra("WEATHER_CONTENT_TYPE", contentType);
        intent.putExtra("WEATHER_CONTENT_TITLE", title);
        intent.putExtra("ITEM_INDEX", index);
        switch (contentType) {
            case "DOPPLER":
                intent.putExtra("WEATHER_CONTENT_LIST", dopplerList);
                break;
            case "WEBCAMS":
                intent.putExtra("WEATHER_CONTENT_LIST", webcamList);
                break;
        }
        return intent;
    }
}
