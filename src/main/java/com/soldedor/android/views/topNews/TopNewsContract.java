/*
 * Defines the contract between the top news list screen and its presenter. The view shows or
 * appends posts, toggles the loading state, reports errors and takes ad keys. The presenter
 * fetches the feed, fetches the next page and reloads from the first page.
 */
package com.soldedor.android.views.topNews;

import android.content.Context;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.post.Post;

import java.util.ArrayList;

public interface TopNewsContract {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showPosts(ArrayList<Post> posts);

        void appendPosts(ArrayList<Post> posts);

        void showError();

        Context getContext();

        void setAppKeys(AppKeys appKeys);
    }

    interface Presenter extends BasePresenter {

        /**
         * In TopNewsPresenter, true replaces the shown list and false appends to it, except on the
         * first load, which always replaces.
         */
        void fetch(boolean forceRefresh);

        void fetchNextPage();

        void reloadPosts();
    }
}
