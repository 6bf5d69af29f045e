/*
 * Shows topic cards in a swipe-to-refresh list and acts as the view for an explore presenter,
 * which it creates itself on first resume. The presenter fetches topics and pushes them back
 * through showPosts. showPosts stores them in the topics field but feeds the adapter only while
 * the tab is visible. Pager visibility arrives through setMenuVisibility, which records it,
 * fetches when no topics are held, applies the stored profile, reorders and scrolls to the top.
 * Topics and the saved scroll index outlive the views, so onCreate must build the topic list
 * before onCreateView hands it to the adapter.
 */
package com.soldedor.android.views.explore;

import android.content.Context;
import android.content.Intent;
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
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AbstractViewPagerFragment;
import com.soldedor.android.customViews.AbcListLayoutManager;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.databinding.FragmentExploreBinding;
import com.soldedor.android.media.autoplay.SingleItemScrollListener;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.services.LiveVideoIntentService;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.home.OnHomeInteractionListener;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.soldedor.android.views.topicCards.TopicAdapter;
import com.soldedor.android.views.topicCards.TopicViewHolder;

import java.util.ArrayList;

/**
 * Shows the topics and their most recent posts in a recycler view.
 */
public class ExploreFragment extends AbstractViewPagerFragment implements ExploreContract.View, SingleItemScrollListener.Callback {

    public static final String PATH_EXPLORE = "explore";
    private static final String TAG = "ExploreFragment";

    /**
     * Starts from the application's ad config; setAppKeys merges later keys into this object
     * instead of replacing it.
     */
    private AppKeys appKeys = AbcApplication.getAdConfig();
    private ExploreContract.Presenter presenter;
    private AbcListRecyclerView recyclerView;
    private AbcListLayoutManager layoutManager;
    private TopicAdapter adapter;
    /**
     * Created in onCreate, replaced wholesale by showPosts and nulled in onDestroy; the same list
     * object is given to the adapter in initRecyclerView.
     */
    private ArrayList<Topic> topics;
    private FragmentExploreBinding binding;
    private Profile profile = null;
    /**
     * Holds the last value passed to setMenuVisibility and gates every adapter update, so data
     * that arrives while hidden is only stored.
     */
    private boolean isVisibleToUser = false;

    public ExploreFragment() {
        // Required empty public constructor
    }

