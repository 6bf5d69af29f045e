/*
 * Shows the posts of one topic in a pull-to-refresh list, with autoplaying inline video, a
 * favorite toggle in the options menu, banner ads and in-focus analytics. The topic arrives as a
 * parcelable in the arguments or the saved state and is handed to the presenter, whose fetch calls
 * back into setLoadingIndicator, setAppKeys and showPosts. showPosts replaces the placeholder
 * items and then builds the video manager, visibility calculator and scroll listener over the
 * list. clearVideoManager tears these down on pause, stop and back press. The host activity must
 * implement OnFragmentActivityInteractionListener, which supplies toolbar control.
 */
package com.soldedor.android.views.category;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.AbcListLayoutManager;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.databinding.FragmentCategoryBinding;
import com.soldedor.android.media.VideoManagerLifecycle;
import com.soldedor.android.media.VideoPlayerManager;
import com.soldedor.android.media.VisibilityListener;
import com.soldedor.android.media.autoplay.ItemPositionGetter;
import com.soldedor.android.media.autoplay.SingleItemScrollListener;
import com.soldedor.android.media.autoplay.SingleItemVisibilityCallback;
import com.soldedor.android.media.autoplay.VisibilityCalculator;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostPlaceholder;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.soldedor.android.views.postsCards.PostsAdapter;

import java.util.ArrayList;

public class CategoryFragment extends AbstractLiveVideoFragment implements CategoryContract.View, SingleItemScrollListener.Callback, VideoManagerLifecycle, LiveVideoInteractionListener, VisibilityListener {
    private static final String TAG = "CategoryFragment";

    /**
     * Kept from onCreateOptionsMenu so the favorite actions can swap a spinner into their item;
     * the setMenuLoading helpers read it without a null check.
     */
    private Menu menu;
    /**
     * The enable-alerts dialog, dismissed and dropped in onPause.
     */
    private Dialog dialog;

    private AbcListLayoutManager layoutManager;
    private AbcListRecyclerView postsRecyclerView;

    private CategoryContract.Presenter presenter;
    /**
     * Starts as the application ad config. onCreate merges the topic's keys into it, and
     * setAppKeys replaces it.
     */
    private AppKeys appKeys = AbcApplication.getAdConfig();
    private PostsAdapter postsAdapter;
    /**
     * The current list contents: three placeholders from initRecyclerView until showPosts replaces
     * them.
     */
    private ArrayList<Post> posts = new ArrayList<>();
    private OnFragmentActivityInteractionListener listener;

    private VideoPlayerManager videoManager;
    private ItemPositionGetter itemPositionGetter;
    private VisibilityCalculator visibilityCalculator;
    private SingleItemScrollListener scrollListener;

    /**
     * Read from the arguments first, then from the saved state. It outlives view recreation, so
     * onCreateView can reuse it.
     */
    private Topic topic = null;
    private FragmentCategoryBinding binding;

