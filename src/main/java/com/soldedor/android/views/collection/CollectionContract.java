/*
 * Pairs the collection view and presenter through the shared base view and presenter interfaces.
 */
package com.soldedor.android.views.collection;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;

public interface CollectionContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