    public static ExploreFragment newInstance(OnHomeInteractionListener listener, LiveVideoInteractionListener liveVideoListener) {
        ExploreFragment fragment = new ExploreFragment();
        fragment.setListener(listener);
        fragment.setLiveVideoListener(liveVideoListener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false);
        // rootView is an inherited field and is cleared again in onDestroyView.
        rootView = binding.getRoot();

        // Set up the view
        initRecyclerView();
        // Both setup steps read from binding, so they must run after the inflate above.
        initSwipeToRefresh();

        // On a first creation the presenter is usually still null, because onResume creates it;
        // setPresenter then binds it once it exists.
        if (presenter != null) {
            binding.setPresenter(presenter);
        }

        setLoadingIndicator(false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, which passes this list to the adapter.
        topics = new ArrayList<>();
        Log.d("EXPLORE_PROF", "onCreate: " + profile);
    }

    @Override
    public void onDestroyView() {
        // Drops every reference into the view hierarchy once the view is destroyed; profile is
        // cleared too, so onAuthChange can load it again later.
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        recyclerView = null;
        rootView = null;
        binding = null;
        adapter = null;
        layoutManager = null;
        profile = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        topics = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter's constructor calls setPresenter, which also binds it to the layout if the
        // binding exists.
        if (presenter == null) {
            // Create the presenter
            presenter = new ExplorePresenter(this);
        }

        if (presenter != null) {
            // Load or reload the content of the fragment when it is open
            presenter.start();
        }

        if (adapter != null && isVisibleToUser) {
            adapter.reorderList();
        }

        // Hides the spinner when earlier data is already on hand.
        if (topics != null && topics.size() > 0) {
            setLoadingIndicator(false);
        }

        // Scroll the list the same amount of items down if we returned/came back to the same recyclerview
        if (recyclerView != null) {
            // Posting waits until the list has laid out; recyclerIndex is the inherited index set
            // in onSaveInstanceState, and 0 means no scroll.
            recyclerView.post(() -> {
                // Scroll down by the index saved
                if (recyclerIndex > 0) {
                    try {
                        recyclerView.scrollToPosition(recyclerIndex);
                    } catch (Exception e) {
                        //no-op
                    }
                }
            });
        }

    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);

        // The pager signals tab visibility through menu visibility, so this flag follows the tab
        // being shown or hidden.
        isVisibleToUser = visible;

        if (!isVisibleToUser) {
            return;
        }

        if (adapter != null) {

            // Try and load any necessary content
            if (presenter != null && (topics == null || topics.size() == 0)) {
                presenter.fetchTopicAndPosts();
            } else if (topics != null && topics.size() > 0) { // otherwise, track the first video
                Topic topic = topics.get(0);
                if (topic != null) {
                    ArrayList<Post> posts = topic.getPost();
                    if (posts != null && posts.size() > 0) {
                        analyticsHelper.trackSwipeAction(posts.get(0), 1);
                    }
                }
            }

            // Update any profile changes
            if (profile != null) {
                // Applies a profile that setOtvProfile stored while the tab was hidden.
                adapter.updateProfileInPlace(profile);
            }

            adapter.reorderList();
            // Scrolls to the top and refills or rebinds the adapter.
            onTabReselect();
        }

        if (topics != null && topics.size() > 0) {
            setLoadingIndicator(false);
        }

    }

    @Override
    public void setOtvProfile(Profile otvProfile) {
        super.setOtvProfile(otvProfile);
        // Stored in every case so it can be applied when the tab next becomes visible.
        profile = otvProfile;
        if (adapter != null && isVisibleToUser) {
            adapter.updateProfileInPlace(otvProfile);
        }
    }

