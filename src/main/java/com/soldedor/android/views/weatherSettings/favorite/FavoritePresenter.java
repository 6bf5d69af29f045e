/*
 * Shared base for favorite presenters: holds the view, the item list and preferences, and binds
 * itself to the view in its constructor. Subclasses turn the items into display titles in getData.
 */
package com.soldedor.android.views.weatherSettings.favorite;

import com.soldedor.android.common.AppPreferences;

import java.util.List;

/**
 * <p>
 * Base abstract presenter.
 * </p>
 */
public abstract class FavoritePresenter<T> implements FavoriteContract.Presenter {

  final FavoriteContract.View view;
  List<T> items = null;
  final AppPreferences preferences;

  public FavoritePresenter(FavoriteContract.View view, List<T> items, AppPreferences preferences) {
    this.view = view;
    // Called before the fields below are set.
    this.view.setPresenter(this);
    this.items = items;
    this.preferences = preferences;
  }

  @Override
  public void start() {

  }

  @Override
  public abstract List<String> getData();
}
