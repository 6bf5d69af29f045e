/*
 * Pairs a My News view that shows either news or personalization settings with a presenter that
 * can request the news.
 */
package com.soldedor.android.views.myNews;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;

public interface MyNewsContract {
    interface Presenter extends BasePresenter {
        void onShowNews();
    }

    interface View extends BaseView<MyNewsContract.Presenter> {
        void showNews();
        void showPersonalization();
    }
}