    /**
     * The bundle becomes the arguments as given, so it must hold the Topic under
     * CategoryActivity.TOPIC_ITEM for anything to load.
     */
    public static CategoryFragment newInstance(final Bundle bundle) {
        final CategoryFragment fragment = new CategoryFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must provide toolbar control; any other host fails as soon as the fragment
        // attaches.
        if (context instanceof OnFragmentActivityInteractionListener) {
            listener = (OnFragmentActivityInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentActivityInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();

        // The activity normally injects a presenter before this runs; one is built here only when
        // none was set.
        if (presenter == null) {
            presenter = new CategoryPresenter(this);
        }

        if (bundle != null) {
            if (topic == null) {
                topic = bundle.getParcelable(CategoryActivity.TOPIC_ITEM);
            }

            if (topic != null) {
                presenter.setTopic(topic);
            }

            Log.d(CategoryPresenter.TAG, "presenter: " + presenter + " topic: "  + topic);
        }

        // handle restore
        if (topic == null && savedInstanceState != null) {
            // Fallback when the arguments carried no topic: the value written by
            // onSaveInstanceState.
            topic = savedInstanceState.getParcelable(CategoryActivity.TOPIC_ITEM);

            if (topic != null) {
                presenter.setTopic(topic);
            }
        }

        // Without a topic there is no cache key, ad merge or tracking, and fetch later sends no
        // request.
        if (topic == null) return;

        if (appKeys != null) {
            appKeys.merge(topic.getAppKeys());
        } else {
            appKeys = topic.getAppKeys();
        }

        // The key is built from the topic's short text ID, so each category has its own cache
        // entry. Clearing it here drops earlier data under that key, and showPosts writes the
        // fresh list back to it.
        cacheKey = AbcDataCache.key("CATEGORY_%s", topic.getShortTextID());
        dataCache.clearCacheData(cacheKey);

        analyticsHelper.updateSecondLevelData("index", "in focus", topic != null ? topic.getTitle() : "", false);
        analyticsHelper.trackPageState(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved for both restore paths, the one in onCreate and the one in onCreateView.
        outState.putParcelable(CategoryActivity.TOPIC_ITEM, topic);

        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        rootView = binding.getRoot();

        Log.d(CategoryPresenter.TAG, "createView presenter: " + presenter);
        Log.d(CategoryPresenter.TAG, "createView topic: " + topic);

        // handle restore, just in case
        if (savedInstanceState != null && topic == null) {
            topic = savedInstanceState.getParcelable(CategoryActivity.TOPIC_ITEM);

            if (topic != null) {
                // Unlike the restore in onCreate, this path also fetches as soon as the topic is
                // recovered.
                presenter.setTopic(topic);
                presenter.fetch();
            }

            Log.d(CategoryPresenter.TAG, "createView restore: " + topic + " " + presenter);
        }

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        // listener is null only after onDetach. The title falls back to empty when no topic is
        // known.
        if (listener != null) {
            listener.setFragmentActionBar(toolbar);
            listener.setHomeAsUpEnabled(true);
            listener.setToolbarTitle(topic != null ? topic.getTitle() : "");
            listener.setHomeIcon(R.drawable.ic_arrow_back_blue);
        }

        // Each view creation builds a fresh adapter holding placeholders; real posts arrive later
        // through showPosts.
        initRecyclerView();
        initSwipeToRefresh();

        if (presenter != null) binding.setPresenter(presenter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references so the fragment no longer holds the destroyed hierarchy. The
        // topic and the presenter stay.
        postsRecyclerView.removeAllViews();
        postsRecyclerView = null;
        binding = null;
        rootView = null;

        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the topic and calls start, which fetches, so the list reloads on every
        // resume.
        if (presenter == null) {
            presenter = new CategoryPresenter(this);
        }

        if (topic != null) {
            presenter.setTopic(topic);
        }

        try {
            analyticsHelper.updateSecondLevelData("index", "in focus", topic != null ? topic.getTitle() : "", false);
        } catch (Exception ignored) {

        }

        presenter.start();
        // Does nothing until a video manager exists, which showPosts creates.
        checkScroll();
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

        // Stops in-focus timing and video playback whenever the fragment leaves the foreground.
        endInFocusTracking();
        clearVideoManager();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (topic != null) {
            // The favorite state comes from the personalization record for this topic. Status true
            // inflates menu_favorite, false inflates menu_unfavorite, and no record inflates
            // menu_blank.
            Category category = personalization.getCategoryByShortTextId(topic.getShortTextID());
            int menuId;

            if (category != null) {
                // enabled, meaning it's a favorite
                if (category.getStatus()) {
                    menuId = R.menu.menu_favorite;
                }
                // disabled
                else {
                    menuId = R.menu.menu_unfavorite;
                }
            } else {
                menuId = R.menu.menu_blank;
            }

            inflater.inflate(menuId, menu);
        }

        // Stored even when nothing was inflated, so the menu-loading helpers find a menu once this
        // has run.
        this.menu = menu;

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_favorite:
                if (topic == null) break;

                // Replaces the action with a spinner until the subscribe callback restores it.
                setMenuLoadingAddFavorite();

                final AppPreferences prefs = AppPreferences.getInstance(getContext());

                // The ask flag is cleared before the dialog is shown, so the prompt appears at
                // most once, whatever the user answers.
                if (!prefs.getNotificationsEnabled() && prefs.getAskEnableNotifications()) {
                    prefs.setAskEnableNotifications(false);

                    dialog = AbcDialogs.showEnableAlertsDialog(getContext(), new AbcDialogs.OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            // The dialog can outlive the fragment's attachment, so a missing
                            // context skips the update.
                            if (getContext() == null) return;

                            final AppPreferences appPrefs = AppPreferences.getInstance(getContext());

                            if (appPrefs != null) {
                                appPrefs.setNotificationsEnabled(true);
                            }
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) { }
                    });
                }

                // The subscribe request is sent whether or not the dialog is showing, and whatever
                // the user answers.
                personalization.subscribeNews(topic.getTitle(), topic.getShortTextID(), new Personalization.SubscribeCallback() {
                    @Override
                    public void onComplete(Category category, boolean result) {
                        // Invalidating the menu makes onCreateOptionsMenu re-read the category
                        // status and swap the favorite item.
                        if (getActivity() != null) ActivityCompat.invalidateOptionsMenu(getActivity());
                        unsetMenuLoadingAddFavorite();
                    }

                    @Override
                    public void onError() {
                        showToast(R.string.error_add_favorite);
                        unsetMenuLoadingAddFavorite();
                    }
                }, false);

                break;
            case R.id.action_remove_favorite:
                if (topic == null) break;

                setMenuLoadingRemoveFavorite();

                // Mirrors the add path, without the notification prompt.
                personalization.unsubscribeNews(topic.getTitle(), topic.getShortTextID(), new Personalization.SubscribeCallback() {
                    @Override
                    public void onComplete(Category category, boolean result) {
                        if (getActivity() != null) ActivityCompat.invalidateOptionsMenu(getActivity());
                        unsetMenuLoadingRemoveFavorite();
                    }

                    @Override
                    public void onError() {
                        showToast(R.string.error_remove_favorite);
                        unsetMenuLoadingRemoveFavorite();
                    }
                }, false);

                break;
            case android.R.id.home:
                // Finishes the host activity directly and consumes the event.
                getActivity().finish();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressedHandled() {
        // Returning false lets the activity carry on with its default back handling once the video
        // has stopped.
        clearVideoManager();

        return false;
    }

    @Override
    public void setPresenter(CategoryContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void setLoadingIndicator(final boolean active) {
        // Skipped when there is no view yet, and in tests.
        if (getView() == null || Utils.isTest()) return;

        final SwipeRefreshLayout layout = (SwipeRefreshLayout) getView().findViewById(R.id.see_all_content_root);

        // Posted to the layout's message queue rather than set at once.
        layout.post(() -> layout.setRefreshing(active));
    }


    @Override
    public void showPosts(ArrayList<Post> items) {
        // Replaces the placeholders. The steps below fill the adapter, insert banner ads, cache
        // the list, and then rebuild the video manager over the new items before tracking and the
        // autoplay check run.
        posts = items;

        setLoadingIndicator(false);

        if (postsAdapter != null) {
            postsAdapter.replaceItems(items);
            addGooglePostBannerAds(items, postsAdapter, "story");
        }

        if (dataCache != null) {
            dataCache.setCacheData(cacheKey, posts);
        }

        initVideoManager();
        startInFocusTracking();
        checkScroll();
    }


    @Override
    public void setAppKeys(final AppKeys toAppKeys) {
        // A null argument leaves the application ad config in place. The chosen keys are
        // configured, and ads are wired into the adapter only while the fragment is added.
        appKeys = AbcApplication.getAdConfig();

        if (toAppKeys != null) appKeys = toAppKeys;
        if (appKeys != null) appKeys.configure("none");
        if (isAdded()) initAds();
    }


    @Override
    public boolean isLiveVideoPlaying() {
        return liveVideoFragment != null && liveVideoFragment.isPlaying();
    }


    public void setMenuLoadingAddFavorite() {
        final MenuItem item = menu.findItem(R.id.action_add_favorite);

        if (item != null) item.setActionView(LayoutInflater.from(getContext()).inflate(R.layout.progress_spinner, null));
    }


    public void unsetMenuLoadingAddFavorite() {
        final MenuItem item = menu.findItem(R.id.action_add_favorite);

        if (item != null) item.setActionView(null);
    }


    public void setMenuLoadingRemoveFavorite() {
        final MenuItem item = menu.findItem(R.id.action_remove_favorite);

        if (item != null) item.setActionView(LayoutInflater.from(getContext()).inflate(R.layout.progress_spinner, null));
    }


    public void unsetMenuLoadingRemoveFavorite() {
        final MenuItem item = menu.findItem(R.id.action_remove_favorite);

        if (item != null) item.setActionView(null);
    }


    private void initAds() {
        AbcAdManager adManager = null;

        // With Google ads disabled, or no keys, the adapter receives a null manager.
        if (appKeys != null && appKeys.isGoogleEnabled()) {
            adManager = new AbcAdManager(appKeys.isGoogleEnabled(), "story");
        }

        postsAdapter.setAdManager(adManager);
    }


    private void initRecyclerView() {
        layoutManager = new AbcListLayoutManager(getContext());
        postsRecyclerView = binding.seeAllPostList;

        // Three placeholders fill the list until the first showPosts. They also make posts
        // non-empty, which shouldCheckScroll requires.
        posts = new ArrayList<>();
        posts.add(new PostPlaceholder());
        posts.add(new PostPlaceholder());
        posts.add(new PostPlaceholder());


        postsAdapter = new PostsAdapter(getActivity(), posts, new AbcAdManager(), cacheKey, authenticator);
        postsAdapter.setShowSegment(false);
        postsRecyclerView.setAdapter(postsAdapter);
        postsRecyclerView.setLayoutManager(layoutManager);
    }


    private void initSwipeToRefresh() {
        final ScrollChildSwipeRefreshLayout swipeRefresh = binding.seeAllContentRoot;

        // Pull to refresh fetches the current topic again through the presenter.
        swipeRefresh.setOnRefreshListener(() -> presenter.fetch());
        swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorAccentMed),
                ContextCompat.getColor(getActivity(), R.color.colorAccentDark)
        );
        swipeRefresh.setScrollUpChild(binding.seeAllPostList);
    }


    /**
     * Reacts to the live video state broadcast. While live video plays, every inline video is
     * stopped; once it stops, the visible item is checked again for autoplay. Nothing happens
     * without a video manager.
     */
    private BroadcastReceiver liveVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final boolean isPlaying = intent.getBooleanExtra("IS_PLAYING", false);

            if (videoManager == null)  return;

            if (isPlaying) {
                videoManager.stopAll();
            } else {
                checkScroll();
            }
        }
    };


