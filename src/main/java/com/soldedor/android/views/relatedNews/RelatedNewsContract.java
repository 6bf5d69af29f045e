/*
 * Defines the view–presenter pair for the related-news list. The presenter fetches posts, either
 * refreshing or loading the next page, filtered by location, topic, tag or segment. The view
 * either replaces or extends its list, shows loading and error states, and receives app keys.
 */
package com.soldedor.android.views.relatedNews;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostSegment;

import java.util.ArrayList;

public interface RelatedNewsContract {

    interface View extends BaseView<Presenter> {
        void showPosts(ArrayList<Post> dataItems);
        void appendPosts(ArrayList<Post> dataItems);
        void setLoadingIndicator(boolean loading);
        void showError();
        void setAppKeys(AppKeys appKeys);
    }

    interface Presenter extends BasePresenter {
        void fetch(boolean refresh);
        void fetchNextPage();
        void setLocation(String locationName);
        void setTopic(String topicName);
        void setTag(String tagName);
        void setSegment(PostSegment segment);
        void reloadPosts();
    }
}
