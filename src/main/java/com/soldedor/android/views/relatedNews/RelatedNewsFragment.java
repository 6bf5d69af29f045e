/*
 * Shows a scrollable list of news posts filtered by one of four values (tag, topic, segment or
 * location), which arrive as fragment arguments or saved state, and drives video autoplay for
 * whichever list item is in view. The presenter receives the filter values in onCreateView and
 * pushes results back through showPosts and appendPosts; each result is stored in the inherited
 * data cache under a key built in onCreate. A VideoPlayerManager, a VisibilityCalculator and a
 * scroll listener are rebuilt on every showPosts, torn down in onPause, and paused while a live
 * video broadcast reports playback. Segment screens also get a favorite menu whose state comes
 * from the personalization category status.
 */
package com.soldedor.android.views.relatedNews;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AbcDataCache;
import com.soldedor.android.common.AbcDialogs;
import com.soldedor.android.common.AbstractLiveVideoFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.AbcListLayoutManager;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.databinding.FragmentRelatednewsBinding;
import com.soldedor.android.media.VideoManagerLifecycle;
import com.soldedor.android.media.VideoPlayerManager;
import com.soldedor.android.media.VisibilityListener;
import com.soldedor.android.media.autoplay.ItemPositionGetter;
import com.soldedor.android.media.autoplay.SingleItemScrollListener;
import com.soldedor.android.media.autoplay.SingleItemVisibilityCallback;
import com.soldedor.android.media.autoplay.VisibilityCalculator;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostPlaceholder;
import com.soldedor.android.models.post.PostSegment;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.soldedor.android.views.postsCards.PostsAdapter;

import java.util.ArrayList;

/**
 * The host activity must implement OnFragmentActivityInteractionListener, and setPresenter must
 * run before any swipe refresh, because the refresh lambda calls the presenter without a null
 * check.
 */
public class RelatedNewsFragment extends AbstractLiveVideoFragment implements RelatedNewsContract.View, SingleItemScrollListener.Callback, VideoManagerLifecycle, LiveVideoInteractionListener, VisibilityListener {

    /**
     * These four keys serve both as fragment argument keys for newInstance and as
     * saved-instance-state keys, so the same Bundle layout works for both.
     */
    public static final String KEY_TAG = "TAG";
    public static final String KEY_TOPIC = "TOPIC";
    public static final String KEY_SEGMENT = "SEGMENT";
    public static final String KEY_LOCATION = "LOCATION";

    /**
     * Injected through setPresenter; onCreateView hands it the filter values only when it is
     * already set at that point.
     */
    private RelatedNewsContract.Presenter presenter;
    /**
     * Holds the host activity from onAttach until onDetach; onCreateView skips all toolbar setup
     * when it is null.
     */
    private OnFragmentActivityInteractionListener listener;

    private AbcListRecyclerView postsRecyclerView;
    private AbcListLayoutManager layoutManager;

    private Toolbar toolbar;
    private String toolbarTitle;
    private String tag;
    private String topic;
    private PostSegment segment;
    private String location;

    /**
     * Starts from the application-wide ad configuration; setAppKeys merges later keys into this
     * object rather than replacing it.
     */
    private AppKeys appKeys = AbcApplication.getAdConfig();
    /**
     * Holds three placeholders until showPosts swaps in the presenter's list; appendPosts then
     * grows that same list in place.
     */
    private ArrayList<Post> posts = new ArrayList<>();

    private PostsAdapter postsAdapter;

    /**
     * Captured in onCreateOptionsMenu and used by the spinner helpers, which dereference it, so
     * they may only run after the menu exists.
     */
    private Menu menu;

    /**
     * Enable-alerts dialog from the add-favorite flow, kept so onPause can dismiss it.
     */
    private Dialog dialog;

    private FragmentRelatednewsBinding binding;

