package com.soldedor.android.views.myNewsList;

import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.models.post.Post;

import java.util.ArrayList;

/**
 * Presents list of personalized News posts
 */
public class MyNewsListPresenter implements MyNewsListContract.Presenter {
    public static final String TAG = "PRESENTER:MyNews";
    private final MyNewsListContract.View view;
    /**
     * Makes the very first fetch a full replace even when forceUpdate is false.
     */
    private boolean firstLoad = true;
    // current page number
    private int page = 1;

    public MyNewsListPresenter(MyNewsListContract.View view) {
        this.view = view;
        // The presenter hands itself to the view, so constructing it is enough to wire both
        // together.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        fetch(true);
    }

    @Override
    public void fetch(boolean forceUpdate) {
        loadPosts(forceUpdate || firstLoad);
        firstLoad = false;
    }

    /**
     * Reloads the posts from the beginning.
     */
    @Override
    public void reloadPosts() {
        page = 1;
        loadPosts(true);
    }

    /**
     * Fetches the next page of posts.
     */
    @Override
    public void fetchNextPage() {
        // Loads without forceUpdate, so the results are appended rather than replacing the list.
        page++;
        loadPosts(false);
    }

    @Override
    public void onPersonalizeSettings() {
        view.goToPersonalizationPage();
    }

    //------ PRIVATE

    /**
     * Starts fetching of the posts: all or next page
     *
     * @param forceUpdate true for all or false for the next page
     */
    private void loadPosts(boolean forceUpdate) {
        // set loading status
        view.setLoadingIndicator(true);

        Personalization personalization = Personalization.getInstance(view.getContext());
        personalization.getNews(page, new Personalization.NewsCallback() {
            @Override
            public void onComplete(ArrayList<Post> posts) {
                view.setLoadingIndicator(false);
                // A null or empty result clears the list through showPosts(null) only on a full
                // load; a next page without posts leaves the list as it is.
                if (posts == null || posts.size() <= 0) {
                    // no posts received
                    if (forceUpdate) {
                        view.showPosts(null);
                    }
                    return;
                }
                // has posts
                if (forceUpdate) {
                    view.showPosts(posts); // replace
                } else {
                    view.appendPosts(posts); // append
                }
            }

            @Override
            public void onError() {
                view.setLoadingIndicator(false);
                view.showError();
            }
        });
    }

}
