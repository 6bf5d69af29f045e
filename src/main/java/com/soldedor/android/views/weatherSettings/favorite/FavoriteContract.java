package com.soldedor.android.views.weatherSettings.favorite;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;

import java.util.List;

/**
 * <p>
 * This specifies the contract for Favorite feature.
 * </p>
 * <ul>
 * <li>View: View interface implemented by FavoriteFragment</li>
 * <li>Presenter: Presenter interface implemented by subclasses of FavoritePresenter</li>
 * </ul>
 */
public interface FavoriteContract {
  interface View extends BaseView<Presenter> {
    /**
     * Closes the hosting activity.
     */
    void finish();
  }

  interface Presenter extends BasePresenter {

    /**
     * title is one of the strings returned by getData.
     */
    void onAddFavorite(String title);
    List<String> getData();
  }
}
