/*
 * Fragment that shows a tappable list of titles for picking a favorite doppler or webcam. The page
 * id in its arguments picks the toolbar title, and the hosting activity must implement
 * OnFragmentActivityInteractionListener, which sets up the toolbar. A presenter has to be set
 * through setPresenter before the view is created, because initUI builds the adapter with it and
 * loads presenter.getData(). Row taps go from the adapter to the presenter, and finish() closes
 * the hosting activity.
 */
package com.soldedor.android.views.weatherSettings.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;

/**
 * <p>
 * It represents favorite webcams or doppler list.
 * </p>
 */
public class FavoriteFragment extends AbstractAbcFragment implements FavoriteContract.View {

  private FavoriteContract.Presenter presenter;

  private FavoriteListAdapter adapter;

  private Toolbar toolbar;
  private RecyclerView recyclerView;

  private OnFragmentActivityInteractionListener listener;

  /**
   * Stores the page id under FavoriteActivity.KEY_PAGE so onCreateView can read it back, including
   * after recreation.
   */
  public static FavoriteFragment newInstance(String pageId) {
    FavoriteFragment fragment = new FavoriteFragment();
    Bundle args = new Bundle();
    args.putString(FavoriteActivity.KEY_PAGE, pageId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Fails at attach time instead of later when the toolbar is set up.
    if (!(context instanceof OnFragmentActivityInteractionListener)) {
      throw new RuntimeException(context.toString() + " must implement OnFragmentActivityInteractionListener");
    }

    listener = (OnFragmentActivityInteractionListener) context;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
    // Missing arguments give an empty page id, which falls to the webcam title below.
    String pageId = getArguments() != null ? getArguments().getString(FavoriteActivity.KEY_PAGE) : "";

    toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

    // The listener is null only after onDetach, so toolbar setup is skipped for a detached
    // fragment.
    if (listener != null) {

      listener.setFragmentActionBar(toolbar);
      listener.setHomeAsUpEnabled(true);
      String titleText = "";

      // Any id other than PAGE_DOPPLER, including an empty one, gets the webcam title.
      if (FavoriteActivity.PAGE_DOPPLER.equals(pageId)) {
        titleText = getString(R.string.weather_settings_favorite_doppler);
      } else {
        titleText = getString(R.string.title_activity_favorite_webcam);
      }

      listener.setToolbarTitle(titleText);
      listener.setHomeIcon(R.drawable.ic_close_blue);
      listener.setToolbarElevation(0);
    }

    recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

    initUI();

    return rootView;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so the fragment keeps no reference to the activity after detaching.
    listener = null;
  }

  @Override public void onResume() {
    super.onResume();

    // start() is skipped when no presenter has been set.
    if (presenter != null) {
      presenter.start();
    }
  }

  @Override public void setPresenter(FavoriteContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onAuthChange(Context context, Intent intent) {

  }

  private void initUI() {
    // Runs on every view creation, so each new view gets a fresh adapter filled from getData().
    adapter = new FavoriteListAdapter(presenter);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter.setData(presenter.getData());
  }

  @Override
  public void finish() {
    // getActivity() is null once the fragment is detached; finish() then does nothing.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }
}
