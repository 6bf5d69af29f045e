/*
 * Loads explore topics for a view, either from a bundled JSON asset when the debug and test flags
 * are both set or from the network otherwise. The constructor registers the presenter with its
 * view. Each fetch shows the loading indicator first and hides it when done, handing topics, when
 * present, to showPosts.
 */
package com.soldedor.android.views.explore;

import android.util.Log;

import com.soldedor.android.models.explore.ExploreCollection;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Presenter for the Explore View
 */
public class ExplorePresenter implements ExploreContract.Presenter {
    private static final String TAG = "PRESENTER:Explore";
    /**
     * Sent to the API as the number of posts to return for each topic.
     */
    private static final int NUM_OF_POSTS_PER_TOPIC = 10;

    private final ExploreContract.View view;

    public ExplorePresenter(ExploreContract.View view) {
        this.view = view;
        // For the fragment this also binds the presenter to its layout.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        fetchTopicAndPosts();
    }

    @Override
    public void fetchTopicAndPosts() {
        if (Utils.isDebug() && Utils.isTest()) {
            fetchTestTopicAndPosts();
        } else {
            fetchNetworkTopicAndPosts();
        }
    }

    private void fetchTestTopicAndPosts() {
        // Repeats the caller's check, so the asset path cannot run outside debug test builds.
        if (!Utils.isDebug() || !Utils.isTest()) {
            return;
        }

        view.setLoadingIndicator(true);
        String json = null;
        try {
            // A failed read leaves json null, so no posts are shown but the indicator is still
            // cleared.
            json = Utils.getAsset(view.getContext(), "qa-explore-feed.json");
        } catch (Exception ignored) {
        }
        if (json != null) {
            ExploreCollection exploreCollection = Utils.fromJson(json, ExploreCollection.class);
            ArrayList<Topic> topics = exploreCollection.getTopics();
            view.showPosts(topics);
        }

        view.setLoadingIndicator(false);
    }

    private void fetchNetworkTopicAndPosts() {
        view.setLoadingIndicator(true);

        Call<ExploreCollection> resultCall = AbcNetwork.createApi()
            .getTopics(NUM_OF_POSTS_PER_TOPIC);

        // The URL is read only for this log line.
        Log.d(TAG, "fetchTopicAndPosts: resultCall: " + resultCall.request().url());
        AbcNetwork.Callback<ExploreCollection> callback = new AbcNetwork.Callback<ExploreCollection>() {
            @Override
            public void onSuccess(ExploreCollection result) {
                view.setLoadingIndicator(false);
                // Nothing is shown for a null result or topic list; app keys reach the view before
                // the posts.
                if (result != null && result.getTopics() != null) {
                    view.setAppKeys(result.getAppKeys());
                    view.showPosts(result.getTopics());
                }
            }

            @Override
            public void onError(Throwable t) {
                view.setLoadingIndicator(false);
                view.showError(t);
                Log.d(TAG, String.format("onError: loading done: %s", t));
            }
        };

        // Retrofit runs the call asynchronously, and the outcome reaches the view through the
        // wrapped callback.
        resultCall.enqueue(new AbcApiResponse<>(callback));
    }
}
