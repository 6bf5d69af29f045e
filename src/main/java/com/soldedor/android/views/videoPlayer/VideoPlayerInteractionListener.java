/*
 * Callbacks for player events (ready, play, pause, end, error) plus fullscreen and subtitle
 * toggles.
 */
package com.soldedor.android.views.videoPlayer;

public interface VideoPlayerInteractionListener {

  void onPlayerReady();

  void onPlayerPlay();

  void onPlayerPause();

  void onPlayerEnded();

  void onPlayerError();

  void onFullScreen(boolean isFullscreen);

  void onSubtitles(boolean areOn);
}
