/*
 * Loads a topic's collection from the network and pushes its ad keys and posts to the category
 * view, switching the view's loading indicator on and off around the request. The constructor
 * registers the presenter with the view, setTopic stores which topic to load, and start or fetch
 * sends the request. fetch reads the topic at call time, so setTopic must come first for anything
 * to load.
 */
package com.soldedor.android.views.category;

import android.util.Log;

import com.soldedor.android.models.explore.ExploreCollection;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;

import retrofit2.Call;

public class CategoryPresenter implements CategoryContract.Presenter {
    public static final String TAG = "CategoryPresenter";

    private final CategoryContract.View view;
    private Topic topic;

    public CategoryPresenter(CategoryContract.View view) {
        this.view = view;
        // The view stores the presenter here; this is how the activity's new
        // CategoryPresenter(fragment) reaches the fragment.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Each start fetches again, and the fragment calls start on every resume.
        fetch();
    }

    @Override
    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    @Override
    public void fetch() {
        view.setLoadingIndicator(true);

        AbcNetwork.Api api = AbcNetwork.createApi();
        // A null topic maps to "0". For example, topic id 42 becomes "42".
        String id = Long.toString(topic != null ? topic.getId() : 0);
        Call<ExploreCollection> call = api.getCollection(id, 50);

        Log.d(TAG, "topic fetch: " + id);

        // Only a nonzero id sends a request. For "0" the indicator is switched off at once, and
        // the view keeps what it already shows.
        if (!"0".equals(id)) {
            AbcNetwork.Callback<ExploreCollection> callback = new AbcNetwork.Callback<ExploreCollection>() {
                @Override
                public void onSuccess(ExploreCollection request) {
                    view.setLoadingIndicator(false);

                    // Only the first topic of the response is used. Its ad keys go to the view
                    // before its posts, so the ad manager is set before showPosts fills the
                    // adapter.
                    if (request != null && request.getTopics() != null && !request.getTopics().isEmpty()) {
                        Topic topic = request.getTopics().get(0);

                        if (topic != null) {
                            Log.d(CategoryPresenter.TAG, String.format("onSuccess: topic: %s", topic));

                            view.setAppKeys(topic.getAppKeys());
                            view.showPosts(topic.getPost());
                        }
                    } else {
                        // An empty or missing topic list is only logged, and the view keeps its
                        // current items.
                        Log.e(CategoryPresenter.TAG, String.format("onSuccess: response: %s", request));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // A failure only hides the indicator and logs the error; the list is left as
                    // it is.
                    view.setLoadingIndicator(false);

                    Log.d(CategoryPresenter.TAG, String.format("onError: loading done: %s", error));
                }
            };

            call.enqueue(new AbcApiResponse<>(callback));
        } else {
            view.setLoadingIndicator(false);
        }
    }
}
