/*
 * Static helpers drive the up-next overlay shown after a video. A countdown timer fills a progress
 * bar from 0 to a fixed 500 and then runs an optional callback. Separate helpers size the overlay
 * images for 16:9 or other layouts and fill in the next post's title and poster. The UI helpers do
 * nothing when the activity or the post is null.
 */
package com.soldedor.android.views.videoPlayer.upNext;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soldedor.android.R;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.Utils;
import com.bumptech.glide.Glide;

public class UpNextUtils {
  /**
   * Tick interval in milliseconds passed to CountDownTimer, so the bar updates about every 10 ms.
   */
  private static final int UPNEXT_TIMER_INCREMENT = 10;
  /**
   * Progress scale used by both onTick and onFinish, so the final value matches the bar's maximum.
   */
  private static final int UPNEXT_PROGRESS_MAX = 500;

  public static CountDownTimer setUpNextTimer(
      Activity activity,
      ProgressBar progressPie,
      @Nullable Runnable onComplete,
      int progressPieMax,
      int duration) {
    // the progress range is fixed; progressPieMax is not applied
    progressPie.setMax(UPNEXT_PROGRESS_MAX);
    progressPie.setProgress(0);

    // The timer starts at once and is returned, so the caller can cancel it before onComplete
    // fires.
    CountDownTimer timer = new CountDownTimer(duration, UPNEXT_TIMER_INCREMENT) {
      @Override
      public void onTick(long millisUntilFinished) {
        // With duration 5000 and 3000 ms left, (5000 - 3000) / 5000 = 0.4, which sets progress to
        // 200 of 500.
        float completeProgress = (float) (duration - millisUntilFinished) / duration;
        activity.runOnUiThread(() -> progressPie.setProgress(Math.round(completeProgress * UPNEXT_PROGRESS_MAX)));
      }

      @Override
      public void onFinish() {
        // Forces a full bar because the last tick can land short of 500; onComplete is not wrapped
        // in runOnUiThread.
        activity.runOnUiThread(() -> progressPie.setProgress(UPNEXT_PROGRESS_MAX));
        if (onComplete != null) {
          onComplete.run();
        }
      }
    };
    timer.start();

    return timer;
  }

  public static void setUpNextVideoUI(
      Activity activity,
      boolean is16x9,
      ImageView upNextStatic,
      ImageView upNextPoster,
      ImageView upNextPoster16x9) {
    if (activity != null) {
      // -1 equals MATCH_PARENT, so outside 16:9 the static image fills its parent; in 16:9 it
      // takes the display width and a height from Utils.get16by9Height.
      int videoWidth = is16x9 ? Utils.getDisplayWidth(activity) : -1;
      int videoHeight = is16x9 ? Utils.get16by9Height(videoWidth) : -1;
      int upNextPosterMarginRes = is16x9 ? R.dimen.span_30 : R.dimen.span_10;
      int upNextPosterSizeRes = is16x9 ? R.dimen.span_60 : R.dimen.span_32;

      int upNextPosterMargin = Utils.getPixelSize(activity, upNextPosterMarginRes);
      int upNextPosterSize = Utils.getPixelSize(activity, upNextPosterSizeRes);

      // Each view is changed only if it already has layout params, which must be FrameLayout
      // params or the cast fails.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) upNextStatic.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.width = videoWidth;
        layoutParams.height = videoHeight;

        upNextStatic.setLayoutParams(layoutParams);
      }

      layoutParams = (FrameLayout.LayoutParams) upNextPoster.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.topMargin = upNextPosterMargin;
        layoutParams.width = upNextPosterSize;
        layoutParams.height = upNextPosterSize;

        upNextPoster.setLayoutParams(layoutParams);
      }

      layoutParams = (FrameLayout.LayoutParams) upNextPoster16x9.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.topMargin = upNextPosterMargin;
        layoutParams.width = upNextPosterSize;
        layoutParams.height = upNextPosterSize;

        upNextPoster16x9.setLayoutParams(layoutParams);
      }
    }
  }

  public static void setUpNextVideoTitle(Activity activity, @Nullable Post upNextPost, TextView upNextVideoTitle) {
    if (upNextPost != null && activity != null) {
      upNextVideoTitle.setText(upNextPost.getLinkText());
    }
  }

  public static void setUpNextVideoPoster(Activity activity, @Nullable Post upNextPost, ImageView upNextVideo16x9Poster) {
    // Checks isDestroyed because Glide will not start a load for a destroyed activity; the image
    // URL is requested at display width.
    if (upNextPost != null && activity != null && !activity.isDestroyed()) {
      Glide.with(activity)
          .load(upNextPost.getImageUrl(Utils.getDisplayWidth(activity)))
          .into(upNextVideo16x9Poster);
    }
  }
}