    private void startLiveVideoListener() {
        final IntentFilter filter = new IntentFilter();

        filter.addAction("com.soldedor.android.ACTION_LIVE_VIDEO_STATE_CHANGE");

        // initVideoManager registers this receiver, and clearVideoManager unregisters it.
        localBroadcastManager.registerReceiver(liveVideoReceiver, filter);
    }


    private void stopLiveVideoListener() {
        if (localBroadcastManager != null) localBroadcastManager.unregisterReceiver(liveVideoReceiver);
    }


    @Override
    public void startInFocusTracking() {
        // Tracking needs a visible fragment plus the list's adapter and layout manager.
        if (!isVisible() || analyticsHelper == null || layoutManager == null || postsAdapter == null) return;

        int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

        // NO_POSITION means no item is completely visible, so tracking starts from position 0.
        if (firstVisiblePosition == RecyclerView.NO_POSITION) firstVisiblePosition = 0;

        analyticsHelper.trackInFocusTimedActionStart(postsAdapter, firstVisiblePosition, false);
    }


    @Override
    public void endInFocusTracking() {
        if (analyticsHelper != null) analyticsHelper.trackInFocusTimedActionEnd();
    }


    @Override
    public void onAuthChange(Context context, Intent intent) {
        // Rebuilds the options menu, which runs the favorite lookup in onCreateOptionsMenu again.
        ActivityCompat.invalidateOptionsMenu(getActivity());
    }


