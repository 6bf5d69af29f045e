package com.soldedor.android.views.videoPlayer.upNext;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldedor.android.R;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostCollection;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Up-next source that fetches recommended videos and skips ids already played or excluded.
 */
public class AbcVideoRecommendations implements UpNext {

  public static final String TAG = "VIDEO2:RECS";
  private static final int RECOMMENDATIONS_LIMIT = 5;
  private static final int TIMER_DURATION = 5000;
  private static final int TIMER_INCREMENT = 10;
  /**
   * Ids never to autoplay again. Kept positive and without duplicates by addExcludedIds and
   * setExcludedIds.
   */
  private List<Long> videosPlayed = new ArrayList<>();
  private ArrayList<Post> recommendations = null;
  private Post nextVideo = null;
  private Post currentDisplayedPost = null;
  private CountDownTimer timer = null;
  private boolean isFetching = false;
  private boolean showOnReceive = false;
  // track the timer durations for when the view is recreated
  private long timerStart = 0;
  private long timerDuration = TIMER_DURATION;
  private long tempTimerStart = 0;
  private WeakReference<Activity> activityRef;
  private VideoUpNextInteractionListener listener;
  private FrameLayout containerView;
  private ImageView backgroundView;
  private ProgressBar progressView;
  private TextView titleView;
  private ImageView replayBtn;
  private ImageView closeBtn;