    /**
     * The next four fields are created together in initVideoManager and, apart from the scroll
     * listener, cleared together in clearVideoManager.
     */
    private VideoPlayerManager videoManager;
    private VisibilityCalculator visibilityCalculator;
    private ItemPositionGetter itemPositionGetter;
    /**
     * Kept so initVideoManager can detach the previous listener before adding a new one,
     * preventing several listeners on the list.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public RelatedNewsFragment() {
        // Required empty constructor
    }

    /**
     * Callers put any of the KEY_ values into the bundle; onCreate reads them back, and passing
     * none sends the user home.
     */
    public static RelatedNewsFragment newInstance(Bundle bundle) {
        RelatedNewsFragment fragment = new RelatedNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Throws a RuntimeException when the host does not implement the listener, so a wrongly hosted
     * fragment fails at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify context implements listener
        if (context instanceof OnFragmentActivityInteractionListener)
            listener = (OnFragmentActivityInteractionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentActivityInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_relatednews, container, false);
        // rootView is inherited; the superclass field is set here so shared code sees this layout.
        rootView = binding.getRoot();

        // Fills only values still null after onCreate, so arguments always take precedence over
        // saved state.
        if (savedInstanceState != null) {
            if (tag == null) {
                tag = savedInstanceState.getString(KEY_TAG);
            }
            if (topic == null) {
                topic = savedInstanceState.getString(KEY_TOPIC);
            }
            if (segment == null) {
                segment = savedInstanceState.getParcelable(KEY_SEGMENT);
            }
            if (location == null) {
                location = savedInstanceState.getString(KEY_LOCATION);
            }
        }

        // Get toolbar
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        // Set toolbar
        if (listener != null) {
            listener.setFragmentActionBar(toolbar);
            listener.setHomeAsUpEnabled(true);
            // Title precedence is tag, then topic, then segment display name, then location; with
            // both a segment and a location set, the segment's name wins, and with none set the
            // title is empty.
            if (tag != null) {
                toolbarTitle = tag;
            } else if (topic != null) {
                toolbarTitle = topic;
            } else if (segment != null) {
                toolbarTitle = segment.getDisplayName();
            } else if (location != null) {
                toolbarTitle = location;
            } else {
                toolbarTitle = "";
            }

            listener.setToolbarTitle(toolbarTitle);
            listener.setHomeIcon(R.drawable.ic_arrow_back_blue);
        }

        // Configure recycler view to show segments in a list
        initRecyclerView();

        // Configure swipe refresh functionality
        initSwipeToRefresh();

        // All four values go to the presenter, including nulls, so it decides which filter to
        // query.
        if (presenter != null) {
            presenter.setTag(tag);
            presenter.setTopic(topic);
            presenter.setSegment(segment);
            presenter.setLocation(location);
            binding.setPresenter(presenter);
        }

        return rootView;
    }

