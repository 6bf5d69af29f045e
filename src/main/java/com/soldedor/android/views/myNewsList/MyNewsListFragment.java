/*
 * Shows the personalized news list in a swipe-to-refresh RecyclerView, with inline video autoplay
 * and in-focus analytics timing. On resume it lazily creates a MyNewsListPresenter and starts it.
 * The presenter's constructor registers itself here through setPresenter. Results come back
 * through showPosts, which replaces the adapter items, adds banner ads, caches the list and
 * rebuilds the video objects, or through appendPosts, which adds a page. initVideoManager wires a
 * VideoPlayerManager, ItemPositionGetter, VisibilityCalculator and scroll listener together and
 * registers the live-video receiver; clearVideoManager tears them down on pause, stop and view
 * destruction. checkScroll re-runs the visibility calculation after layout whenever the page
 * becomes visible, is reselected or gets new content.
 */
package com.soldedor.android.views.myNewsList;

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

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.common.AbstractViewPagerFragment;
import com.soldedor.android.common.EndCardLink;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.customViews.AbcListLayoutManager;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.databinding.FragmentMynewsListBinding;
import com.soldedor.android.media.VideoManagerLifecycle;
import com.soldedor.android.media.VideoPlayerEnabler;
import com.soldedor.android.media.VideoPlayerManager;
import com.soldedor.android.media.VisibilityListener;
import com.soldedor.android.media.autoplay.ItemPositionGetter;
import com.soldedor.android.media.autoplay.SingleItemScrollListener;
import com.soldedor.android.media.autoplay.SingleItemVisibilityCallback;
import com.soldedor.android.media.autoplay.VisibilityCalculator;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.services.LiveVideoIntentService;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.home.OnHomeInteractionListener;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.soldedor.android.views.postsCards.PostsAdapter;

import java.util.ArrayList;

/**
 * Main Fragment for My News Feed
 *
 * Displays list of personalized News posts
 */
public class MyNewsListFragment extends AbstractViewPagerFragment implements MyNewsListContract.View, VideoPlayerEnabler, SingleItemScrollListener.Callback, VideoManagerLifecycle, VisibilityListener {
    private static final String TAG = "MyNewsFragment";
    // Reference to App Keys storage
    private AppKeys appKeys;
    // Reference to the databound fragment view
    private FragmentMynewsListBinding binding;
    private MyNewsListContract.Presenter presenter;
    /**
     * Holds the list last passed to showPosts, which may be null. It stays null until the first
     * load, after a full load that returned nothing, and after the view is destroyed. appendPosts
     * adds new pages to this same list in place.
     */
    private ArrayList<Post> posts = null;
    /**
     * Starts as the default manager; initAds may replace it before it is handed to the adapter.
     */
    private AbcAdManager adManager = new AbcAdManager();
    private PostsAdapter postsAdapter;
    private AbcListLayoutManager layoutManager;
    private AbcListRecyclerView postsRecyclerView;
    private VisibilityCalculator visibilityCalculator;
    private ItemPositionGetter itemPositionGetter;
    /**
     * Null whenever no video objects are set up, which is why every use below checks it first.
     */
    private VideoPlayerManager videoManager = null;
    /**
     * Kept so initVideoManager can remove the previous listener before adding a new one; otherwise
     * every full load would stack another listener on the list.
     */
    private SingleItemScrollListener scrollListener;
    /**
     * Mirrors the last setUserVisibleHint value; note that isVisibleToUser() below reports
     * isVisible() rather than this field.
     */
    private boolean isVisibleToUser = false;

