/*
 * Contract for a video player that renders into an ExoPlayer PlayerView. It covers loading and
 * refreshing a Video, playback and seeking, control visibility, fullscreen and pinned state, and
 * ad start and completion hooks. It also takes the onResume, onPause and release calls that the
 * host forwards.
 */
package com.soldedor.android.views.videoPlayer.videoPlayer;

import com.soldedor.android.models.media.Video;
import com.google.android.exoplayer2.ui.PlayerView;

public interface VideoPlayer {
  void loadVideo(Video video);

  void refreshVideo(Video video);

  void enableVolume();

  void pause();

  void play();

  void reset();

  boolean isInitialized();

  void stop();

  /**
   * Positions, duration and current position are all int milliseconds here, not long.
   */
  void seekTo(int position);

  void replay();

  void resume();

  void hideControls();

  void showControls();

  Video getVideo();

  boolean isPlaying();

  int getPlayState();

  void setIsFullscreen(boolean isFullscreen);

  void setIsPinned(boolean isPinned);

  boolean isFullscreen();

  boolean isPinned();

  void adStart();

  void adCompleted();

  void videoStarted();

  void setVideoView(PlayerView videoView);

  void updateFullscreenIcon(boolean useFullscreenIcon);

  void setListener(AbcVideoPlayer.VideoPlayerInteractionListener listener);

  boolean isPlayingAd();

  int getDuration();

  int getCurrentPosition();


  void onResume();

  void release();

  void onPause();
}
