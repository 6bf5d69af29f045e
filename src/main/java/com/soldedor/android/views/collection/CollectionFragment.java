/*
 * Shows the posts of one collection post in a recycler list, playing the single most visible video
 * and timing which item is in focus for analytics. onCreate reads the collection from the
 * arguments and fails without one, merges its ad keys and caches its items, and onCreateView then
 * binds the toolbar and builds the list. The video manager, position getter, visibility calculator
 * and scroll listener are rebuilt together in initVideoManager and dropped in clearVideoManager on
 * pause, stop and back. A local broadcast about the live video player stops list videos while it
 * plays and rechecks the visible items once it stops.
 */
package com.soldedor.android.views.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.common.AbcDataCache;
import com.soldedor.android.common.AbstractLiveVideoFragment;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.AbcListLayoutManager;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.databinding.FragmentCollectionBinding;
import com.soldedor.android.media.VideoManagerLifecycle;
import com.soldedor.android.media.VideoPlayerManager;
import com.soldedor.android.media.VisibilityListener;
import com.soldedor.android.media.autoplay.ItemPositionGetter;
import com.soldedor.android.media.autoplay.SingleItemScrollListener;
import com.soldedor.android.media.autoplay.SingleItemVisibilityCallback;
import com.soldedor.android.media.autoplay.VisibilityCalculator;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.soldedor.android.views.postsCards.PostsAdapter;

import java.util.ArrayList;