    /**
     * Repeats the null-only restore from onCreate; with fields already filled there, it changes
     * nothing in the usual case.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            if (null == tag) {
                tag = savedInstanceState.getString(KEY_TAG);
            }
            if (null == topic) {
                topic = savedInstanceState.getString(KEY_TOPIC);
            }
            if (null == segment) {
                segment = savedInstanceState.getParcelable(KEY_SEGMENT);
            }
            if (null == location) {
                location = savedInstanceState.getString(KEY_LOCATION);
            }
        }
    }

    /**
     * Only non-null values are written, so a later getString or getParcelable for a missing key
     * yields null and the null checks elsewhere treat it as absent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (tag != null) {
            outState.putString(KEY_TAG, tag);
        }
        if (topic != null) {
            outState.putString(KEY_TOPIC, topic);
        }
        if (segment != null) {
            outState.putParcelable(KEY_SEGMENT, segment);
        }
        if (location != null) {
            outState.putString(KEY_LOCATION, location);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Enables the options menu, resolves the filters, builds the cache key and reports the page to
     * analytics; the filters must be resolved here because onCreateView reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Arguments are read first and unconditionally, so they overwrite nothing restored yet;
        // saved state below only fills gaps.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            tag = bundle.getString(KEY_TAG);
            topic = bundle.getString(KEY_TOPIC);
            segment = bundle.getParcelable(KEY_SEGMENT);
            location = bundle.getString(KEY_LOCATION);
        }

        if (savedInstanceState != null) {
            if (null == tag) {
                tag = savedInstanceState.getString(KEY_TAG);
            }
            if (null == topic) {
                topic = savedInstanceState.getString(KEY_TOPIC);
            }
            if (null == segment) {
                segment = savedInstanceState.getParcelable(KEY_SEGMENT);
            }
            if (null == location) {
                location = savedInstanceState.getString(KEY_LOCATION);
            }
        }

        //if all of these values are null then we have lost the activity reference so launch the home activity with a new instance
        if (null == tag && null == topic && segment == null && null == location) {
            //launch home activity
            Navigator.home(getContext());
            // The activity can be null here, in which case only the navigation to home happens and
            // this method keeps running.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        //setup cache key
        if (tag != null) {
            // Key precedence is tag, topic, location, then segment, which differs from the toolbar
            // and page title order; with both a topic and a location set, the key uses the topic.
            cacheKey = AbcDataCache.key("RELATED_NEWS_TAG_%s", tag);
        } else if (topic != null) {
            cacheKey = AbcDataCache.key("RELATED_NEWS_TOPIC_%s", topic);
        } else if (location != null) {
            cacheKey = AbcDataCache.key("RELATED_NEWS_PLACE_%s", location);
        } else if (segment != null) {
            cacheKey = AbcDataCache.key("RELATED_NEWS_SEGMENT_%s", segment.getDisplayName());
        }
        // Drops any data stored earlier under this key, so each new fragment instance starts from
        // an empty cache entry.
        dataCache.clearCacheData(cacheKey);

        String tabContext = "in focus";
        // Uses the same precedence as the toolbar title, ending in an empty string when no filter
        // is set.
        String pageTitle = tag != null ? tag : topic != null ? topic : segment != null ? segment.getDisplayName() : location != null ? location : "";

        // Reports the page with the fixed "in focus" tab context and the filter-derived title
        // before the page-state event below.
        analyticsHelper.updateSecondLevelData("index", tabContext, pageTitle, false);

        //sending to tracker
        analyticsHelper.trackPageState(false);
    }

    /**
     * Only segment screens get a menu: an enabled category inflates menu_favorite, a disabled one
     * menu_unfavorite, and a segment with no known category menu_blank; tag, topic and location
     * screens inflate nothing.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (segment != null) {
            Category category = personalization.getCategoryByShortTextId(segment.getShortTextId());
            if (null != category) {
                if (category.getStatus()) {
                    inflater.inflate(R.menu.menu_favorite, menu);
                } else {
                    inflater.inflate(R.menu.menu_unfavorite, menu);
                }
            } else {
                inflater.inflate(R.menu.menu_blank, menu);
            }
        }
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The favorite actions read segment without a null check; they are reachable only on segment
     * screens, the only case where a menu is inflated.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_favorite:
                setMenuLoadingAddFavorite();

                AppPreferences appPreferences = AppPreferences.getInstance(getContext());
                // The ask flag is cleared before the dialog opens, so the prompt appears at most
                // once even if the user dismisses it.
                if (!appPreferences.getNotificationsEnabled() && appPreferences.getAskEnableNotifications()) {
                    appPreferences.setAskEnableNotifications(false);
                    dialog = AbcDialogs.showEnableAlertsDialog(getContext(), new AbcDialogs.OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            if (getContext() != null) {
                                AppPreferences appPreferences = AppPreferences.getInstance(getContext());
                                if (appPreferences != null) {
                                    appPreferences.setNotificationsEnabled(true);
                                }
                            }
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {

                        }
                    });
                }


                // Subscription is asynchronous; both callbacks remove the spinner, and success
                // invalidates the menu so onCreateOptionsMenu re-reads the category status and
                // swaps the favorite icon.
                personalization.subscribeNews(segment.getDisplayName(), segment.getShortTextId(), new Personalization.SubscribeCallback() {
                    @Override
                    public void onComplete(Category category, boolean status) {
                        //force a new call to invalidateOptionsMenu for menu updates
                        if (getActivity() != null) ActivityCompat.invalidateOptionsMenu(getActivity());
                        unsetMenuLoadingAddFavorite();
                    }

                    @Override
                    public void onError() {
                        showToast(R.string.error_add_favorite);
                        unsetMenuLoadingAddFavorite();
                    }
                }, false);
                // Returns right after starting the request; the callbacks above finish the visible
                // work later.
                return super.onOptionsItemSelected(item);
            case R.id.action_remove_favorite:
                setMenuLoadingRemoveFavorite();
                personalization.unsubscribeNews(segment.getDisplayName(), segment.getShortTextId(), new Personalization.SubscribeCallback() {
                    @Override
                    public void onComplete(Category category, boolean status) {
                        //force a new call to invalidateOptionsMenu for menu updates
                        if (getActivity() != null) ActivityCompat.invalidateOptionsMenu(getActivity());
                        unsetMenuLoadingRemoveFavorite();
                    }

                    @Override
                    public void onError() {
                        showToast(R.string.error_remove_favorite);
                        unsetMenuLoadingRemoveFavorite();
                    }
                }, false);
                return super.onOptionsItemSelected(item);
            // Up navigation finishes the whole activity rather than popping this fragment.
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The visibility check here does nothing until initVideoManager runs again, because onPause
     * set videoManager to null and shouldCheckScroll requires it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.start();
        }

        checkScroll();
        startInFocusTracking();
    }

    @Override
    public boolean isVisibleToUser() {
        return isVisible();
    }

    @Override
    public boolean isViewResumed() {
        return isResumed();
    }

    /**
     * Videos are stopped and released on every pause, in-focus timing ends, and the alerts dialog
     * is dismissed.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearVideoManager();
        endInFocusTracking();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Also done inside clearVideoManager from onPause; this call covers the receiver registered by
     * any initVideoManager run after that pause.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopLiveVideoListener();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Stops and releases the players, then reports the back press as not handled so normal back
     * behavior continues.
     */
    @Override
    public boolean onBackPressedHandled() {
        clearVideoManager();
        return false;
    }