  public AbcVideoRecommendations(
      Activity activity, FrameLayout container, VideoUpNextInteractionListener listener) {
    this.activityRef = new WeakReference<>(activity);
    this.listener = listener;
    this.containerView = container;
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

  /**
   * Make a call to the recommendations endpoint to pull videos for the autoplay feature
   *
   * @param post the currently playing video
   */
  @Override
  public void fetchNextVideos(final Post post) {
    Log.d("SET_UI_VID", "onFetchNext - pre");
    // While set, showNextVideo defers and raises showOnReceive so the response does the display.
    isFetching = true;
    // track previously viewed videos so that we don't show duplicates
    addExcludedIds(post.getVideoIds());

    String excludedIds = Utils.listJoin(videosPlayed, ",");
    Log.d("VIDEO2:FRAG:REC", "current id: " + post.getId());
    Log.d("VIDEO2:FRAG:REC", "exclude ids: " + excludedIds);

    AbcNetwork.createApi()
        .getRecommendedVideos(excludedIds, RECOMMENDATIONS_LIMIT)
        .enqueue(
            new AbcApiResponse<>(
                new AbcNetwork.Callback<PostCollection>() {
                  @Override
                  public void onSuccess(PostCollection data) {
                    isFetching = false;
                    Log.d("SET_UI_VID", "onFetchNext - success");
                    // release() nulls activityRef, so a response arriving after release changes
                    // nothing.
                    if (activityRef != null) {
                      recommendations = data.getItems();

                      // An empty response leaves no post to set.
                      Post recommendedPost = recommendations.isEmpty() ? null : recommendations.get(0);
                      if (showOnReceive) {
                        Log.d("SET_UI_VID", "onFetchNext - showOnReceive");
                        showOnReceive = false;
                        showNextVideo();
                      } else if (recommendedPost != null && containerView != null && containerView.getVisibility() != View.VISIBLE) {
                        Log.d("SET_UI_VID", "onFetchNext - set");
                        setPost(recommendedPost);
                      }

                      // update the autoplay listener
                      if (listener != null) {
                        listener.onRecommendations(recommendations);
                      }
                    }
                  }

                  @Override
                  public void onError(Throwable error) {
                    // A later showNextVideo then returns null until another fetch succeeds.
                    recommendations = null;
                    nextVideo = null;

                    // tell the autoplay listener there are no recommendations
                    if (listener != null) {
                      listener.onRecommendations(null);
                    }

                    isFetching = false;
                    showOnReceive = false;
                  }
                }));
  }

  /**
   * Display the next video if there are any
   *
   * @return videoData for autoplay
   */
  @Override
  public Post showNextVideo() {
    Log.d("SET_UI_VID", "showNextVideo");
    // Returns the previous nextVideo, possibly null, and leaves onSuccess to show the fresh one.
    if (isFetching) {
      Log.d("SET_UI_VID", "showNextVideo - abort");
      showOnReceive = true;
      return nextVideo;
    }

    showOnReceive = false;
    if (recommendations == null || recommendations.isEmpty()) {
      return null;
    }

    int i = 0;

    // Takes the first recommendation not in videosPlayed. If every one is excluded, the last is
    // kept. The list is not empty here.
    do {
      nextVideo = recommendations.get(i);
      i++;
      // videosPlayed list is checked to make sure that the video has not been shown yet or
      // blocked from being shown
    } while (videosPlayed.indexOf(nextVideo.getId()) != -1 && i < recommendations.size());

    if (nextVideo == null) {
      nextVideo = recommendations.get(0);
    }
    if (nextVideo != null) {
      Log.d("SET_UI_VID", "showNextVideo - set");
      setPost(nextVideo);
      startTimer(nextVideo);
      return nextVideo;
    }

    return null;
  }

  @Override
  public void setIsPinned(boolean b) {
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
    backgroundView = null;
    progressView = null;
    titleView = null;
    replayBtn = null;
    closeBtn = null;
    recommendations = null;
    nextVideo = null;
    if (activityRef != null) {
      activityRef.clear();
      activityRef = null;
    }
    containerView = null;
  }

  @Override
  public void releaseTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  /**
   * Get the ids of the videos that are excluded from the recommendations
   *
   * @return videos played
   */
  @Override
  public String getExcludedIds() {
    return Utils.listJoin(videosPlayed, ",");
  }

  /**
   * Block videos from autoplaying / being recommended
   *
   * @param excludedIds delimited list of video ids
   */
  @Override
  public void setExcludedIds(String excludedIds) {
    // Non-numeric, zero, negative and repeated ids are dropped. For example, "5,abc,0,5,7" adds 5
    // and 7.
    if (excludedIds != null && videosPlayed != null) {
      String[] vidStrings = excludedIds.split(",");
      int len = vidStrings.length;
      for (int i = 0; i < len; i++) {
        Long vidLong = null;
        try {
          vidLong = Long.parseLong(vidStrings[i]);
        } catch (Exception ignore) {
          // empty
        }
        if (vidLong != null && vidLong > 0 && videosPlayed.indexOf(vidLong) == -1) {
          videosPlayed.add(vidLong);
        }
      }
    }
  }

  /**
   * Get the current showing index
   */
  @Override
  public int getIndex() {
    // Recommendations have no position: the index is always 0, and setIndex has no effect.
    return 0;
  }

  /**
   * Set the current showing index
   *
   * @param i index
   */
  @Override
  public void setIndex(int i) {
    // empty
  }

  @Override
  public void onResume() {
    Log.d("TIMER_THING", "onResume - start: " + timerStart + " timer: " + timer);
    // Run only the time left: paused at 2000 ms elapsed, the new countdown lasts 3000 ms.
    if (timerStart > 0) {
      timerDuration = TIMER_DURATION - timerStart;
      startTimer(nextVideo);
    }
  }

  @Override
  public void onPause() {
    Log.d("TIMER_THING", "onPause - start: " + tempTimerStart + " timer: " + timer);
    if (timer != null) {
      timer.cancel();
      // Nulled so that onResume always builds a fresh timer.
      timer = null;
      timerStart = tempTimerStart;
    }
  }

  /**
   * Initialize the countdown timer that appears before the next video autoplays
   *
   * @param nextVideo the video that will autoplay
   */
  private void startTimer(final Post nextVideo) {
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
              activityRef.get().runOnUiThread(() -> progressView.setProgress(500));

              if (listener != null) {
                listener.onCountdownComplete(nextVideo);
                // drop the first recommendation once the countdown completes
                try {
                  // Happens only when a listener is set. A null or empty list is ignored.
                  recommendations.remove(0);
                } catch (Exception ignore) {
                  // empty
                }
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
   * @param video the video
   */
  private void setPost(Post video) {
    // The reference comparison skips reloading the poster when the same post is shown again.
    if (currentDisplayedPost != video) {
      Activity activity = activityRef.get();
      UpNextUtils.setUpNextVideoTitle(activity, video, titleView);
      UpNextUtils.setUpNextVideoPoster(activity, video, backgroundView);
      currentDisplayedPost = video;
    }
  }

  private void addExcludedIds(List<Long> excludedIds) {
    if (excludedIds != null) {
      long num;
      int len = excludedIds.size();
      for (int i = 0; i < len; i++) {
        num = excludedIds.get(i);
        // Ids of 0 or less are skipped. The indexOf check keeps the list free of duplicates.
        if (num > 0 && videosPlayed.indexOf(num) == -1) {
          videosPlayed.add(num);
        }
      }
    }
  }
}
