/*
 * Steps through the videos of one post as an up-next list. fetchNextVideos only stores the post.
 * Each showNextVideo advances the index, shows that video's title and poster, and starts a
 * 5-second countdown that hands the video to the listener on completion. onPause cancels the
 * countdown and keeps the elapsed time; onResume restarts it for the remainder. Replay and close
 * cancel and reset the countdown before notifying the listener.
 */
package com.soldedor.android.views.videoPlayer.upNext;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldedor.android.R;
import com.soldedor.android.models.post.Post;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AbcVideoPlaylist implements UpNext {

  public static final String TAG = "VIDEO2:Playlist";
  private static final int TIMER_DURATION = 5000;
  private static final int TIMER_INCREMENT = 10;
  private List<Long> videosPlayed = new ArrayList<>();
  private ArrayList<Post> recommendations = null;
  // the post whose videos make up the playlist
  private Post post = null;
  private Post nextVideo = null;
  private CountDownTimer timer = null;
  private boolean isFetching = false;
  private boolean showOnReceive = false;
  /**
   * Position of the video last shown; showNextVideo increments before reading, so a constructor
   * value of -1 shows video 0 first.
   */
  private int index = -1;
  // track the timer durations for when the view is recreated
  private long timerStart = 0;
  /**
   * Length of the next countdown: the full 5000 ms, or the remainder after a pause.
   */
  private long timerDuration = TIMER_DURATION;
  /**
   * Elapsed ms measured against the full 5000 ms, updated each tick and copied into timerStart on
   * pause.
   */
  private long tempTimerStart = 0;
  private WeakReference<Activity> activityRef;
  private VideoUpNextInteractionListener listener;
  private FrameLayout containerView;
  private ImageView backgroundView;
  private ProgressBar progressView;
  private TextView titleView;
  private ImageView replayBtn;
  private ImageView closeBtn;

  public AbcVideoPlaylist(
      Activity activity,
      FrameLayout container,
      VideoUpNextInteractionListener listener,
      int index) {
    // Held weakly; ticks check the reference before touching the UI.
    this.activityRef = new WeakReference<>(activity);
    this.listener = listener;
    this.index = index;
    this.containerView = container;
    // The container must hold all five views, since the click listeners are set on replayBtn and
    // closeBtn without checks.
    backgroundView = container.findViewById(R.id.recommendation_background);
    progressView = container.findViewById(R.id.recommendation_progress);
    titleView = container.findViewById(R.id.recommendation_title);
    replayBtn = container.findViewById(R.id.video_replay);
    closeBtn = container.findViewById(R.id.video_recommendation_close);

    replayBtn.setOnClickListener(
        view -> {
          releaseTimer();
          /* reset timer */
          timerStart = 0;
          timerDuration = TIMER_DURATION;
          tempTimerStart = 0;
          /* reset timer end */

          listener.onReplay();
        });

    closeBtn.setOnClickListener(
        view -> {
          releaseTimer();
          /* reset timer */
          timerStart = 0;
          timerDuration = TIMER_DURATION;
          tempTimerStart = 0;
          /* reset timer end */

          listener.onClose();
        });
  }

  @Override
  public void fetchNextVideos(Post post) {
    // No network fetch happens; showNextVideo reads this post without a null check, so this must
    // be called first.
    this.post = post;
  }

  @Override
  public Post showNextVideo() {
    // The index advances even past the end. For example, with 3 videos and index 2 it becomes 3,
    // null is returned, and later calls keep counting up.
    index++;

    if (index < post.getVideosLength()) {
      Log.d("VIDEO2:FRAG", "show next video " + (index + 1) + " of " + post.getVideosLength());
    }

    if (index < post.getVideosLength()) {
      // A null entry returns null without starting a countdown.
      nextVideo = post.getPostAtIndex(index);
      if (nextVideo != null) {
        setPost(nextVideo);
        startTimer(nextVideo);
        return nextVideo;
      }
    }

    return null;
  }

  @Override
  public void setIsPinned(boolean b) {
    // Only pinning acts: it cancels the countdown but leaves the saved progress, so onResume can
    // restart it.
    if (b) {
      releaseTimer();
    }
  }

  @Override
  public void setUI(boolean active) {
    UpNextUtils.setUpNextVideoUI(activityRef.get(), active, backgroundView, closeBtn, replayBtn);
  }

  /**
   * Clean up and release the activity
   */
  @Override
  public void release() {
    releaseTimer();
    // Views, post and activity are dropped, so setUI, showNextVideo and onResume cannot be used
    // after this.
    recommendations = null;
    post = null;
    nextVideo = null;

    backgroundView = null;
    progressView = null;
    titleView = null;
    replayBtn = null;
    closeBtn = null;
    containerView = null;

    if (activityRef != null) {
      activityRef.clear();
      activityRef = null;
    }
  }

  @Override
  public void releaseTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  /**
   * Get the current showing index
   */
  @Override
  public int getIndex() {
    return index;
  }

  /**
   * Set the current showing index
   *
   * @param i index
   */
  @Override
  public void setIndex(int i) {
    index = i;
  }

  @Override
  public String getExcludedIds() {
    // The playlist keeps no exclusion list; the setter below ignores its input.
    return null;
  }

  @Override
  public void setExcludedIds(String ids) {
    // empty
  }

  @Override
  public void onResume() {
    Log.d("TIMER_THING", "onResume - start: " + timerStart + " timer: " + timer);
    // Example: paused 2000 ms in, timerStart is 2000, so the remainder is 3000 ms and the bar
    // resumes at 200 of 500.
    if (timerStart > 0) {
      timerDuration = TIMER_DURATION - timerStart;
      startTimer(nextVideo);
    }
  }

  @Override
  public void onPause() {
    Log.d("TIMER_THING", "onPause - start: " + tempTimerStart + " timer: " + timer);
    // The timer field is left set after cancel; timerStart takes the elapsed time from the last
    // tick.
    if (timer != null) {
      timer.cancel();
      timerStart = tempTimerStart;
    }
  }

  /**
   * Initialize the countdown timer that appears before the next video autoplays
   *
   * @param nextVideo the video that will autoplay
   */
  private void startTimer(final Post nextVideo) {
    // Any running countdown is replaced, never stacked.
    if (timer != null) {
      releaseTimer();
    }

    /* set timer where it left off */
    final int initial = Math.round((timerStart / (float) TIMER_DURATION) * 500);
    progressView.setMax(500);
    progressView.setProgress(initial);
    /* set timer where it left off end */

    timer =
        new CountDownTimer(timerDuration, TIMER_INCREMENT) {
          public void onTick(long millisUntilFinished) {
            // percent counts from this run's start, so initial + percent ends at 500. Resumed with
            // 3000 ms left, at 1000 ms remaining percent is 200, the bar shows 400, and
            // tempTimerStart is 4000.
            if (activityRef.get() != null) {
              // timer progress
              int percent = Math.round(((timerDuration - millisUntilFinished) / (float) TIMER_DURATION) * 500);
              /* set timer where it left off */
              tempTimerStart = TIMER_DURATION - millisUntilFinished;
              /* set timer where it left off end */

              // update the progress bar
              activityRef.get().runOnUiThread(() -> progressView.setProgress(initial + percent));
            }
          }

          public void onFinish() {
            if (activityRef.get() != null) {
              // When the activity is gone, the listener is not told and the timing is not reset.
              activityRef.get().runOnUiThread(() -> progressView.setProgress(500));

              if (listener != null) {
                listener.onCountdownComplete(nextVideo);
              }
              timer = null;

              /* reset timer */
              timerStart = 0;
              tempTimerStart = 0;
              timerDuration = TIMER_DURATION;
              /* reset timer end */
            }
          }
        }.start();
  }

  /**
   * Set the thumbnail background and title
   *
   * @param p the video
   */
  private void setPost(Post p) {
    Activity activity = activityRef.get();
    UpNextUtils.setUpNextVideoTitle(activity, p, titleView);
    UpNextUtils.setUpNextVideoPoster(activity, p, backgroundView);
  }
}
