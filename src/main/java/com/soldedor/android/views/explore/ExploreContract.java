/*
 * Defines the two sides of the explore screen: a view that shows topic lists, errors, loading
 * state and ad keys, and a presenter whose single extra call fetches topics with their posts.
 */
package com.soldedor.android.views.explore;

import android.content.Context;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.explore.Topic;

import java.util.ArrayList;

public interface ExploreContract {

  interface View extends BaseView<Presenter> {
    void setLoadingIndicator(boolean active);

    void showPosts(ArrayList<Topic> topics);

    void showError(Throwable error);

    Context getContext();

    void setAppKeys(AppKeys appKeys);

    void reorderList();

  }

  interface Presenter extends BasePresenter {
    void fetchTopicAndPosts();
  }
}
