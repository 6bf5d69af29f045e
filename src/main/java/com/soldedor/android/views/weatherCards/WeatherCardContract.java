/*
 * Pairs weather card views, which expose a Context, with presenters that open the manage-locations
 * screen.
 */
package com.soldedor.android.views.weatherCards;

import android.content.Context;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;

public interface WeatherCardContract {
  interface Presenter extends BasePresenter {
    void openManageLocations();
  }

  interface View extends BaseView<Presenter> {
    Context getContext();
  }
}
