/*
 * A pager tab shows the weather page as one RecyclerView of forecasts, page content and stories,
 * with banner ads and an end card, backed by a WeatherPresenter. The presenter is created in
 * onResume and returns results through the View setters. Each setter stores the data and forwards
 * it to the adapter if one exists. Video autoplay is rebuilt whenever stories arrive and torn down
 * on pause, on stop or when the tab loses visibility. checkScroll runs autoplay only while the
 * fragment is added, resumed and visible and no live video plays. Local broadcasts about locations
 * and live video refetch forecasts or pause autoplay.
 */
package com.soldedor.android.views.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.espresso.IdlingResource;

import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.common.AbstractViewPagerFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.EndCardLink;
import com.soldedor.android.customViews.AbcListLayoutManager;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.databinding.FragmentWeatherBinding;
import com.soldedor.android.media.VideoManagerLifecycle;
import com.soldedor.android.media.VideoPlayerEnabler;
import com.soldedor.android.media.VideoPlayerManager;
import com.soldedor.android.media.VisibilityListener;
import com.soldedor.android.media.autoplay.ItemPositionGetter;
import com.soldedor.android.media.autoplay.SingleItemScrollListener;
import com.soldedor.android.media.autoplay.SingleItemVisibilityCallback;
import com.soldedor.android.media.autoplay.VisibilityCalculator;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.WeatherContent;
import com.soldedor.android.services.LiveVideoIntentService;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.home.OnHomeInteractionListener;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.soldedor.android.views.weatherCards.WeatherAdapter;
import com.soldedor.android.views.weatherCards.WeatherForecastViewHolder;

import java.util.ArrayList;

/**
 * cacheKey, dataCache, appKeys, localBroadcastManager, analyticsHelper, listener,
 * liveVideoListener, authenticator, recyclerIndex and rootView are inherited, not declared here.
 */
