/*
 * Hosts the personalization settings list. It builds the adapter in onCreateView, starts the
 * presenter and a local broadcast receiver in onResume, and releases both in onPause. Profiles
 * arrive through setProfile, from the presenter or from a broadcast, and are split by status into
 * followed and unfollowed lists that replace the adapter's data. Pull-to-refresh asks the
 * presenter to fetch again. The change listener and the heading type are read when the adapter is
 * built, so setting them before the view is created carries them into the list.
 */
package com.soldedor.android.views.settings.personalization;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldedor.android.R;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.customViews.VerticalSpaceItemDecoration;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Preferences;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.settings.subpages.AbstractSettingsFragment;

import java.util.ArrayList;

public class SettingsPersonalizationFragment extends AbstractSettingsFragment implements SettingsPersonalizationContract.View {

    public static final String PATH_MANAGE_MY_NEWS = "manage my news";

    private SettingsPersonalizationContract.Presenter presenter;
    private onSettingChangeListener onChangeListener = null;
    private boolean isVisibleToUser = false;
    /**
     * Heading mode kept until the adapter exists; before that, setHeadingType stores the value
     * here, and afterwards it goes straight to the adapter.
     */
    private int headingType = PersonalizationAdapter.TYPE_HEADLINE;
    private Profile profile;
    private ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    private PersonalizationAdapter adapter;
    private ArrayList<Category> subscribed, unsubscribed;
    private RecyclerView recyclerView;

    public static SettingsPersonalizationFragment newInstance(OnFragmentActivityInteractionListener listener) {
        SettingsPersonalizationFragment fragment = new SettingsPersonalizationFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings_personalization, container, false);
        // The presenter lasts until onDestroyView or onDestroy clears it, so a new one is made
        // only when it is missing.
        if (presenter == null) {
            presenter = new SettingsPersonalizationPresenter(this);
        }

        // Lists start empty; sortData replaces them only if a profile with news preferences is
        // already held.
        subscribed = new ArrayList<>();
        unsubscribed = new ArrayList<>();
        sortData();

        // Order matters: initRecyclerView and initSwipeToRefresh use the views found by
        // initUIElements, and the adapter takes the lists and presenter set above.
        initUIElements();
        initRecyclerView();
        initSwipeToRefresh();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onChangeListener = null;
        presenter = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            setLoadingIndicator(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new SettingsPersonalizationPresenter(this);
        }
        // The receiver is registered here and unregistered in onPause, so profile broadcasts are
        // handled only while resumed.
        presenter.start();
        startRegistrationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        setLoadingIndicator(false);

        stopRegistrationListener();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops view references and data, so a later onCreateView starts from empty lists and a
        // fresh presenter.
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }

        profile = null;
        rootView = null;
        presenter = null;

        subscribed = null;
        unsubscribed = null;
        adapter = null;
        swipeRefreshLayout = null;
        recyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void setPresenter(SettingsPersonalizationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setProfile(Profile profile) {
        this.profile = profile;
        // The profile is split again before the spinner stops; the adapter, if built, then takes
        // filtered copies of each list.
        sortData();
        setLoadingIndicator(false);
        if (adapter != null) {
            adapter.addSubscribedList(subscribed);
            adapter.addUnsubscribedList(unsubscribed);
        }
    }

    @Override
    public void onProfileError() {
    }

    @Override
    public void setLoadingIndicator(final boolean active) {
        // Normally the refresh state is posted to the refresh layout's queue. Under tests or
        // without a view, it only tries to clear the spinner at once, and any exception, such as
        // one from a missing view, is ignored.
        if (getView() != null && !Utils.isTest()) {
            final SwipeRefreshLayout srl = getView().findViewById(R.id.personalization_refresh);

            srl.post(() -> srl.setRefreshing(active));
        } else {
            try {
                SwipeRefreshLayout srl = getView().findViewById(R.id.personalization_refresh);
                srl.setRefreshing(false);
            } catch (Exception ignored) {
            }
        }
    }

    public void setOnChangeListener(onSettingChangeListener listener) {
        onChangeListener = listener;
    }

    public void setHeadingType(int type) {
        if (adapter != null) {
            adapter.setHeadingType(type);
        } else {
            headingType = type;
        }
    }

    private void initUIElements() {
        // Personalization List
        swipeRefreshLayout = rootView.findViewById(R.id.personalization_refresh);
        recyclerView = rootView.findViewById(R.id.personalization_list);
    }

    private void initRecyclerView() {
        int spacing = Utils.getPixelSize(getContext(), R.dimen.span_2);
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(spacing);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // The adapter keeps the presenter and change listener held at this moment; later
        // setOnChangeListener calls do not reach it.
        adapter = new PersonalizationAdapter(getContext(), subscribed, unsubscribed, presenter, onChangeListener);
        adapter.setHeadingType(headingType);

        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void sortData() {
        if (profile != null) {
            Preferences preferences = profile.getNewsPreferences();
            if (preferences != null) {
                // Topics and locations are merged into one list; sortList then keeps the status
                // true entries for the followed list and the status false entries for the rest.
                ArrayList<Category> all = new ArrayList<>(preferences.getTopics());
                all.addAll(preferences.getLocations());
                subscribed = PersonalizationAdapter.sortList(all, true);
                unsubscribed = PersonalizationAdapter.sortList(all, false);
            }
        }
    }

    private void initSwipeToRefresh() {
        // Pull-to-refresh calls fetch; the spinner stops when setProfile or
        // setLoadingIndicator(false) runs.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.fetch());
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorAccentMed),
                ContextCompat.getColor(getActivity(), R.color.colorAccentDark)
        );
        swipeRefreshLayout.setScrollUpChild(recyclerView);
    }

    private void startRegistrationListener() {
        if (localBroadcastManager != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.soldedor.android.ACTION_OTV_PROFILE");
            localBroadcastManager.registerReceiver(registrationReceiver, filter);
        }
    }

    private void stopRegistrationListener() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(registrationReceiver);
        }
    }


    private BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            // Broadcasts are ignored once the fragment is detached; otherwise the profile extra
            // takes the same path as a presenter result.
            if (getContext() != null && isAdded()) {
                Profile profile = i.getParcelableExtra("OTV_PROFILE");
                setProfile(profile);
            }
        }
    };

    /**
     * Receives the category and its status after each subscribe or unsubscribe request finishes or
     * fails, posted to run after the adapter has updated.
     */
    public interface onSettingChangeListener {
        void onChange(Category category, boolean newStatus);
    }
}