public class CollectionFragment extends AbstractLiveVideoFragment implements
        CollectionContract.View, SingleItemScrollListener.Callback, VideoManagerLifecycle, LiveVideoInteractionListener, VisibilityListener {
    public static final String KEY_COLLECTION = "KEY_COLLECTION";
    private final static String TAG = "CollectionFragment";
    private CollectionContract.Presenter presenter;
    private OnFragmentActivityInteractionListener listener;
    private Toolbar toolbar;
    private FragmentCollectionBinding binding;
    private ArrayList<Post> posts;
    private PostsAdapter postsAdapter;
    private AbcListLayoutManager layoutManager;
    private AbcListRecyclerView postsRecyclerView;
    private Post collectionPost = null;
    private VideoPlayerManager videoManager;
    private ItemPositionGetter itemPositionGetter;
    private VisibilityCalculator visibilityCalculator;
    private SingleItemScrollListener scrollListener;
    /**
     * Starts from the application-wide ad config; onCreate merges the collection's own keys into
     * it, or uses the collection's keys alone when there is no global config.
     */
    private AppKeys appKeys = AbcApplication.getAdConfig();

    public CollectionFragment() {
    }

    /**
     * The activity's intent extras become the arguments, so onCreate finds COLLECTION_ITEM there
     * and the value survives recreation.
     */
    public static CollectionFragment newInstance(Bundle extras) {
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails at once if the host cannot receive toolbar calls; the listener is
        // cleared again in onDetach.
        if (context instanceof OnFragmentActivityInteractionListener) {
            listener = (OnFragmentActivityInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentActivityInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection, container, false);
        rootView = binding.getRoot();
        toolbar = rootView.findViewById(R.id.toolbar);

        if (listener != null) {
            listener.setFragmentActionBar(toolbar);
            listener.setHomeAsUpEnabled(true);

            // collectionPost is already set here because onCreate runs before onCreateView and
            // throws when no collection is found.
            listener.setToolbarTitle(collectionPost.getTitle());
            listener.setHomeIcon(R.drawable.ic_arrow_back_blue);

            // Hide the main action bar in place of this collection fragment bar.
            listener.hideActionBar();
        }

        // Only fills collectionPost when it is still null, so a value from the arguments is never
        // replaced.
        if (savedInstanceState != null && collectionPost == null) {
            collectionPost = savedInstanceState.getParcelable(KEY_COLLECTION);
        }

        // Needs posts and cacheKey, which onCreate has already set.
        initRecyclerView();

        // The presenter reaches the data binding only if setPresenter ran before the view was
        // created.
        if (this.presenter != null) {
            binding.setPresenter(presenter);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null && collectionPost == null) {
            collectionPost = savedInstanceState.getParcelable(KEY_COLLECTION);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        // The null check keeps an already set collection from being overwritten by the arguments.
        if (args != null && collectionPost == null) {
            collectionPost = args.getParcelable(CollectionActivity.COLLECTION_ITEM);
        }

        if (collectionPost == null) {
            throw new RuntimeException("Missing collection");
        }

        if(appKeys != null) {
            appKeys.merge(collectionPost.getAppKeys());
        } else {
            appKeys = collectionPost.getAppKeys();
        }

        posts = collectionPost.getItems();

        analyticsHelper.updateSecondLevelData("index", "in focus", collectionPost.getLinkText(), false);
        analyticsHelper.trackPageState(false);

        // The key combines the pattern with the collection id, giving each collection its own
        // cache entry; old data under it is cleared before the posts are stored, and the adapter
        // receives the same key.
        cacheKey = AbcDataCache.key("COLLECTION_%s", String.valueOf(collectionPost.getId()));
        dataCache.clearCacheData(cacheKey);
        dataCache.setCacheData(cacheKey, posts);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_collection, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share sends the whole collection post; home finishes the host activity directly instead
        // of going through back handling.
        switch(id) {
            case R.id.action_share:
                Navigator.sharePost(getContext(), collectionPost);
                return true;
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the view hierarchy references; a null postsRecyclerView afterwards makes
        // shouldCheckScroll return false.
        postsRecyclerView.removeAllViews();
        postsRecyclerView = null;
        binding = null;
        rootView = null;

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.start();
        }

        // checkScroll runs after super.onResume because it requires isResumed to be true.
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

    @Override
    public void onPause() {
        super.onPause();
        // Ends the timed focus action and releases players; onStop calls clearVideoManager again,
        // which is harmless because it null-checks the manager.
        endInFocusTracking();
        clearVideoManager();
    }

    @Override
    public void onStop() {
        super.onStop();
        clearVideoManager();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onBackPressedHandled() {
        // Stops and releases video but returns false, so the activity still performs its default
        // back.
        clearVideoManager();
        return false;
    }

    @Override
    public void setPresenter(CollectionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showToast(int msgId) {
        Toast.makeText(getContext(), msgId, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean isLiveVideoPlaying() {
        return liveVideoFragment != null ? liveVideoFragment.isPlaying() : false;
    }

    /**
     * The adapter and layout manager must be in place before initVideoManager, because the
     * position getter and visibility calculator are built from them.
     */
    private void initRecyclerView() {
        AbcAdManager abcAdManager = new AbcAdManager();
        postsAdapter = new PostsAdapter(getActivity(), posts, abcAdManager, cacheKey, authenticator);
        layoutManager = new AbcListLayoutManager(getContext());

        postsRecyclerView = binding.collectionList;
        postsRecyclerView.setAdapter(postsAdapter);
        postsRecyclerView.setLayoutManager(layoutManager);

        // Start looking for scrolls in the recyclerview to start video playing as needed.
        initVideoManager();

        // Check initial cards on screen needed to start video playing
        checkScroll();

        if (isVisible()) {
            startInFocusTracking();
        }
    }

    private BroadcastReceiver liveVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing IS_PLAYING extra counts as not playing, which triggers a recheck of
            // visible items.
            boolean livevideoPlaying = intent.getBooleanExtra("IS_PLAYING", false);
            if (videoManager != null) {
                if (livevideoPlaying) {
                    // Stop any video if the liveVideo fragment has started
                    videoManager.stopAll();
                } else {
                    checkScroll();
                }
            }
        }
    };

    private void startLiveVideoListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.soldedor.android.ACTION_LIVE_VIDEO_STATE_CHANGE");
        // Registered by each run of initVideoManager and unregistered by clearVideoManager.
        localBroadcastManager.registerReceiver(liveVideoReceiver, intentFilter);
    }

    private void stopLiveVideoListener() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(liveVideoReceiver);
        }
    }

    @Override
    public void startInFocusTracking() {
        // Tracking starts only while the fragment is visible and the list pieces exist.
        if (isVisible() && analyticsHelper != null && layoutManager != null && postsAdapter != null) {
            // NO_POSITION means no item is fully visible; tracking then starts at position 0.
            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            analyticsHelper.trackInFocusTimedActionStart(postsAdapter,
                    firstVisiblePosition == RecyclerView.NO_POSITION ? 0 : firstVisiblePosition, collectionPost);
        }
    }

    @Override
    public void endInFocusTracking() {
        if (analyticsHelper != null) {
            analyticsHelper.trackInFocusTimedActionEnd();
        }
    }

    @Override
    public void initVideoManager() {
        // Does nothing until the fragment is added and has a view, since the recycler and adapter
        // come from the view.
        if(!isAdded() || getView() == null) {
            return;
        }

        // The old manager is stopped and released first so its players do not keep running after
        // it is replaced.
        if(videoManager != null) {
            videoManager.stopAll();
            videoManager.release();
        }

        videoManager = new VideoPlayerManager(getActivity(), this);
        itemPositionGetter = new ItemPositionGetter(postsRecyclerView, layoutManager);
        visibilityCalculator = new VisibilityCalculator(postsAdapter,
                itemPositionGetter,
                this,
                new SingleItemVisibilityCallback(videoManager));

        // Removing the old scroll listener keeps exactly one listener driving the calculator;
        // repeated calls would otherwise stack listeners.
        if (scrollListener != null) postsRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new SingleItemScrollListener(visibilityCalculator, this);
        postsRecyclerView.addOnScrollListener(scrollListener);

        // Listen for live video state changes to stop or resume list video playback.
        startLiveVideoListener();
    }

    @Override
    public void clearVideoManager() {
        if(videoManager != null) {
            videoManager.stopAll();
            videoManager.release();
            videoManager = null;
        }

        // With the calculator nulled, a checkScroll task already posted to the list finds nothing
        // to run.
        itemPositionGetter = null;
        visibilityCalculator = null;

        stopLiveVideoListener();
    }

    private boolean shouldCheckScroll() {
        // Every condition must hold; for example, an empty list, a playing live video or a missing
        // video manager skips the check.
        return isAdded() && isResumed() && videoManager != null && postsRecyclerView != null && !isLiveVideoPlaying() && posts != null && posts.size() > 0;
    }

    private void checkScroll() {
        if(shouldCheckScroll()) {
            // Posted to the list so it runs after the pending layout; the calculator is checked
            // again because clearVideoManager may have nulled it meanwhile.
            postsRecyclerView.post(() -> {
                if (visibilityCalculator != null) {
                    visibilityCalculator.onScrollStateIdle();
                }
            });
        }
    }
}