    @Override
    public void setPresenter(RelatedNewsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Skipped in tests and when there is no view; posting to the layout defers setRefreshing to
     * its message queue instead of calling it directly.
     */
    @Override
    public void setLoadingIndicator(final boolean active) {
        if (null != getView() && !Utils.isTest()) {
            final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.related_news_content_refresh);
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(active));
        }
    }

    /**
     * Replaces the list with the presenter's list, adds banner ads, caches the full list, rebuilds
     * the video manager for the new rows, and restarts in-focus tracking when visible.
     */
    @Override
    public void showPosts(ArrayList<Post> posts) {
        this.posts = posts;

        if (null != postsAdapter) {
            postsAdapter.replaceItems(posts);
            // Banner ads are inserted using the "myNews" placement name.
            addGooglePostBannerAds(posts, postsAdapter, "myNews");
        }

        if (dataCache != null) {
            dataCache.setCacheData(cacheKey, this.posts);
        }

        // Must follow replaceItems so the new calculator and scroll listener see the new adapter
        // contents.
        initVideoManager();
        checkScroll();

        if (isVisible()) {
            startInFocusTracking();
        }
    }

    /**
     * Adds the page to both the stored list and the adapter, then caches the combined list; the
     * video manager is kept, so only a visibility recheck is needed.
     */
    @Override
    public void appendPosts(ArrayList<Post> posts) {
        this.posts.addAll(posts);

        if (null != postsAdapter) {
            postsAdapter.addItems(posts);
        }

        if (dataCache != null) {
            dataCache.setCacheData(cacheKey, this.posts);
        }

        checkScroll();
    }

    /**
     * The Toast is shown only while the fragment is attached, has a context and is not being
     * removed.
     */
    @Override
    public void showError() {
        if (isAdded() && getContext() != null && !isRemoving()) {
            Toast.makeText(getContext(), getString(R.string.error_loading), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Null keys are ignored; otherwise they are merged into the existing keys or become the keys
     * when none exist, and ads are then set up.
     */
    @Override
    public void setAppKeys(AppKeys appKeys) {
        if (appKeys != null) {
            if (this.appKeys != null) {
                this.appKeys.merge(appKeys);
            } else {
                this.appKeys = appKeys;
            }
        }

        // initAds returns early when not attached and otherwise replaces the adapter's ad manager.
        try {
            initAds();
        } catch (Exception e) {
            // ignore ad setup failures
        }
    }

    @Override
    public void showToast(int res) {
        if (getContext() != null) {
            Toast.makeText(getContext(), res, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The inherited live video fragment counts as playing only when it exists and reports
     * isPlaying.
     */
    @Override
    public boolean isLiveVideoPlaying() {
        return (liveVideoFragment != null && liveVideoFragment.isPlaying());
    }

    // region Favorite

    public void setMenuLoadingAddFavorite() {
        // Swaps the menu icon for a progress spinner while the add request runs; nothing happens
        // when the item is absent from the current menu.
        MenuItem item = menu.findItem(R.id.action_add_favorite);
        if (null != item) {
            item.setActionView(LayoutInflater.from(getContext()).inflate(R.layout.progress_spinner, null));
        }
    }

    /**
     * Clearing the action view restores the item's normal icon.
     */
    public void unsetMenuLoadingAddFavorite() {
        MenuItem item = menu.findItem(R.id.action_add_favorite);
        if (null != item) {
            item.setActionView(null);
        }
    }

    /**
     * Same spinner swap for the remove-favorite item.
     */
    public void setMenuLoadingRemoveFavorite() {
        MenuItem item = menu.findItem(R.id.action_remove_favorite);
        if (null != item) {
            item.setActionView(LayoutInflater.from(getContext()).inflate(R.layout.progress_spinner, null));
        }
    }

    /**
     * Called from both remove callbacks, so the spinner is cleared on success and on error alike.
     */
    public void unsetMenuLoadingRemoveFavorite() {
        MenuItem item = menu.findItem(R.id.action_remove_favorite);
        if (null != item) {
            item.setActionView(null);
        }
    }

    // endregion

    // region Private

    private void initAds() {
        // Skipped while the fragment is not attached.
        if (!this.isAdded()) {
            return;
        }

        // A new manager replaces the one the adapter got in initRecyclerView.
        AbcAdManager adManager = new AbcAdManager();
        // Set ad manager reference to adapter
        postsAdapter.setAdManager(adManager);
    }

    /**
     * Runs on every onCreateView, and each run appends three more placeholders to whatever the
     * posts list holds at that time.
     */
    private void initRecyclerView() {
        //placeholders for load more adapter logic
        posts.add(new PostPlaceholder());
        posts.add(new PostPlaceholder());
        posts.add(new PostPlaceholder());

        // The adapter is built with cacheKey, which onCreate sets before this runs.
        postsAdapter = new PostsAdapter(getActivity(), posts, new AbcAdManager(), cacheKey, authenticator);

        //hide the segment label when listing a single segment
        if (null != segment) {
            postsAdapter.setShowSegment(false);
        }

        // The same layoutManager instance is later shared with ItemPositionGetter and in-focus
        // tracking.
        layoutManager = new AbcListLayoutManager(getContext());
        postsRecyclerView = binding.relatedNewsPostList;
        postsRecyclerView.setAdapter(postsAdapter);
        postsRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Sets up pull to refresh behavior and binding to {@link #presenter}
     */
    private void initSwipeToRefresh() {
        // A pull-to-refresh asks the presenter for a fresh fetch by passing true.
        ScrollChildSwipeRefreshLayout swipeRelatedNewsContentRefresh = binding.relatedNewsContentRefresh;

        swipeRelatedNewsContentRefresh.setOnRefreshListener(
                () -> presenter.fetch(true)
        );

        swipeRelatedNewsContentRefresh.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), com.soldedor.android.R.color.colorAccent),
                ContextCompat.getColor(getActivity(), com.soldedor.android.R.color.colorAccentMed),
                ContextCompat.getColor(getActivity(), com.soldedor.android.R.color.colorAccentDark)
        );

        // The post list is registered as the scroll-up child of the custom refresh layout.
        swipeRelatedNewsContentRefresh.setScrollUpChild(binding.relatedNewsPostList);
    }

    // Listen for the local live video broadcast
    private BroadcastReceiver liveVideoReceiver = new BroadcastReceiver() {
        // A live video starting stops every autoplay video in the list; a live video stopping
        // reruns the visibility check so autoplay can resume. Broadcasts are ignored while no
        // video manager exists.
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPlaying = intent.getBooleanExtra("IS_PLAYING", false);
            if (videoManager != null) {
                if (isPlaying) {
                    videoManager.stopAll();
                } else {
                    checkScroll();
                }
            }
        }
    };

    /**
     * Registers for the live video state action on the inherited local broadcast manager.
     */
    private void startLiveVideoListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.soldedor.android.ACTION_LIVE_VIDEO_STATE_CHANGE");
        localBroadcastManager.registerReceiver(liveVideoReceiver, intentFilter);
    }

    /**
     * Guarded because the broadcast manager may not be set when this runs.
     */
    private void stopLiveVideoListener() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(liveVideoReceiver);
        }
    }

    // region In Focus Ad Tracking

    @Override
    public void startInFocusTracking() {
        // All four conditions are needed: tracking reads the layout manager position and passes
        // the adapter to analytics.
        if (isVisible() && analyticsHelper != null && layoutManager != null && postsAdapter != null) {
            // NO_POSITION means no item is fully visible, so tracking starts from the first item.
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                position = 0;
            }
            // The position marks where timed in-focus tracking starts in the adapter.
            analyticsHelper.trackInFocusTimedActionStart(postsAdapter, position, false);
        }
    }

    @Override
    public void endInFocusTracking() {
        // Ends whatever timed action startInFocusTracking began.
        if (analyticsHelper != null) {
            analyticsHelper.trackInFocusTimedActionEnd();
        }
    }

    // endregion In Focus Ad Tracking

    @Override
    public void onAuthChange(Context context, Intent intent) {
        // A change in sign-in state can change favorite categories, so the menu is rebuilt.
        super.onAuthChange(context, intent);
        ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    // endregion Private


    // region VideoManager

    @Override
    public void initVideoManager() {
        // Runs only with a view attached; it releases any previous manager, then builds a chain in
        // which the scroll listener feeds the calculator and the calculator drives a single-item
        // callback on the new manager.
        if (isAdded() && getView() != null) {
            if (videoManager != null) {
                videoManager.stopAll();
                videoManager.release();
            }

            // This fragment is passed as the manager's lifecycle source, which it answers through
            // isVisibleToUser and isViewResumed.
            videoManager = new VideoPlayerManager(getActivity(), this);

            // The Item position provider, which detects item position
            itemPositionGetter = new ItemPositionGetter(postsRecyclerView, layoutManager);
            // The Calculator, which decides which item is visible
            visibilityCalculator = new VisibilityCalculator(postsAdapter, itemPositionGetter, this, new SingleItemVisibilityCallback(videoManager));
            // Scroll listener that feeds the calculator
            if (scrollListener != null) {
                // Removing the old listener first keeps exactly one scroll listener per manager,
                // so one scroll does not trigger several calculators.
                postsRecyclerView.removeOnScrollListener(scrollListener);
            }
            scrollListener = new SingleItemScrollListener(visibilityCalculator, this);
            // Add the scroll listening to the list
            postsRecyclerView.addOnScrollListener(scrollListener);

            // The receiver is registered here, once the manager it controls exists.
            startLiveVideoListener();
        }
    }

    @Override
    public void clearVideoManager() {
        // Stops and releases players before dropping the reference so none keep playing unowned.
        if (videoManager != null)  {
            videoManager.stopAll();
            videoManager.release();
            videoManager = null;
        }

        // Cleanup the list helpers to prevent callbacks
        itemPositionGetter = null;
        visibilityCalculator = null;

        // Without a manager, live video broadcasts have nothing to act on, so the receiver is
        // removed too.
        stopLiveVideoListener();
    }

    /**
     * Autoplay checks need an attached, resumed fragment, a video manager and a list view, no live
     * video playing, and at least one post; placeholders count, so a fresh list of three
     * placeholders passes.
     */
    private boolean shouldCheckScroll() {
        return (isAdded() && isResumed() && videoManager != null && postsRecyclerView != null && !isLiveVideoPlaying()
                && posts != null && posts.size() > 0);
    }

    private void checkScroll() {
        if (shouldCheckScroll()) {
            // Deferred to the list's message queue so the check runs after pending layout; the
            // calculator is checked again because clearVideoManager can null it before the posted
            // block runs.
            postsRecyclerView.post(() -> {
                if (visibilityCalculator != null) {
                    visibilityCalculator.onScrollStateIdle();
                }
            });
        }
    }

    // endregion
}
