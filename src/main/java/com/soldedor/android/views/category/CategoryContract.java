/*
 * Defines the interfaces of the category screen. The view receives the loading state, the posts
 * and the ad keys; the presenter is given a topic and asked to fetch it.
 */
package com.soldedor.android.views.category;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.models.post.Post;

import java.util.ArrayList;

public interface CategoryContract {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showPosts(ArrayList<Post> posts);

        void setAppKeys(AppKeys appKeys);
    }

    interface Presenter extends BasePresenter {

        void setTopic(Topic topic);

        void fetch();
    }
}
