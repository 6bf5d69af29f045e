/*
 * A ViewPager page that lists top news posts in a recycler view. The list starts with three
 * placeholders until the presenter delivers real posts. The presenter is created on resume and
 * calls back into showPosts, appendPosts, showError and setAppKeys; each post list it delivers is
 * also written to the data cache under TOP_NEWS. Video autoplay is built as a set in
 * initVideoManager (player manager, position getter, visibility calculator, scroll listener, live
 * video receiver) and torn down as a set in clearVideoManager. Page visibility from
 * setMenuVisibility and the lifecycle decide when this happens. checkScroll recomputes which item
 * should play only while the page is added, resumed, visible and has a manager.
 */
package com.soldedor.android.views.topNews;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.common.AbstractViewPagerFragment;
import com.soldedor.android.common.EndCardLink;
import com.soldedor.android.customViews.AbcListLayoutManager;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.databinding.FragmentTopnewsBinding;
import com.soldedor.android.media.VideoManagerLifecycle;
import com.soldedor.android.media.VideoPlayerEnabler;
import com.soldedor.android.media.VideoPlayerManager;
import com.soldedor.android.media.VisibilityListener;
import com.soldedor.android.media.autoplay.ItemPositionGetter;
import com.soldedor.android.media.autoplay.SingleItemScrollListener;
import com.soldedor.android.media.autoplay.SingleItemVisibilityCallback;
import com.soldedor.android.media.autoplay.VisibilityCalculator;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostPlaceholder;
import com.soldedor.android.services.LiveVideoIntentService;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.home.OnHomeInteractionListener;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.soldedor.android.views.postsCards.PostsAdapter;

import java.util.ArrayList;

public class TopNewsFragment extends AbstractViewPagerFragment implements TopNewsContract.View, VideoPlayerEnabler, SingleItemScrollListener.Callback, VideoManagerLifecycle, VisibilityListener {
    public static final String PATH_TOP_NEWS = "top news";
    private static final String TAG = "TopNewsFragment";
    private PostsAdapter postsAdapter;
    private AbcListRecyclerView postsRecyclerView;
    private AbcListLayoutManager layoutManager;
    private TopNewsContract.Presenter presenter;
    private FragmentTopnewsBinding binding;
    private ArrayList<Post> posts = new ArrayList<>();
    private VideoPlayerManager videoManager;
    private boolean isVisibleToUser = false;
    private ItemPositionGetter itemPositionGetter;
    private VisibilityCalculator visibilityCalculator;
    private SingleItemScrollListener scrollListener;
    boolean firstResumeFromPause = true;

    /**
     * When the live video state broadcast reports that live video is playing, all inline players
     * stop. When it reports that live video has stopped, visibility is rechecked so an inline item
     * can resume. The receiver is registered in initVideoManager and unregistered in
     * clearVideoManager.
     */
    private BroadcastReceiver liveVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final boolean isPlaying = intent.getBooleanExtra("IS_PLAYING", false);

