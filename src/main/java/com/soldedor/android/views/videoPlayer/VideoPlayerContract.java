/*
 * Defines the view side of a presenter/view pair. The View reports player state (playing,
 * position, play state, pinned, fullscreen). It exports its options as a Bundle and loads a post's
 * video at a playlist index and start second. It also switches between video, recommendations and
 * idle layouts and controls playback and release. The Presenter adds nothing to BasePresenter.
 */
package com.soldedor.android.views.videoPlayer;

import android.os.Bundle;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.videoPlayer.videoPlayer.VideoPlayer;

/**
 * A contract for the Video Fragment.
 */
@SuppressWarnings({"UnusedReturnValue","RedundantSuppression"})
public interface VideoPlayerContract {

  interface View extends BaseView<Presenter> {

    VideoPlayer getPlayer();

    boolean isInitialized();

    boolean isPlaying();

    int getCurrentPosition();

    int getPlayState();

    void setPlayState(int playState);

    void setCurrentPosition(int playerCurrentPosition);

    boolean isPinned();

    boolean isFullscreen();

    /**
     * The activity calls this with its save-state bundle, or with null when building the back
     * result.
     */
    Bundle getOptions(Bundle bundle);

    void loadVideo(
        Post post, int playlistIndex, int playerStartSeconds, boolean playerIsFullscreen);

    void setVideoUI();

    void setRecommendationsUI();

    void setIdleUI();

    void setIsPinned(boolean b);

    void setRecommendationsExcludedIds(String excludedIds);

    void setPlaylistIndex(int playlistIndex);

    void setRelatedVideo(Post post);

    void playVideo();

    void pauseVideo();

    void release();

  }

  interface Presenter extends BasePresenter {
    // empty
  }
}
