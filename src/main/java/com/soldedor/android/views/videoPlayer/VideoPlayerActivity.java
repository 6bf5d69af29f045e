/*
 * Shows the selected video full screen inside one hosted fragment. onCreate marks the launch
 * extras as fullscreen, adds the fragment and wires a presenter to it. onResume takes the screen
 * lock, picks the orientation, hides the system bars and listens for their return. onPause undoes
 * those steps and cancels any pending re-hide. Back hands the fragment's options bundle to the
 * caller as the result. onDestroy pauses, releases and removes the fragment unless back already
 * did.
 */
package com.soldedor.android.views.videoPlayer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.test.espresso.IdlingResource;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.utils.Utils;

/**
 * A screen that plays the selected video
 */
public class VideoPlayerActivity extends AbstractAbcActivity {

  private static final String TAG = "VideoPlayerActivity";
  public static final int REQUEST_CODE = 100;
  private static final String FRAGMENT_TAG = "VIDEO_FRAGMENT";

  private VideoPlayerFragment videoFragment;
  private Handler uiHandler = new Handler();
  private Runnable uiCallback = null;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // STEP: Create the video fragment first
    FragmentManager manager = getSupportFragmentManager();
    Intent data = getIntent();
    // The flag is written into the launch intent itself, so the extras passed to newInstance carry
    // it.
    data.putExtra("IS_FULLSCREEN", true);
    videoFragment = VideoPlayerFragment.newInstance(data.getExtras());
    manager.beginTransaction().add(R.id.content_frame, videoFragment, FRAGMENT_TAG).commit();

    // The activity keeps no reference to the presenter; it is built only for its effect on the
    // fragment.
    new VideoPlayerPresenter(videoFragment);

    // The visibility listener posts this 3 seconds after the bars reappear, and onPause removes
    // it. Any exception from goFullScreen is swallowed so the delayed run cannot throw on the
    // handler.
    uiCallback = () -> {
      try {
        goFullScreen();
      } catch (Exception ignore) {
        // empty
      }
    };
  }

  @Override
  protected void onDestroy() {
    // videoFragment is already null when onBackPressed has torn it down, so this teardown runs at
    // most once.
    if (videoFragment != null) {
      videoFragment.pauseVideo();
      videoFragment.release();

      try {
        // commitNow removes the fragment synchronously; a failure is logged so super.onDestroy
        // still runs.
        getSupportFragmentManager().beginTransaction().remove(videoFragment).commitNow();
      } catch (Exception e) {
        Log.e(TAG, "onDestroy: ", e);
      }
      videoFragment = null;
    }
    super.onDestroy();
  }

  /**
   * Force activity to be full screen on configuration changes
   *
   * @param newConfig new configuration
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Re-applies the immersive flags after every configuration change, such as a rotation under
    // SENSOR orientation.
    goFullScreen();
  }

  @Override
  protected void onPause() {
    super.onPause();
    releaseScreenLock();
    clearUIListener();
    // Stops a re-hide queued by the visibility listener from firing while the activity is paused.
    uiHandler.removeCallbacks(uiCallback);
  }

  @Override
  protected void onResume() {
    super.onResume();
    aquireScreenLock();

    // A locked orientation pins the player to portrait; otherwise the sensor may rotate it.
    if (Utils.isOrientationLocked(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    goFullScreen();
    setUIListener();
  }

  @Override
  protected void onSaveInstanceState(final Bundle outState) {
    // On API levels below N (24), the fragment's options replace outState and super is called with
    // them. From N upward super.onSaveInstanceState is not called, and the fragment is put
    // straight into outState.
    Bundle controllerState = outState;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      if (videoFragment != null) {
        controllerState = videoFragment.getOptions(outState);
      }
      super.onSaveInstanceState(controllerState);
    }
    try {
      // A failing putFragment, for example with a null fragment, is ignored.
      getSupportFragmentManager().putFragment(controllerState, FRAGMENT_TAG, videoFragment);
    } catch (Exception ignore) {
      // empty
    }
  }

  @Override
  public void onBackPressed() {
    // STEP: Make the back button return some data to the activity that called it
    if (videoFragment != null) {
      // The caller reads the fragment's options from the result extras.
      Bundle controllerState = videoFragment.getOptions(null);
      Intent data = new Intent();
      data.putExtras(controllerState);

      videoFragment.pauseVideo();
      videoFragment.release();
      getSupportFragmentManager().beginTransaction().remove(videoFragment).commitNow();
      videoFragment = null;
      // An activity embedded as a child reports its result through its parent.
      if (getParent() == null) {
        setResult(RESULT_OK, data);
      } else {
        getParent().setResult(RESULT_OK, data);
      }
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // STEP: let the video fragment see the key event first
    if (videoFragment != null) {
      // The fragment sees the key first, and a key it handles is consumed.
      if (videoFragment.dispatchKeyEvent(event)) {
        return true;
      }
    }
    return super.dispatchKeyEvent(event);
  }

  /**
   * Espresso hooks; both return null once the fragment has been released by back or onDestroy.
   */
  public IdlingResource getAdIdlingResource() {
    if (videoFragment != null) {
      return videoFragment.getAdIdlingResource();
    }
    return null;
  }

  public IdlingResource getVideoIdlingResource() {
    if (videoFragment != null) {
      return videoFragment.getVideoIdlingResource();
    }
    return null;
  }

  /**
   * Force activity to be full screen again when the top and control bars appear
   */
  private void setUIListener() {
    Window window = getWindow();
    if (window != null) {
      View decorView = window.getDecorView();
      if (decorView != null) {
        decorView.setOnSystemUiVisibilityChangeListener(
            visibility -> {
              Log.d("VIDEO_FULLSCREEN", "uichange " + visibility);
              // A cleared FULLSCREEN bit means the status bar is showing again, so a re-hide is
              // queued 3000 ms later.
              if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                Log.d("VIDEO_FULLSCREEN", "are there");
                uiHandler.postDelayed(uiCallback, 3000);
              } else {
                Log.d("VIDEO_FULLSCREEN", "not there");
              }
            });
      }
    }
  }

  /**
   * Stop the fullscreen listener from listening when the activity is not in focus
   */
  private void clearUIListener() {
    Window window = getWindow();
    if (window != null) {
      View decorView = window.getDecorView();
      if (decorView != null) {
        decorView.setOnSystemUiVisibilityChangeListener(null);
      }
    }
  }

  private void goFullScreen() {
    Window window = getWindow();
    if (window != null) {
      View decorView = window.getDecorView();
      if (decorView != null) {
        try {
          // With plain IMMERSIVE (not sticky), a swipe brings the bars back and fires the
          // visibility listener, which re-hides them.
          decorView.setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } catch (Exception ignore) {
          // empty
        }
      }
    }
  }
}