            if (videoManager != null) {
                if (isPlaying) {
                    Log.d("ITEMVISIBILITY", "broadcastStop");
                    videoManager.stopAll();
                } else {
                    Log.d("ITEMVISIBILITY", "## liveVideoReceiver");
                    checkScroll();
                }
            }
        }
    };

    /**
     * The listeners are passed in through setters, not fragment arguments, so they live only on
     * this instance.
     */
    public static TopNewsFragment newInstance(OnHomeInteractionListener listener, LiveVideoInteractionListener liveListener) {
        TopNewsFragment fragment = new TopNewsFragment();
        fragment.setListener(listener);
        fragment.setLiveVideoListener(liveListener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheKey = "TOP_NEWS";
        // cacheKey must be set before the clear. Each new fragment starts with no cached top news
        // and shows its placeholders.
        dataCache.clearCacheData(cacheKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topnews, container, false);
        rootView = binding.getRoot();

        initRecyclerView();
        initSwipeToRefresh();

        // setPresenter may have run before the binding existed, in which case it skipped binding;
        // the presenter is attached here instead.
        if (presenter != null) {
            binding.setPresenter(presenter);
        }

        setLoadingIndicator(false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        postsRecyclerView.removeAllViews();

        rootView = null;
        postsRecyclerView = null;
        binding = null;
        layoutManager = null;
        postsAdapter = null;

        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        clearVideoManager();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter's constructor calls setPresenter back on this fragment. start() always
        // forces a refresh, so every resume reloads the feed.
        if (presenter == null) {
            presenter = new TopNewsPresenter(this);
        }

        presenter.start();

        // More than three entries means the list holds more than the initial three placeholders,
        // so the spinner is stopped.
        if (posts != null && posts.size() > 3) {
            setLoadingIndicator(false);
        }

        Log.d("ITEMVISIBILITY", "## onResume");

        checkScroll();
        startInFocusTracking();
    }

    @Override
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    @Override
    public boolean isViewResumed() {
        return this.isResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        firstResumeFromPause = true;

        // Hidden pages were already torn down by setMenuVisibility(false), so only the visible
        // page needs to end tracking and release video here.
        if (isVisibleToUser) {
            endInFocusTracking();
            clearVideoManager();
        }
    }

    /**
     * The ViewPager's menu visibility is the page visibility signal. Hidden means end focus
     * tracking and release the video set. Shown means start tracking, build a video manager if
     * none exists, and recheck which item should play.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        Log.d("MenuVizz", "TopNews isVisible: " + visible);
        super.setMenuVisibility(visible);
        isVisibleToUser = visible;

        if (!visible) {
            endInFocusTracking();
            clearVideoManager();
        } else {
            startInFocusTracking();
            if (videoManager == null) initVideoManager();
            checkScroll();
            if (posts != null && posts.size() > 3) {
                setLoadingIndicator(false);
            }
        }
    }

    @Override
    public void setPresenter(TopNewsContract.Presenter presenter) {
        this.presenter = presenter;
        if (binding != null) {
            binding.setPresenter(presenter);
        }
    }

    @Override
    public void setLoadingIndicator(final boolean active) {
        // Without a view there is no usable binding. Posting the change applies the refresh state
        // on the layout's message queue.
        if (getView() == null) return;
        if (Utils.isTest()) return;
        final SwipeRefreshLayout srl = binding.topNewsContentRoot;
        srl.post(() -> srl.setRefreshing(active));
    }

    @Override
    public void showPosts(ArrayList<Post> posts) {

        // Playback is stopped before the adapter items are replaced.
        if (videoManager != null) videoManager.stopAll();

        // The presenter's list is kept by reference, so later appends add to this same list.
        this.posts = posts;
        if (postsAdapter != null) {
            postsAdapter.replaceItems(posts);
            addGooglePostBannerAds(posts, postsAdapter, "topNews");
        }

        if (dataCache != null) {
            dataCache.setCacheData(cacheKey, this.posts);
        }

        // initVideoManager releases any existing manager first, so every new list gets a fresh
        // manager and scroll listener.
        initVideoManager();
        startInFocusTracking();

        Log.d("ITEMVISIBILITY", "## showPosts");
        checkScroll();
    }

    @Override
    public void appendPosts(ArrayList<Post> posts) {
        // The combined list, not just the new page, is written back to the cache.
        this.posts.addAll(posts);
        if (postsAdapter != null) {
            postsAdapter.addItems(posts);
        }

        if (dataCache != null) {
            dataCache.setCacheData(cacheKey, this.posts);
        }

        Log.d("ITEMVISIBILITY", "## appendPosts");
        checkScroll();
    }

    @Override
    public void showError() {
        if (isResumed() && isVisibleToUser) { // dont show if on a different tab.
            Toast.makeText(getContext(), R.string.error_top_news, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setAppKeys(AppKeys appKeys) {
        // The starting value is the application-wide ad config that SplashActivity may have set.
        // If both are present, the response keys are merged into it and configured for TOP_NEWS.
        // If only the response keys exist, they are used as they are, with no configure call. If
        // only the application config exists, it is configured. If neither exists, appKeys stays
        // null. Any exception from initAds is swallowed.
        this.appKeys = AbcApplication.getAdConfig();

        if (appKeys != null) {
            if (this.appKeys != null) {
                this.appKeys.merge(appKeys);
                this.appKeys.configure("TOP_NEWS");
            } else {
                this.appKeys = appKeys;
            }
        } else if (this.appKeys != null) {
            this.appKeys.configure("TOP_NEWS");
        }

        try {
            initAds();
        } catch (Exception err) {
            // do nothing
        }
    }

    @Override
    public void setVideoManagerEnabled(boolean enabled) {
        // Re-enabling the manager triggers a recheck, so a visible item can start playing again.
        if (videoManager != null) {
            videoManager.setEnabled(enabled);
            if (enabled) {
                checkScroll();
            }
        }
    }

    @Override
    public void onTabReselect() {
        // Scrolls back to the top, stops every player, then lets the posted visibility check pick
        // the item now in view.
        if (isAdded() && postsRecyclerView != null) {
            postsRecyclerView.scrollToPosition(0);

            if (videoManager != null) videoManager.stopAll();

            checkScroll();
        }
    }

    /**
     * Google ads are turned on only when the keys enable them. The end card link switches the home
     * screen to tab 1 through the listener. This method reads appKeys and postsAdapter without
     * null checks; setAppKeys catches anything it throws.
     */
    private void initAds() {
        if (isAdded()) {
            AbcAdManager adManager;
            if (appKeys.isGoogleEnabled()) {
                adManager = new AbcAdManager(appKeys.isGoogleEnabled(), "topNews");
            } else {
                adManager = new AbcAdManager();
            }
            EndCardLink link = new EndCardLink(getString(R.string.label_endcard_mynews_link_label),
                    getString(R.string.label_endcard_mynews_link_text),
                    v -> {
                        if (listener != null) {
                            listener.setTab(1);
                        }
                    });

            postsAdapter.setShowEndCard(link);
            postsAdapter.setAdManager(adManager);
        }
    }

    private void initRecyclerView() {
        // These three placeholders are why the loading checks elsewhere compare the list size
        // against 3.
        int addLength = 3;
        for (int i = 0; i < addLength; i++) {
            posts.add(new PostPlaceholder());
        }

        postsRecyclerView = binding.topNewsPostList;
        // The adapter starts with the same list object that holds the placeholders.
        postsAdapter = new PostsAdapter(getActivity(), posts, new AbcAdManager(), cacheKey, authenticator);
        layoutManager = new AbcListLayoutManager(getContext());
        postsRecyclerView.setAdapter(postsAdapter);
        postsRecyclerView.setLayoutManager(layoutManager);
    }

    private void initSwipeToRefresh() {
        ScrollChildSwipeRefreshLayout topNewsRoot = binding.topNewsContentRoot;
        // A pull to refresh forces a fresh first load and also starts the live video service, but
        // only while a presenter exists.
        topNewsRoot.setOnRefreshListener(() -> {
            if (presenter != null) {
                presenter.fetch(true);
                Context context = getContext();
                if (context != null) {
                    // also refresh live video
                    Intent intent = new Intent(context, LiveVideoIntentService.class);
                    context.startService(intent);
                }
            }
        });

        topNewsRoot.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorAccentMed),
                ContextCompat.getColor(getActivity(), R.color.colorAccentDark));

        topNewsRoot.setScrollUpChild(binding.topNewsPostList);
    }

    private void startLiveVideoListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.soldedor.android.ACTION_LIVE_VIDEO_STATE_CHANGE");
        localBroadcastManager.registerReceiver(liveVideoReceiver, filter);
    }

    private void stopLiveVideoListener() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(liveVideoReceiver);
        }
    }

    @Override
    public void startInFocusTracking() {
        Log.d(TAG, "[:AbcAnalytics:] startInFocusTracking: isVisibleToUser: " + isVisibleToUser);

        // Tracking starts only on the visible, resumed page with a list. If no item is fully
        // visible, findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1), which is
        // tracked as 0.
        if (analyticsHelper != null && isVisibleToUser && isResumed() && layoutManager != null && postsAdapter != null) {
            int firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();

            analyticsHelper.trackInFocusTimedActionStart(postsAdapter,
                    firstCompletelyVisible == RecyclerView.NO_POSITION ? 0 : firstCompletelyVisible,
                    true);
        }
    }

    @Override
    public void endInFocusTracking() {
        Log.d(TAG, "[:AbcAnalytics:] endInFocusTracking: analyticsHelper: " + analyticsHelper);

        if (analyticsHelper != null) {
            analyticsHelper.trackInFocusTimedActionEnd();
        }
    }

    @Override
    public void initVideoManager() {
        Log.d("ITEMVISIBILITY", "initVideoManager");
        // The scroll listener is attached to the recycler view, so the view must exist.
        if (isAdded() && getView() != null) {
            if (videoManager != null) {
                videoManager.stopAll();
                videoManager.release();
            }

            videoManager = new VideoPlayerManager(getActivity(), this);
            itemPositionGetter = new ItemPositionGetter(postsRecyclerView, layoutManager);
            visibilityCalculator = new VisibilityCalculator(postsAdapter, itemPositionGetter, liveVideoListener, new SingleItemVisibilityCallback(videoManager));
            // The previous scroll listener is removed first, so only one listener drives the
            // visibility calculator.
            if (scrollListener != null) postsRecyclerView.removeOnScrollListener(scrollListener);
            scrollListener = new SingleItemScrollListener(visibilityCalculator, this);
            postsRecyclerView.addOnScrollListener(scrollListener);

            startLiveVideoListener();
        }
    }

    @Override
    public void clearVideoManager() {
        if (videoManager != null) {
            Log.d("ITEMVISIBILITY", "clearVideoManager");
            videoManager.stopAll();
            videoManager.release();
            videoManager = null;
        }

        itemPositionGetter = null;
        visibilityCalculator = null;
        // postsRecyclerView is null after onDestroyView; in that case only the reference is
        // dropped.
        if (scrollListener != null && postsRecyclerView != null) postsRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = null;

        stopLiveVideoListener();
    }

    /**
     * Adds two more conditions to the basic ones: live video must not be playing and the list must
     * not be empty.
     */
    private boolean shouldCheckScroll() {
        return (isAdded() && isResumed() && isVisibleToUser
                && videoManager != null && postsRecyclerView != null && !isLiveVideoPlaying()
                && posts != null && posts.size() > 0
                && visibilityCalculator != null);
    }

    private void checkScroll() {
        Log.d("ITEMVISIBILITY", "checkScroll");
        if (shouldCheckScroll()) {
            if (visibilityCalculator != null) {
                Log.d("ITEMVISIBILITY", "checkScroll -> is checking");
                // The calculation is posted so it runs after any pending layout. The null check
                // repeats inside because clearVideoManager may null the calculator before the
                // runnable runs.
                postsRecyclerView.post(() -> {
                    if (visibilityCalculator != null) visibilityCalculator.onScrollStateIdle();
                });
            }
        } else {
            Log.d("ITEMVISIBILITY", "checkScroll -> not checking | added: " + isAdded() + " resumed:" + isResumed() + " visible: " + isVisibleToUser + " manager: " + videoManager);
        }
    }
}
