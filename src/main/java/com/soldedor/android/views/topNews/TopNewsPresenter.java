/*
 * Loads top news pages for the view. start always forces a refresh. fetch replaces the list when
 * forced or on the first load, and fetchNextPage advances the page and appends. A single
 * callInProgress flag drops any load requested while a request is still running. In debug test
 * builds, posts come from a bundled JSON asset instead of the network. A failed next-page request
 * moves the page number back.
 */
package com.soldedor.android.views.topNews;

import android.util.Log;

import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostCollection;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;

public class TopNewsPresenter implements TopNewsContract.Presenter {
    public static final String TAG = "PRESENTER:TopNews";
    public static final String TOP_NEWS_COLLECTION = Utils.isDebug() ? "sample" : "news";
    private final TopNewsContract.View view;
    private boolean firstLoad = true;
    private int page = 1;
    private boolean callInProgress = false;
    private boolean nextPagePending = false;

    public TopNewsPresenter(TopNewsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        fetch(true);
    }

    @Override
    public void fetch(boolean forceRefresh) {
        // Example: the first fetch(false) still loads with forceUpdate true because firstLoad is
        // set; later fetch(false) calls append.
        loadPosts(forceRefresh || firstLoad);
        this.firstLoad = false;
    }

    @Override
    public void reloadPosts() {
        // Resets to the first page and replaces the list.
        page = 1;
        loadPosts(true);
    }

    @Override
    public void fetchNextPage() {
        // The page is increased before the request and flagged as pending, so onError can undo it.
        // For example, page 2 becomes 3, and a failed request brings it back to 2.
        if (callInProgress) return;
        page++;
        nextPagePending = true;
        loadPosts(false);
    }

    private void loadTestPosts(final boolean forceUpdate) {
        if (Utils.isDebug() && Utils.isTest()) {
            view.setLoadingIndicator(true);
            String res = null;
            try {
                res = Utils.getAsset(view.getContext(), "json/top_news_qa.json");
            } catch (Exception err) {
                // do nothing
            }

            // A missing or unreadable asset shows nothing but still clears the loading indicator.
            if (res != null) {
                PostCollection postWrapper = Utils.fromJson(res, PostCollection.class);
                ArrayList<Post> posts = postWrapper.getItems();
                view.showPosts(posts);
            }
            view.setLoadingIndicator(false);
        }
    }

    private void loadNetworkPosts(final boolean forceUpdate) {
        view.setLoadingIndicator(true);
        Call<PostCollection> response = null;
        // The flag is copied per request and cleared at once, so only this callback rolls back the
        // page and a later plain load does not.
        final boolean nextPage = nextPagePending;
        nextPagePending = false;

        AbcApiResponse<PostCollection> callback = new AbcApiResponse<>(new AbcNetwork.Callback<PostCollection>() {
            @Override
            public void onSuccess(PostCollection postWrapper) {
                callInProgress = false;
                view.setLoadingIndicator(false);
                if (postWrapper != null) {
                    view.setAppKeys(postWrapper.getAppKeys());
                    ArrayList<Post> data = postWrapper.getItems();
                    // A null or empty item list is reported as an error rather than clearing the
                    // shown posts.
                    if (data != null && data.size() > 0) {
                        if (forceUpdate) {
                            Log.d("ITEMVISIBILITY", "Presenter = showPosts " + data.size());
                            view.showPosts(data);
                        } else {
                            view.appendPosts(data);
                        }
                    } else {
                        view.showError();
                    }
                } else {
                    view.showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (nextPage) page--;
                callInProgress = false;
                view.setLoadingIndicator(false);
                view.showError();
            }
        });

        AbcNetwork.Api api = AbcNetwork.createApi();

        if (Utils.isDev()) {
            response = api.getAlertsAndPostsSampleFeed(50, page);
        } else {
            // Each request asks for 50 items for the current page.
            response = api.getAlertsAndPosts(50, page);
        }

        // The flag is set just before enqueueing and cleared in both callbacks, which blocks
        // overlapping loads.
        callInProgress = true;
        Log.d("ITEMVISIBILITY", "Presenter = network call");
        response.enqueue(callback);
    }

    private void loadPosts(final boolean forceUpdate) {
        if (callInProgress) return;

        if (Utils.isDebug() && Utils.isTest()) {
            loadTestPosts(forceUpdate);
        } else {
            loadNetworkPosts(forceUpdate);
        }
    }
}
