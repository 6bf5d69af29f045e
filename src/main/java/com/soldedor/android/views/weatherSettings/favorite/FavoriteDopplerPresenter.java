package com.soldedor.android.views.weatherSettings.favorite;

import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.weather.DopplerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Lists the doppler titles and keeps the one picked as the favorite doppler, then closes the page.
 * </p>
 */
public class FavoriteDopplerPresenter extends FavoritePresenter<DopplerItem> {

  public FavoriteDopplerPresenter(FavoriteContract.View view, List<DopplerItem> items, AppPreferences preferences) {
    super(view, items, preferences);
  }

  @Override
  public void onAddFavorite(String title) {
    preferences.setFavoriteDoppler(title);
    view.finish();
  }

  @Override
  public List<String> getData() {
    List<String> titles = new ArrayList<>();
    if (items != null) {
      for (DopplerItem item : items) {
        titles.add(item.getTitle());
      }
    }
    return titles;
  }
}
