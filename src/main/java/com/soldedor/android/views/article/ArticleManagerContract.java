/*
 * Defines the article host's presenter and view pair; ArticleActivity reads the view's video state
 * to pick orientation.
 */
package com.soldedor.android.views.article;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;

public interface ArticleManagerContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
        boolean hasVideo();
        boolean isVideoFullscreen();

    }
}
