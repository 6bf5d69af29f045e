/*
 * Hosts one FavoriteFragment that lists either doppler or webcam titles, chosen by the KEY_PAGE
 * extra of the launching intent. The matching list is read from the intent and wrapped in a
 * presenter, which then serves as the fragment's data source. Back and up presses go to the
 * fragment first and close the activity only if it does not handle them.
 */
package com.soldedor.android.views.weatherSettings.favorite;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;

import java.util.ArrayList;

/**
 * <p>
 * Activity for weather settings favorites.
 * </p>
 */
public class FavoriteActivity extends AbstractAbcActivity
  implements OnFragmentActivityInteractionListener {

  /**
   * Holds PAGE_DOPPLER or PAGE_WEBCAM; the same key is reused for the fragment's argument bundle.
   */
  public static final String KEY_PAGE = "com.soldedor.android.KEY_PAGE";

  public static final String PAGE_DOPPLER = "com.soldedor.android.PAGE_DOPPLER";
  public static final String PAGE_WEBCAM = "com.soldedor.android.PAGE_WEBCAM";

  private static final String FRAGMENT_TAG = "FAVORITE_FRAGMENT";

  private FavoriteFragment favoriteFragment;

  private ArrayList<DopplerItem> dopplerItems = null;
  private ArrayList<WeatherPost> webcamItems = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_favorite);

    Intent intent = getIntent();
    String pageId = intent.getStringExtra(KEY_PAGE);


    FragmentManager fm = getSupportFragmentManager();

    // After recreation the existing fragment is found by tag and reused, so a second copy is not
    // added on top.
    favoriteFragment = (FavoriteFragment) fm.findFragmentByTag(FRAGMENT_TAG);
    if (favoriteFragment == null) {
      favoriteFragment = FavoriteFragment.newInstance(pageId);
      // commit() only schedules the transaction, so initPage below runs before the fragment's
      // onCreateView, where initUI needs the presenter.
      fm.beginTransaction().add(R.id.content_frame, favoriteFragment, FRAGMENT_TAG).commit();
    }

    // A new presenter is built on every onCreate, including when the fragment was reused, so the
    // fragment always gets a presenter holding the current intent's list.
    initPage(pageId, intent);

  }

  /**
   * Stores the fragment instance in the saved state.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      super.onSaveInstanceState(outState);
    }

    try {
      getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, favoriteFragment);
    } catch (Exception e) {
    }

  }

  @Override
  public boolean onSupportNavigateUp() {
    // Up navigation goes through the same path as back, so the fragment gets the first chance to
    // handle it.
    onBackPressed();
    return true;
  }

  @Override
  public void onBackPressed() {

    //let the fragment handle the back press first
    if (favoriteFragment != null && favoriteFragment.onBackPressedHandled()) {
      return;
    }

    super.onBackPressed();
  }

  private void initPage(String pageId, Intent intent) {

    // Any page id other than the two constants creates no presenter, leaving the fragment without
    // a data source.
    switch (pageId) {
      case PAGE_DOPPLER:
        // The list extra key differs per page: "DOPPLER_LIST" here, "WEBCAMS_LIST" for webcams.
        dopplerItems = intent.getParcelableArrayListExtra("DOPPLER_LIST");
        // The local is not read again; this presenter reaches the fragment only through its own
        // constructor.
        FavoriteDopplerPresenter dopplerPresenter =
          new FavoriteDopplerPresenter(
            favoriteFragment,
            dopplerItems,
            AppPreferences.getInstance(getApplicationContext()));

        break;
      case PAGE_WEBCAM:
        webcamItems = intent.getParcelableArrayListExtra("WEBCAMS_LIST");
        FavoriteWebcamPresenter webcamPresenter =
          new FavoriteWebcamPresenter(
            favoriteFragment,
            webcamItems,
            AppPreferences.getInstance(getApplicationContext()));
        break;
      default:

        break;

    }
  }
}
