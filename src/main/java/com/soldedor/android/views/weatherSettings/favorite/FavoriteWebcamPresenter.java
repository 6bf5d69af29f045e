package com.soldedor.android.views.weatherSettings.favorite;

import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.weather.WeatherPost;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Lists the webcam titles and keeps the one picked as the favorite webcam, then closes the page.
 * </p>
 */
public class FavoriteWebcamPresenter extends FavoritePresenter<WeatherPost> {

  public FavoriteWebcamPresenter(FavoriteContract.View view, List<WeatherPost> items, AppPreferences preferences) {
    super(view, items, preferences);
  }

  @Override
  public void onAddFavorite(String title) {
    preferences.setFavoriteWebcam(title);
    view.finish();
  }

  @Override
  public List<String> getData() {
    List<String> titles = new ArrayList<>();
    if (items != null) {
      for (WeatherPost item : items) {
        titles.add(item.getTitle());
      }
    }
    return titles;
  }
}
