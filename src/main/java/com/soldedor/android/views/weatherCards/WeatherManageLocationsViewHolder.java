/*
 * Holds the card that opens location management; bind makes the whole card clickable and forwards
 * the click to the presenter.
 */
package com.soldedor.android.views.weatherCards;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * Recyclerview ViewHolder to bind Weather Manage Locations Card
 */

public class WeatherManageLocationsViewHolder extends RecyclerView.ViewHolder implements WeatherCardContract.View{

  WeatherCardContract.Presenter presenter;

  public WeatherManageLocationsViewHolder(View itemView) {
    super(itemView);
  }

  public void bind(){
    // The presenter is read at click time, so setPresenter must run before the first click, or the
    // click throws NullPointerException.
    itemView.setOnClickListener(v -> {
        presenter.openManageLocations();
    });
  }

  @Override
  public void setPresenter(WeatherCardContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Context getContext() {
    return itemView.getContext();
  }

  @Override
  public void showToast(int resId) {

  }

  @Override
  public void showToast(String message) {

  }
}