    /**
     * Reacts to live-video state broadcasts. When live video starts, all inline players are
     * stopped. When it stops and the fragment is still attached, the visibility pass is rerun so
     * the visible item can play again. It is registered in initVideoManager and unregistered in
     * clearVideoManager.
     */
    private BroadcastReceiver liveVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra counts as "not playing".
            boolean isPlaying = intent.getBooleanExtra("IS_PLAYING", false);
               if (videoManager != null) {
                   if (isPlaying) {
                       videoManager.stopAll(); // forcibly stop all other video playing
                   } else if (isAdded() && postsRecyclerView != null) {
                       // refresh the video playing
                       if (!isLiveVideoPlaying()) {
                           // Deferred to the next frame. The calculator is checked again inside
                           // because clearVideoManager may have nulled it before the runnable
                           // runs.
                           postsRecyclerView.post(() -> {
                               if (visibilityCalculator != null) visibilityCalculator.onScrollStateIdle();
                           });
                       }
                   }
               }
           }
    };

    /**
     * Returns a new instance of this fragment
     *
     * @param listener Navigation listener
     * @return new instance of this class
     */
    public static MyNewsListFragment newInstance(OnHomeInteractionListener listener, LiveVideoInteractionListener liveListerner) {
        // The listeners are set directly on the new instance rather than through arguments.
        MyNewsListFragment fragment = new MyNewsListFragment();
        fragment.setListener(listener);
        fragment.setLiveVideoListener(liveListerner);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on every creation so a list cached earlier under this key is not reused; the
        // same key is also passed to the adapter.
        cacheKey = "MY_NEWS";
        dataCache.clearCacheData(cacheKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mynews_list, container, false);
        rootView = binding.getRoot();

        // initRecyclerView returns early when the fragment is not added, leaving the adapter and
        // list unset.
        initRecyclerView();
        initSwipeToRefresh();

        // A presenter set before the view existed could not be bound in setPresenter, so it is
        // bound here.
        if (presenter != null) {
            binding.setPresenter(presenter);
        }
        setLoadingIndicator(false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Any exception during teardown is swallowed so super.onDestroyView still runs. For
        // example, postsRecyclerView is null when initRecyclerView returned early.
        try {
            clearVideoManager();
            postsRecyclerView.removeAllViews();
            rootView = null;
            // Dropping the presenter means the next onResume builds a fresh one, which restarts
            // paging at page 1 with firstLoad set.
            presenter = null;
            posts = null;
            videoManager = null;
            visibilityCalculator = null;
            itemPositionGetter = null;
            binding = null;
            postsRecyclerView = null;
            postsAdapter = null;
            layoutManager = null;
        } catch (Exception ignored) {
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The new presenter's constructor calls setPresenter, which stores it and binds it to the
        // layout.
        if (presenter == null) {
            presenter = new MyNewsListPresenter(this);
        }
        // Starting the presenter triggers a forced full load; checkScroll does nothing until posts
        // and a video manager exist.
        initUI();
        checkScroll();
        startInFocusTracking();
        // loadPosts has just posted setRefreshing(true), and this later post cancels it when more
        // than three posts are already held. For example, 4 cached posts hide the spinner, while 3
        // leave it showing until the load completes.
        if (posts != null && posts.size() > 3) {
            setLoadingIndicator(false);
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        Log.d(TAG, "[:AbcAnalytics:] setMenuVisibility: visible: " + visible + ", isResuemd(): " + isResumed());
        // Only acts on a resumed fragment. Becoming visible rechecks autoplay and restarts focus
        // timing; being hidden ends the timing and stops all videos.
        if (isResumed()) {
            if (visible) {
                checkScroll();
                startInFocusTracking();
                if (posts != null && posts.size() > 3) {
                    setLoadingIndicator(false);
                }
            } else {
                endInFocusTracking();
                if (videoManager != null) {
                    videoManager.stopAll();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only starts or ends focus tracking; both of those return early unless the fragment is
        // resumed.
        this.isVisibleToUser = isVisibleToUser;
        if (this.isVisibleToUser) {
            Log.d(TAG, "[:AbcAnalytics:] this fragment is now visible");
            startInFocusTracking();
        } else {
            Log.d(TAG, "[:AbcAnalytics:] this fragment is now invisible");
            endInFocusTracking();
        }
    }

    @Override
    public boolean isVisibleToUser() {
        return isVisible();
    }

    @Override
    public boolean isViewResumed() {
        return isResumed();
    }

    @Override
    public void onPause() {
        // Ends the timer directly rather than through endInFocusTracking, which only ends it while
        // isResumed() is true.
        if (analyticsHelper != null) {
            analyticsHelper.trackInFocusTimedActionEnd();
        }
        // Releases players and unregisters the live-video receiver before the base pause. onStop
        // repeats this, and the null checks make a second pass cheap.
        clearVideoManager();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        clearVideoManager();
    }

    @Override
    public void setOtvProfile(Profile profile) {
        // A profile change restarts the presenter, which forces a full reload of the personalized
        // list.
        super.setOtvProfile(profile);
        if (presenter != null) {
            presenter.start();
        }
    }

    /**
     * Sets a reference to the current presenter
     *
     * @param presenter current presenter
     */
    @Override
    public void setPresenter(MyNewsListContract.Presenter presenter) {
        this.presenter = presenter;
        if (binding != null) {
            binding.setPresenter(presenter);
        }
    }

    /**
     * Shows or hides the refresh indicator
     *
     * @param active boolean status
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        // getView() is null before the view is created and after it is destroyed, so calls outside
        // that window are ignored.
        if (getView() == null || Utils.isTest()) return; // no indicator in Test
        final SwipeRefreshLayout srl =
                (SwipeRefreshLayout) getView().findViewById(R.id.my_news_content_root);

        // Make sure setRefreshing() is called after the layout is done with everything else.
        srl.post(() -> srl.setRefreshing(active));
    }

    /**
     * Post items received - time to update UI
     *
     * @param posts ArrayList of post items
     */
    @Override
    public void showPosts(ArrayList<Post> posts) {
        // Keeps the reference rather than a copy, so later appends and the cache see the same
        // list. A null value here means the full load returned no posts.
        this.posts = posts;
        if (postsAdapter != null) {
            postsAdapter.replaceItems(posts);
            // Banner ads are inserted only after the items are replaced, so they are laid out
            // against the new list.
            addGooglePostBannerAds(posts, postsAdapter, "myNews");
        }
        if (dataCache != null) {
            dataCache.setCacheData(cacheKey, this.posts);
        }

        // The video objects are rebuilt on every full load because the adapter content changed.
        // checkScroll then picks the visible item to autoplay, and focus timing restarts for the
        // new content.
        initVideoManager();
        checkScroll();
        startInFocusTracking();
    }

    @Override
    public void appendPosts(ArrayList<Post> posts) {
        // Only the new page goes to the adapter. The full list is extended in place and re-cached,
        // and the existing video objects are reused.
        this.posts.addAll(posts);
        if (postsAdapter != null) {
            postsAdapter.addItems(posts);
        }
        if (dataCache != null) {
            dataCache.setCacheData(cacheKey, this.posts);
        }
        checkScroll();
    }

    @Override
    public void showError() {
        // The error toast appears only when the user can actually see this page.
        if (!isResumed() || !isVisible()) return;
        Toast.makeText(getContext(), R.string.error_my_news, Toast.LENGTH_LONG).show();
    }

    @Override
    public void goToPersonalizationPage() {
        Navigator.settingsPage(getActivity(), "com.soldedor.android.PAGE_PERSONALIZATION");
    }

    @Override
    public void setVideoManagerEnabled(boolean enabled) {
        // Does nothing when no manager exists. Re-enabling reruns the visibility pass so the
        // visible item can start.
        if (videoManager != null) {
            videoManager.setEnabled(enabled);
            Log.d("ITEMVISIBILITY", "@@ ## MY NEWS LIST setVideoManagerEnabled " + enabled);
            if (enabled) checkScroll();
        }
    }

    @Override
    public void onTabReselect() {
        // Scrolls to the top and rechecks which video item is visible at the new position.
        if (isAdded()) {
            if (binding.myNewsPostList != null) {
                binding.myNewsPostList.scrollToPosition(0);
            }
            checkScroll();
        }
    }

    @Override
    public void onAuthChange(Context context, Intent intent) {
        super.onAuthChange(context, intent);
        // A sign-in state change forces a full reload.
        presenter.fetch(true);
    }

    //----------------------------------------------------------------------------------------------
    // UTILS
    //----------------------------------------------------------------------------------------------

    /**
     * Start the presenter to load news list
     */
    private void initUI() {
        if (presenter != null) {
            presenter.start();
        }
    }

    private void initAds() {
        // With a config present but Google ads disabled, the current manager is kept. With no
        // config, a default manager is built.
        appKeys = AbcApplication.getAdConfig();
        if (appKeys != null) {
            // Initialize Advertising Manager with a key
            if (appKeys.isGoogleEnabled()) {
                adManager = new AbcAdManager(appKeys.isGoogleEnabled(), "myNews");
            }
        } else {
            // Fall back to the default Ad Manager
            adManager = new AbcAdManager();
        }
    }

    //----------------------------------------------------------------------------------------------
    // PRIVATE
    //----------------------------------------------------------------------------------------------

    /**
     * Set up the posts recycler view
     */
    private void initRecyclerView() {
        // getActivity and getString need an attached fragment; posts may still be null, since the
        // adapter is built before any load.
        if (!isAdded()) return;
        initAds();
        postsAdapter = new PostsAdapter(getActivity(), posts, getString(R.string.label_manage_mynews), view -> {
            Navigator.settingsPage(getActivity(), "com.soldedor.android.PAGE_PERSONALIZATION");
            // The settings tap is tracked after navigating away.
            analyticsHelper.trackPageState("settings", "page");
        }, adManager, cacheKey, authenticator);
        postsAdapter.setNewsType("NEWS_TYPE_PERSONALIZED");
        layoutManager = new AbcListLayoutManager(getContext());
        postsRecyclerView = binding.myNewsPostList;
        postsRecyclerView.setAdapter(postsAdapter);
        postsRecyclerView.setLayoutManager(layoutManager);

        EndCardLink endCardLink = new EndCardLink(getString(R.string.label_endcard_explore_link_label), getString(R.string.label_endcard_explore_link_text),
                view -> {
                    // go to the explore tab
                    if (listener != null) listener.setTab(2);
                });
        postsAdapter.setShowEndCard(endCardLink);
    }

    /**
     * Set up swipe down to refresh
     */
    private void initSwipeToRefresh() {
        final ScrollChildSwipeRefreshLayout srl = binding.myNewsContentRoot;
        // A pull forces a full reload and also starts the live-video service for a single fetch.
        // It uses whatever presenter is current at the time of the pull.
        srl.setOnRefreshListener(() -> {
            presenter.fetch(true);

            // fetch one-shot liveVideoEvent
            Context context = getContext();
            if (context != null) {
                Intent intent = new Intent(context, LiveVideoIntentService.class);
                context.startService(intent);
            }
        });
        srl.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorAccentMed),
                ContextCompat.getColor(getActivity(), R.color.colorAccentDark));
        srl.setScrollUpChild(binding.myNewsPostList);
    }

    private void startLiveVideoListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.soldedor.android.ACTION_LIVE_VIDEO_STATE_CHANGE");
        // Called from initVideoManager on every full load; clearVideoManager is the matching
        // unregister.
        localBroadcastManager.registerReceiver(liveVideoReceiver, filter);
    }

    private void stopLiveVideoListener() {
        if (localBroadcastManager != null) localBroadcastManager.unregisterReceiver(liveVideoReceiver);
    }

    //-------------------------------------------------------------------------------------------
    // Analytics
    //-------------------------------------------------------------------------------------------

    /**
     * Start tracking time in focus of this fragment
     */
    @Override
    public void startInFocusTracking() {
        Log.d(TAG, "[:AbcAnalytics:] startInFocusTracking: my news" + ", isVisibleToUser: " + isVisibleToUser + ", isResumed: " + isResumed());
        // Timing only starts while resumed and with an analytics helper present.
        if (analyticsHelper == null || !isResumed()) return;
        // To trigger the in focus tracking, we need:
        // 1. layoutManager for the first visible item position
        // 2. the posts adapter assigned
        boolean isFocused = layoutManager != null & postsAdapter != null;
        if (isFocused) {
            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            // A negative position, reported when no item is fully visible, is clamped to 0.
            analyticsHelper.trackInFocusTimedActionStart(postsAdapter, Math.max(firstVisibleItem, 0), true);
        }
    }

    /**
     * Stop tracking time in focus of this fragment
     */
    @Override
    public void endInFocusTracking() {
        Log.d(TAG, "[:AbcAnalytics:] endInFocusTracking: my news" + ", isVisibleToUser: " + isResumed());
        if (analyticsHelper != null && isResumed()) {
            analyticsHelper.trackInFocusTimedActionEnd();
        }
    }

    //-------------------------------------------------------------------------------------------
    // Manager Lifecycle
    //-------------------------------------------------------------------------------------------

    @Override
    public void initVideoManager() {
        // Needs an attached fragment with a view; the old manager is stopped and released before
        // it is replaced so its players are not leaked.
        if (isAdded() && getView() != null) {
            if (videoManager != null) {
                videoManager.stopAll();
                videoManager.release();
            }
            videoManager = new VideoPlayerManager(getActivity(), this);
            itemPositionGetter = new ItemPositionGetter(postsRecyclerView, layoutManager);
            // The calculator checks each item against the live-video listener and hands the single
            // chosen item to the new manager.
            visibilityCalculator = new VisibilityCalculator(postsAdapter, itemPositionGetter, liveVideoListener, new SingleItemVisibilityCallback(videoManager));
            if (scrollListener != null) {
                postsRecyclerView.removeOnScrollListener(scrollListener);
            }
            scrollListener = new SingleItemScrollListener(visibilityCalculator, this);
            postsRecyclerView.addOnScrollListener(scrollListener);
            startLiveVideoListener();
        }
    }

    @Override
    public void clearVideoManager() {
        // Afterwards the video objects stay null until the next showPosts calls initVideoManager.
        if (videoManager != null) {
            videoManager.stopAll();
            videoManager.release();
            videoManager = null;
        }
        itemPositionGetter = null;
        visibilityCalculator = null;
        stopLiveVideoListener();
    }

    /**
     * Every condition must hold. For example, an empty or null list, a playing live video, or a
     * missing calculator all make it false, and checkScroll does nothing.
     */
    private boolean shouldCheckScroll() {
        return isAdded()
                && isResumed()
                && isVisible()
                && videoManager != null
                && postsRecyclerView != null
                && !isLiveVideoPlaying()
                && posts != null
                && posts.size() > 0
                && visibilityCalculator != null;
    }

    private void checkScroll() {
        if (shouldCheckScroll()) {
            // Runs after the pending layout so item positions are current; the calculator may be
            // cleared before the runnable executes.
            postsRecyclerView.post(() -> {
                if (visibilityCalculator != null) visibilityCalculator.onScrollStateIdle();
            });
        }
    }
}
