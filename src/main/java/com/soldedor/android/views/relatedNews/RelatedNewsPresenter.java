/*
 * Loads one page of related posts for a single filter and passes them to the view, which either
 * replaces what it shows or appends to it. The constructor registers this presenter with the view.
 * Callers set a tag, topic, location or segment before start(). start, fetch, reloadPosts and
 * fetchNextPage all lead to loadPosts, which picks the request, enqueues it and reports the
 * outcome to the view. The page counter and the first-load flag are the state shared across these
 * calls.
 */
package com.soldedor.android.views.relatedNews;

import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostCollection;
import com.soldedor.android.models.post.PostSegment;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;

import java.util.ArrayList;

import retrofit2.Call;

public class RelatedNewsPresenter implements RelatedNewsContract.Presenter {
    public static final String TAG = "PRESENTER:related";

    private final RelatedNewsContract.View view;
    private ArrayList<Post> postsList = new ArrayList<>();
    /**
     * Makes the first fetch replace the view's content even when fetch is called with forceUpdate
     * false.
     */
    private boolean firstLoad = true;
    /**
     * Page number sent with each request, starting at 1; fetchNextPage raises it and reloadPosts
     * sets it back to 1.
     */
    private int page = 1;
    private String tag = null;
    private String topic = null;
    private String location = null;
    private PostSegment segment = null;

    public RelatedNewsPresenter(RelatedNewsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        fetch(true);
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void setSegment(PostSegment segment) {
        this.segment = segment;
    }

    @Override
    public void fetch(boolean forceUpdate) {
        loadPosts(forceUpdate || firstLoad);
        firstLoad = false;
    }

    @Override
    public void reloadPosts() {
        page = 1;
        loadPosts(true);
    }

    @Override
    public void fetchNextPage() {
        // The page is raised before loading, so a call after the first page requests page 2 and
        // its posts are appended.
        page++;
        loadPosts(false);
    }

    private void loadPosts(final boolean forceUpdate) {
        view.setLoadingIndicator(true);
        AbcNetwork.Api api = AbcNetwork.createApi();

        Call<PostCollection> postCollectionCall = null;
        // Filters are checked in a fixed order (tag, topic, location, segment) and only the first
        // non-null one is sent; each request asks for 50 posts of the current page.
        if (tag != null) {
            postCollectionCall = api.getPostsByTag(tag, 50, page);
        } else if (topic != null) {
            postCollectionCall = api.getPostsByTopic(topic, 50, page);
        } else if (location != null) {
            postCollectionCall = api.getPostsByLocation(location, 50, page);
        } else if (segment != null) {
            postCollectionCall = api.getPostsBySegment(String.valueOf(segment.getId()), 50, page);
        }

        // With no filter set no request is made, and the view is told of an error at once.
        if (postCollectionCall != null) {
            postCollectionCall.enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<PostCollection>() {
                @Override
                public void onSuccess(PostCollection result) {
                    view.setLoadingIndicator(false);
                    if (result != null) {
                        view.setAppKeys(result.getAppKeys());
                        postsList = new ArrayList<>();
                        setPosts(result.getItems());
                        // postsList is new for each response (the view keeps the list it was given),
                        // so this size counts only the posts kept from this response.
                        if (postsList.size() == 0) {
                            view.showError();
                        } else {
                            // forceUpdate decides between replacing and appending: start and
                            // reloadPosts replace, fetchNextPage appends.
                            if (forceUpdate) {
                                view.showPosts(postsList);
                            } else {
                                view.appendPosts(postsList);
                            }
                        }
                    } else {
                        // A null body is handled like a failed call: the indicator is turned off
                        // and an error is shown.
                        onError(null);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    view.setLoadingIndicator(false);
                    view.showError();
                }
            }));
        } else {
            view.setLoadingIndicator(false);
            view.showError();
        }
    }

    /**
     * Copies only the non-null posts into postsList; a null list adds nothing, which leads to the
     * error branch in onSuccess.
     */
    private void setPosts(ArrayList<Post> posts) {
        if (posts != null) {
            Post post;
            int count = posts.size();
            for (int i = 0; i < count; i++) {
                post = posts.get(i);
                if (post != null) {
                    postsList.add(post);
                }
            }
        }
    }
}