public class WeatherFragment extends AbstractViewPagerFragment
    implements WeatherContract.View, SingleItemScrollListener.Callback,
        VideoPlayerEnabler, VideoManagerLifecycle,
        WeatherForecastViewHolder.WeatherForcastCallback,
        VisibilityListener {

  public static final String PATH_WEATHER = "weather";
  public static final String TAG = "WEATHER_FRAGMENT";

  private WeatherContract.Presenter presenter;
  private AbcListLayoutManager layoutManager;
  private AbcAdManager adManager;
  private AbcListRecyclerView postsRecyclerView;
  private FragmentWeatherBinding binding;
  private ArrayList<Post> stories;
  private WeatherContent weatherContent = null;
  private ArrayList<ForecastFull> forecasts;
  private VideoPlayerManager videoManager = null;
  private WeatherAdapter adapter;
  /**
   * Set only by setMenuVisibility; gates autoplay, in-focus analytics and the error toast.
   */
  private boolean isVisibleToUser = false;
  private ItemPositionGetter itemPositionGetter;
  private VisibilityCalculator visibilityCalculator;
  private SingleItemScrollListener scrollListener;
  private AppPreferences appPreferences;
  /**
   * Zip code last reported by a forecast card; it is passed to analytics on each in-focus start.
   */
  private String selectedZipcode;

  /**
   * Registered in onResume and removed in onPause, so location-list changes refetch forecasts only
   * while resumed.
   */
  private BroadcastReceiver locationsReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      presenter.fetchCurrentWeather(); // weather forecast locations were changed
    }
  };

  private BroadcastReceiver currentLocationReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Ignores broadcasts that arrive while the fragment is detached.
      if (!(isAdded() && getContext() != null)) return;
      if (presenter != null) {
        presenter.fetchCurrentWeather(); // current location was changed
      }
      Log.d("ENABLELOC", "notified "+appPreferences.getUseCurrentLocation());
      // Redraws at once only when current-location use is off; otherwise the refetched forecasts
      // reach the adapter through setCurrentWeather.
      if (adapter != null && !appPreferences.getUseCurrentLocation()) {
        adapter.notifyDataSetChanged(); //locations updated
      }
    }
  };

  /**
   * Registered by initVideoManager and removed by clearVideoManager, so it listens only while an
   * autoplay manager exists.
   */
  private BroadcastReceiver liveVideoReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (!(isAdded() && getContext() != null)) return;
      boolean livePlaying = intent.getBooleanExtra("IS_PLAYING",false);
      if(videoManager!=null){
        // A live stream stops every list video; when it ends, checkScroll lets autoplay pick a
        // visible item again.
        if (livePlaying) {
          videoManager.stopAll();
        } else {
          checkScroll();
        }
      }

    }
  };

  /**
   * Attaches the home and live-video listeners used by the end card and the visibility calculator.
   */
  public static WeatherFragment newInstance(OnHomeInteractionListener listener, LiveVideoInteractionListener liveListener) {
    WeatherFragment fragment = new WeatherFragment();

    fragment.setListener(listener);
    fragment.setLiveVideoListener(liveListener);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    stories = new ArrayList<>();

    // Clears cached stories under WEATHER, so each new fragment starts empty; setWeatherStories
    // refills the cache.
    cacheKey = "WEATHER";
    dataCache.clearCacheData(cacheKey);

    // Ads must be ready before onCreateView, because initRecyclerView hands adManager to the
    // adapter.
    initAds();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather, container, false);
    rootView = binding.getRoot();
    // Set before onResume registers the location receivers that read it.
    appPreferences = AppPreferences.getInstance(getContext());
      initRecyclerView();
      initSwipeToRefresh();
      // On first creation the presenter is still null; setPresenter binds it once onResume builds
      // it.
      if (presenter != null) {
          binding.setPresenter(presenter);
      }

      setLoadingIndicator(false);

    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

      appKeys = null;
      stories = null;
      adManager = null;
  }

  @Override
  public void onDestroyView() {
      // View-bound references are dropped before super; initVideoManager, checkScroll and the
      // setters null-check them afterwards.
      postsRecyclerView.removeAllViews();
      postsRecyclerView = null;
      rootView = null;
      binding = null;
      forecasts = null;
      weatherContent = null;
      layoutManager = null;
      adapter = null;
      videoManager = null;
      itemPositionGetter = null;
      visibilityCalculator = null;
      appPreferences = null;
      selectedZipcode = null;
      super.onDestroyView();
  }

  @Override
  public void onResume() {
      super.onResume();

      // Built lazily, so fetching starts on the first resume and the same presenter is reused
      // after that.
      if (presenter == null) {
          presenter = new WeatherPresenter(this);
      }
      presenter.start();

      if (weatherContent != null) { // show data immediately if it exists
          setLoadingIndicator(false);
      }

      startListeners();
      checkScroll();
      // Restore the saved scroll position
      if (postsRecyclerView != null) {
          // Posting waits for layout; a recyclerIndex of 0 or less means there is no position to
          // restore.
          postsRecyclerView.post(() -> {
              if (recyclerIndex > 0) {
                  postsRecyclerView.scrollToPosition(recyclerIndex);
              }
          });
      }
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);

    // menuVisible is the visibility signal; losing it ends analytics and releases every video
    // player.
    isVisibleToUser = menuVisible;

    if (isVisibleToUser) {
      startInFocusTracking();
      if (weatherContent != null) { // show data immediately if it exists
        setLoadingIndicator(false);
      }
    } else {
      endInFocusTracking();
      clearVideoManager();
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Mirrors onResume; the in-focus timer is closed only if the tab was visible and so could have
    // opened it.
    stopListeners();
    if (isVisibleToUser) {
      endInFocusTracking();
    }

    clearVideoManager();
  }

  /** VisibilityListener **/
  @Override
  public boolean isVisibleToUser() {
    return isVisibleToUser;
  }

  /** VisibilityListener **/
  @Override
  public boolean isViewResumed() {
    return isResumed();
  }

  public interface WeatherSettingsCallback {
    void onWeatherSettignsClick();
  }

  /** Weather Forecast CallBack Logic start **/
  @Override
  public void onWeatherForcastDataChange(String selectedZipcode) {
    // Restarts in-focus tracking so analytics carries the newly chosen zip code.
    this.selectedZipcode = selectedZipcode;
    startInFocusTracking();
  }
  /** Weather Forecast CallBack Logic end **/

  @Override
  public void onStop() {
    super.onStop();

    // Releases the players again at stop; clearVideoManager accepts a manager that is already
    // null.
    clearVideoManager();
  }

  /** BaseView **/
  @Override
  public void setPresenter(WeatherContract.Presenter presenter) {
    this.presenter = presenter;
    // binding is null before onCreateView and after onDestroyView; in that case onCreateView binds
    // the presenter later.
    if (binding != null) {
      binding.setPresenter(presenter);
    }
  }

  /** WeatherContract.View Logic start **/
  @Override
  public void setWeatherContent(WeatherContent weatherContent) {
      if (weatherContent != null) {
          weatherContent.shouldCacheShortcodeImages(false);
      }

    // Stored even without an adapter, so initRecyclerView can pass it in and onResume can hide the
    // spinner.
    this.weatherContent = weatherContent;
    if (adapter != null) {
      adapter.addWeatherContent(weatherContent);
    }
  }

  @Override
  public void setCurrentWeather(ArrayList<ForecastFull> forecasts) {
    this.forecasts = forecasts;
    if (adapter != null) {
      adapter.updateForcasts(forecasts);
    }
    // Restarts in-focus tracking so it reflects the loaded forecasts.
    startInFocusTracking();
  }

  @Override
  public void setWeatherStories(ArrayList<Post> stories) {
    this.stories = stories;
    if(adapter != null){
      adapter.updateStories(stories);
      // Banner ads are placed only after the adapter holds the new stories.
      addWeatherBannerAds(stories, adapter, PATH_WEATHER);
    }

    if (dataCache != null) {
      dataCache.setCacheData(cacheKey, stories);
    }

    // Each story load replaces the video manager and scroll listener, then checkScroll picks the
    // visible item to autoplay.
    initVideoManager();
    checkScroll();
  }

  @Override
  public void showError() {
    if (isResumed() && isVisibleToUser) {
      Toast.makeText(getContext(), R.string.error_weather, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void setLoadingIndicator(boolean active) {
    // Finds the SwipeRefreshLayout by id each time; skipped when there is no view or when
    // Utils.isTest() is true.
    if (getView() != null && !Utils.isTest()) {
      SwipeRefreshLayout srl = (SwipeRefreshLayout) getView().findViewById(R.id.weather_content_root);
      // Make sure setRefreshing() is called after the layout is done with everything else.
      srl.post(() -> srl.setRefreshing(active));
    }
  }
  /** WeatherContract.View Logic end **/

  @Override
  public void setVideoManagerEnabled(boolean enabled) {
    // Re-enabling calls checkScroll, so a visible video can start without waiting for a scroll.
    if (videoManager != null) {
      videoManager.setEnabled(enabled);
      if (enabled) {
        checkScroll();
      }
    }
  }

  @Override
  public void onTabReselect() {
    // Scrolling to the top changes which item is visible, so autoplay is checked again.
    if (!isAdded()) return;

    if (postsRecyclerView != null) {
      postsRecyclerView.scrollToPosition(0);
      checkScroll();
    }
  }

  /**
   * Returns null when there is no ad manager, as after onDestroy.
   */
  public IdlingResource getAdIdlingResource() {
    if (adManager != null) {
      return adManager.getIdlingResource();
    }

    return null;
  }

  /** Private methods **/

  private void initAds() {

    // appKeys is configured for WEATHER before its Google flag is read; with no keys or Google
    // off, the no-argument AbcAdManager is used.
    if (appKeys != null) {
      appKeys.configure("WEATHER");
    }

    if (appKeys != null && appKeys.isGoogleEnabled()) {
      adManager = new AbcAdManager(appKeys.isGoogleEnabled(), PATH_WEATHER);
    } else {
      adManager = new AbcAdManager();
    }
  }

  private void initRecyclerView() {
    // The adapter gets the data held now; forecasts and content may be null and stories empty
    // until the presenter delivers them.
    adapter = new WeatherAdapter(getActivity(), forecasts, weatherContent, stories, adManager, authenticator, this);
    EndCardLink endCard = new EndCardLink(
            getString(R.string.label_endcard_explore_link_label),
            getString(R.string.label_endcard_explore_link_text),
            view -> {
              if (listener != null) {
                // The end card link switches the home host to tab index 2.
                listener.setTab(2);
              }

            }
    );
    adapter.setShowEndCard(endCard);
    layoutManager = new AbcListLayoutManager(getContext());
    postsRecyclerView = binding.weatherPostList;
    postsRecyclerView.setAdapter(adapter);
    postsRecyclerView.setLayoutManager(layoutManager);

    itemPositionGetter = new ItemPositionGetter(postsRecyclerView, layoutManager);
    }

  private void initSwipeToRefresh() {
    ScrollChildSwipeRefreshLayout swipeRefreshLayout = binding.weatherContentRoot;
    swipeRefreshLayout.setOnRefreshListener(() -> {
      // Pull-to-refresh forces a full refetch and asks LiveVideoIntentService to refresh live
      // video.
      presenter.fetch(true);
      Context context = getContext();
      if (context != null) {
        // refresh live video
        context.startService(new Intent(context, LiveVideoIntentService.class));
      }
    });
    swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent),
      ContextCompat.getColor(getActivity(), R.color.colorAccentMed),
      ContextCompat.getColor(getActivity(), R.color.colorAccentDark));
    swipeRefreshLayout.setScrollUpChild(binding.weatherPostList);
  }

  private void startListeners() {
    startLocationsChangeListener();
    startCurrentLocationChangeListener();
  }

  private void stopListeners() {
    stopLocationsChangeListener();
    stopCurrentLocationChangeListener();
  }

  private void startLocationsChangeListener() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.soldedor.android.ACTION_LOCATIONS_CHANGED");
    localBroadcastManager.registerReceiver(locationsReceiver, filter);
  }

  private void stopLocationsChangeListener() {
    localBroadcastManager.unregisterReceiver(locationsReceiver);
  }

  private void startCurrentLocationChangeListener() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.soldedor.android.ACTION_LOCATION_CHANGE");
    localBroadcastManager.registerReceiver(currentLocationReceiver, filter);
  }

  private void stopCurrentLocationChangeListener() {
    localBroadcastManager.unregisterReceiver(currentLocationReceiver);
  }

  private void startLiveVideoListener() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.soldedor.android.ACTION_LIVE_VIDEO_STATE_CHANGE");
    localBroadcastManager.registerReceiver(liveVideoReceiver, filter);
  }

  private void stopLiveVideoListener() {
    if (localBroadcastManager != null) {  // weatherpage might be freed up when video is tried to be stopped
      localBroadcastManager.unregisterReceiver(liveVideoReceiver);
    }
  }

  @Override
  public void startInFocusTracking() {
    Log.d(TAG, "[:AbcAnalytics:] startInFocusTracking: weather: isVisibleToUSer: "
            + isVisibleToUser + ", isResumed: " + isResumed());
    // Tracking starts only with an analytics helper while the tab is both visible and resumed.
    if (analyticsHelper != null && isVisibleToUser && isResumed()) {
      if (layoutManager != null && adapter != null) {
        int firstVisibleIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Positions of 0 or below become 1: -1 (no fully visible item) or 0 gives 1, while 4 stays
        // 4.
        analyticsHelper.trackInFocusTimedActionStart(adapter, firstVisibleIndex <= 0 ? 1 : firstVisibleIndex, selectedZipcode);
      }
    }
  }

  @Override
  public void endInFocusTracking() {
    Log.d(TAG, "[:AbcAnalytics:] endInFocusTracking: weather: isVisibleToUser: " + isVisibleToUser
        + ", isResumed: " + isResumed() + ", analyticsHelper: " + analyticsHelper);
    if (analyticsHelper != null) {
      analyticsHelper.trackInFocusTimedActionEnd();
    }
  }

  @Override
  public void initVideoManager() {
    // Needs an attached fragment with a view because the scroll listener is added to
    // postsRecyclerView.
    if (isAdded() && getView() != null) {
      // The old manager is stopped and released first, so two managers never drive players at
      // once.
      if (videoManager != null) {
        videoManager.stopAll();
        videoManager.release();
      }

      videoManager = new VideoPlayerManager(getActivity(), this);
      itemPositionGetter = new ItemPositionGetter(postsRecyclerView, layoutManager);
      visibilityCalculator = new VisibilityCalculator(adapter, itemPositionGetter,
              liveVideoListener, new SingleItemVisibilityCallback(videoManager));
      // Removing the previous scroll listener keeps repeated story loads from stacking listeners
      // on the list.
      if (scrollListener != null) postsRecyclerView.removeOnScrollListener(scrollListener);
      scrollListener = new SingleItemScrollListener(visibilityCalculator, this);
      postsRecyclerView.addOnScrollListener(scrollListener);

      startLiveVideoListener();
    }
  }

  @Override
  public void clearVideoManager() {
    if (videoManager != null) {
      videoManager.stopAll();
      videoManager.release();
      videoManager = null;
    }

    // With visibilityCalculator null, shouldCheckScroll stays false until initVideoManager runs
    // again.
    itemPositionGetter = null;
    visibilityCalculator = null;

    stopLiveVideoListener();
  }

  private boolean shouldCheckScroll() {
    // All must hold: added, resumed and visible, with a manager, list and calculator, and no live
    // video playing.
    return isAdded() && isResumed() && isVisibleToUser &&
            videoManager != null && postsRecyclerView != null && !isLiveVideoPlaying() && visibilityCalculator != null;
  }

  private void checkScroll() {
    if (shouldCheckScroll()) {
      // make sure this is running after any calculations have finished
      postsRecyclerView.post(() -> {
        // Checked again inside the runnable because clearVideoManager may null the calculator
        // before the post runs.
        if(visibilityCalculator !=  null) {
          visibilityCalculator.onScrollStateIdle();
        }
      });
    }
  }
}
