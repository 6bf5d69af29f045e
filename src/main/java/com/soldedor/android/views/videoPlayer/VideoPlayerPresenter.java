package com.soldedor.android.views.videoPlayer;

/**
 * Presenter of the video player: it registers itself with its view. The player fragment drives its
 * own playback, so there is nothing to start.
 */
public class VideoPlayerPresenter implements VideoPlayerContract.Presenter {

  private final VideoPlayerContract.View view;

  public VideoPlayerPresenter(VideoPlayerContract.View view) {
    this.view = view;
    this.view.setPresenter(this);
  }

  @Override
  public void start() {
    // empty
  }
}
