/*
 * Defines the two-way contract for the personalized news list: the presenter handles loading,
 * paging and personalization requests, and the view shows the loading state, replaces or appends
 * posts, reports errors and supplies a Context.
 */
package com.soldedor.android.views.myNewsList;

import android.content.Context;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.post.Post;

import java.util.ArrayList;

public interface MyNewsListContract {
    interface View extends BaseView<Presenter> {
        void setLoadingIndicator(boolean active);
        void showPosts(ArrayList<Post> posts);
        void appendPosts(ArrayList<Post> posts);
        void showError();
        void goToPersonalizationPage();
        Context getContext();
    }

    interface Presenter extends BasePresenter {
        void fetch(boolean forceUpdate);
        void reloadPosts();
        void fetchNextPage();
        void onPersonalizeSettings();
    }
}