    @Override
    public void onAuthChange(Context context, Intent intent) {
        super.onAuthChange(context, intent);
        Personalization personalization = Personalization.getInstance(context);
        // Acts only when a profile now exists and none is held; setOtvProfile updates the adapter,
        // then a full rebind redraws every card.
        if (personalization.hasProfile() && profile == null) {
            setOtvProfile(personalization.getProfile());
            if (adapter != null && isVisibleToUser) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (layoutManager != null) {
            // save the index of the last visible item in this recyclerview
            recyclerIndex = layoutManager.findLastCompletelyVisibleItemPosition();
            // Save the instance to the bundle
            outState.putInt("INDEX", recyclerIndex);
        } else {
            outState.putInt("INDEX", 0);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setPresenter(ExploreContract.Presenter presenter) {
        this.presenter = presenter;

        // onCreateView also binds an existing presenter, so either order of presenter and view
        // creation ends up bound.
        if (binding != null) {
            binding.setPresenter(presenter);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Skips when no view exists or under tests; posting defers setRefreshing onto the layout's
        // message queue so it runs after pending layout work.
        if (getView() == null || Utils.isTest()) return;
        final SwipeRefreshLayout srl = getView().findViewById(R.id.explore_content_root);
        srl.post(() -> srl.setRefreshing(active));
    }

    @Override
    public void showPosts(ArrayList<Topic> topics) {
        // The topics are kept even while hidden; onTabReselect later copies them into an empty
        // adapter.
        this.topics = topics;
        if (adapter != null && isVisibleToUser) {
            adapter.setItems(topics);
            startInFocusTracking();
        }

    }

    @Override
    public void showError(Throwable error) {
        // Errors raise a toast only for a resumed, visible tab, so a background tab stays silent.
        if (!isResumed() || !isVisibleToUser) return;
        Toast toast = Toast.makeText(getContext(),
                R.string.error_explore, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void setAppKeys(AppKeys appKeys) {
        // Merges when keys already exist and only takes the new object when none are held.
        if (this.appKeys != null) {
            this.appKeys.merge(appKeys);
        } else {
            this.appKeys = appKeys;
        }
    }

    @Override
    public void reorderList() {
        if (adapter != null && isVisibleToUser) {
            adapter.reorderList();
        }
    }

    @Override
    public void onTabReselect() {
        if (isAdded() || getView() != null) {

            // the user wants to scroll to the top
            if (recyclerView != null) {
                // The scroll happens even while hidden; the adapter is refreshed only when
                // visible.
                recyclerView.scrollToPosition(0);
            }

            if (adapter == null || !isVisibleToUser) return;

            // reset the adapter
            if (adapter.getItemCount() == 0 && !topics.isEmpty()) {
                adapter.setItems(topics);
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the recyclerview with the layoutmanager and adapter
     * This also sets the ScrollListener Callback for the recyclerview items
     */
    private void initRecyclerView() {
        layoutManager = new AbcListLayoutManager(getContext());
        recyclerView = binding.explorePostList;
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the inherited profile and shares the topics list created in onCreate.
        adapter = new TopicAdapter(getActivity(), topics, getOtvProfile());
        recyclerView.setAdapter(adapter);
        // This fragment receives the listener's focus callbacks, which drive startInFocusTracking.
        recyclerView.addOnScrollListener(new SingleItemScrollListener(this));
    }

    /**
     * Sets the OnRefreshListener of the SwipeRefreshLayout
     */
    private void initSwipeToRefresh() {
        ScrollChildSwipeRefreshLayout swipeLayout = binding.exploreContentRoot;
        // A pull refetches topics and also starts LiveVideoIntentService, but only when a
        // presenter exists and the context is available for the service.
        swipeLayout.setOnRefreshListener(() -> {
            if (presenter != null) {
                presenter.fetchTopicAndPosts();
                Context c = getContext();
                if (c != null) {
                    c.startService(new Intent(c, LiveVideoIntentService.class));
                }
            }
        });

        // Configure the refreshing colors
        if (getContext() != null) {
            swipeLayout.setColorSchemeColors(
                    ContextCompat.getColor(getContext(), R.color.colorAccent),
                    ContextCompat.getColor(getContext(), R.color.colorAccentMed),
                    ContextCompat.getColor(getContext(), R.color.colorAccentDark));
        }
        swipeLayout.setScrollUpChild(binding.explorePostList);
    }

    // region: ScrollListener.Callback
    @Override
    public void endInFocusTracking() {
    }

    @Override
    public void startInFocusTracking() {
        try {
            // Tracks only when analytics, visibility, resume state, layout manager and adapter are
            // all present.
            if (analyticsHelper != null && isVisibleToUser && isResumed() && layoutManager != null && adapter != null) {
                // A negative result, when no item is fully visible, falls back to the first topic
                // at 0.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition() < 0 ?
                        0 : layoutManager.findFirstCompletelyVisibleItemPosition();

                TopicViewHolder holder = (TopicViewHolder) recyclerView.findViewHolderForAdapterPosition(position);

                if (holder != null) {
                    // The page index is reported one-based: for page 2, the post at index 2 is
                    // tracked with position 3.
                    int pos = holder.getViewPager().getCurrentItem();
                    // Skips only the first page of a topic titled "Traffic"; its later pages and
                    // every page of other topics are tracked.
                    if (!"Traffic".equals(holder.getTopic().getTitle()) || pos != 0) {
                        analyticsHelper.trackSwipeAction(holder.getTopic().getPost().get(pos), pos + 1);
                    }
                } else {
                    // With no bound holder, the first post of the topic at that position is
                    // tracked from the stored list.
                    analyticsHelper.trackSwipeAction(topics.get(position).getPost().get(0), 1);
                }
            }

        } catch (Exception e) {
            // Any failure, such as an index out of range, is logged instead of thrown.
            Log.e(TAG, "startInFocusTracking : ", e);
        }
    }
    // endregion
}
