/*
 * Binds the doppler card. It picks the doppler item saved as favorite in AppPreferences, falling
 * back to the first item, then loads that item's static image, or its thumbnail when the static
 * image is missing, into the inherited image view with Glide. A per-item flag in preferences
 * decides whether the load bypasses Glide's caches, and setDopplerItemDownload is called after
 * such a load starts. Clicking the title or the image opens the doppler list with the same items
 * and title.
 */
package com.soldedor.android.views.weatherCards;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.DopplerItemArray;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.WeatherUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class WeatherDopplerViewHolder extends AbstractWeatherContentViewHolder implements WeatherCardContract.View {

  public WeatherDopplerViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  public void bind(DopplerItemArray doppler, String title) {
    // A null headline falls back to the doppler label string.
    if (title == null) {
      title = itemView.getContext().getString(R.string.label_doppler);
    }

    AppPreferences appPreferences = AppPreferences.getInstance(itemView.getContext());
    ObservableField<String> dopplerId = appPreferences.getFavoriteDoppler(null);
    DopplerItem item = null;

    if(doppler != null) {

      // The favorite is looked up only when an id is stored; if no item matches, item stays null
      // and the first item is used below.
      if (dopplerId.get() != null) {
        item = WeatherUtils.getFavoriteDoppler(dopplerId.get(), doppler.getItems());
      }

      if(item == null && doppler.getItems() != null && doppler.getItems().size() > 0) {
        item = doppler.getItems().get(0);
      }

    }

    String imageUrl = item != null && item.getImages() != null ? item.getImages().getStaticImage() : null;

    if(imageUrl == null) {
      imageUrl = item != null && item.getImages() != null ? item.getImages().getThumb() : null;
    }

    // With no item or no image URL, nothing is loaded and the image view is left untouched.
    if (imageUrl != null) {
      // Timestamp parameter changes every 15 minutes so the cached image goes stale.
      imageUrl = Utils.addParamToUrl(imageUrl, "t", Utils.getTimestamp(15) + "");
      boolean shouldDownload = appPreferences.shouldDownloadDoppler(item.getId());
      Log.d("CACHE_IMAGE", "doppler: " + item.getId() + " " + shouldDownload);
      // When a download is due, Glide skips both the disk and memory caches so a fresh image is
      // fetched; otherwise it caches everything.
      Glide.with(itemView.getContext())
              .load(imageUrl)
              .diskCacheStrategy(shouldDownload ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
              .skipMemoryCache(shouldDownload)
              .error(R.drawable.content_placeholder_missing)
              .into(imageView);
      imageView.setContentDescription(title);
      if(shouldDownload) {
        appPreferences.setDopplerItemDownload(item.getId());
      }
    }

    titleView.setText(title);
    ArrayList<DopplerItem> dopplerItemsList = doppler != null ? doppler.getItems() : null;
    // title is reassigned above, so the lambda needs this effectively final copy.
    String finalTitle = title;
    View.OnClickListener clickListener = (View view) -> Navigator.showDopplerList(itemView.getContext(), dopplerItemsList, finalTitle);
    titleView.setOnClickListener(clickListener);
    imageView.setOnClickListener(clickListener);
  }

  @Override
  public void setPresenter(WeatherCardContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Context getContext() {
    return itemView.getContext();
  }

  /**
   * Toasts are ignored for this card.
   */
  @Override
  public void showToast(int message) {
    // Do nothing.
  }

  @Override
  public void showToast(String message) {
    // Do nothing.
  }
}