    @Override
    public void initVideoManager() {
        // Needs an attached fragment with a view, since the position getter and the scroll
        // listener work on postsRecyclerView.
        if (!isAdded()) return;
        if (getView() == null) return;
        // Any earlier manager is stopped and released first, so only one player manager exists at
        // a time.
        if (videoManager != null) {
            videoManager.stopAll();
            videoManager.release();
        }

        videoManager = new VideoPlayerManager(getActivity(), this);
        itemPositionGetter = new ItemPositionGetter(postsRecyclerView, layoutManager);
        // The scroll listener drives the calculator. The calculator uses the position getter over
        // the list and the adapter, and hands the chosen item to a callback on the video manager.
        visibilityCalculator = new VisibilityCalculator(
                postsAdapter,
                itemPositionGetter,
                this,
                new SingleItemVisibilityCallback(videoManager)
        );
        // Removing the previous listener keeps repeated calls from stacking scroll listeners on
        // the list.
        if (scrollListener != null) postsRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new SingleItemScrollListener(visibilityCalculator, this);
        postsRecyclerView.addOnScrollListener(scrollListener);

        startLiveVideoListener();
    }


    @Override
    public void clearVideoManager() {
        // Undoes initVideoManager. Each field is checked for null first, so the method can run
        // from onPause, onStop and back press in turn.
        if (videoManager != null) {
            videoManager.stopAll();
            videoManager.release();
            videoManager = null;
        }

        itemPositionGetter = null;
        visibilityCalculator = null;
        if (scrollListener != null && postsRecyclerView != null) postsRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = null;

        stopLiveVideoListener();
    }


    private boolean shouldCheckScroll() {
        // Autoplay is checked only when the fragment is added and resumed, with a video manager
        // and a list, no live video playing, and at least one item, placeholders included.
        return isAdded() && isResumed() && videoManager != null && postsRecyclerView != null && !isLiveVideoPlaying() && posts != null && posts.size() > 0;
    }


    private void checkScroll() {
        if (!shouldCheckScroll()) return;

        // Posted so the check runs after the list lays out. The calculator is checked again
        // because clearVideoManager may have nulled it before the post runs.
        postsRecyclerView.post(() -> {
            if (visibilityCalculator != null) visibilityCalculator.onScrollStateIdle();
        });
    }
}
