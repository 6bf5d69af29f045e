/*
 * Autoplays one muted video at a time inside a list item view. play chooses the live m3u8 or MP4
 * URL, stops the previous item, shows a spinner and starts asynchronous preparation of a new
 * MediaPlayer. onPrepared attaches a TextureView surface, creating one in the item if it is
 * missing, and onSurfaceReady starts playback and sets the play button and spinner. currentVideo,
 * currentView, post and state are shared across these callbacks. Completion, setEnabled(false) and
 * release tear the player down, and unrecognised errors retry by posting play again on the same
 * item.
 */
package com.soldedor.android.media;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.media.Video;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.Utils;

import java.util.Date;
import java.util.Observable;

public class VideoPlayerManager
    extends Observable
    implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

  /**
   * state is written by setLoading, setIdle and setPlaying, and setLoading reads it so it does not
   * overwrite a playing state.
   */
  private static final int STATE_IDLE = 0;
  private static final int STATE_LOADING = 1;
  private static final int STATE_PLAYING = 2;
  private MediaPlayer mediaPlayer = null;
  private VisibilityListener visibilityListener;
  private boolean isEnabled = true;
  /**
   * URL of the active video; null means nothing is active, so play accepts any URL.
   */
  private String currentVideo;
  private ViewGroup currentView;
  private Activity activity;
  private long startTime = 0L;
  private Post post;
  private AppPreferences prefs;
  private int state = STATE_IDLE;
  /**
   * Wraps the TextureView's SurfaceTexture; it is released when replaced or when the player is
   * cleared.
   */
  private Surface videoSurface;
  /**
   * The one view group currently marked with transient state, tracked so its flag is cleared
   * before another group is marked.
   */
  private ViewGroup transientView;

  public VideoPlayerManager(Activity activity, VisibilityListener visibilityListener) {
    this.activity = activity;
    this.visibilityListener = visibilityListener;
    this.prefs = AppPreferences.getInstance(activity);
  }

  public void setEnabled(boolean enabled) {
    isEnabled = enabled;
    // Clearing currentVideo and currentView means the next play after re-enabling starts fresh.
    if (!enabled) {
      stopAll();
      currentVideo = null;
      currentView = null;
    }
  }

  public void release() {
    // With activity null, setLoading, setIdle and setPlaying return early, and getTextureView
    // cannot create views.
    activity = null;
    currentVideo = null;
    currentView = null;
    post = null;
    visibilityListener = null;
    clearMediaPlayer();
  }

  public void play(Post post, ViewGroup viewGroup) {
    if (post == null) return;
    boolean autoPlayEnabled = hasAutoPlayEnabled();
    Video video = post.getVideo();
    // Live videos use the m3u8 stream URL; others use the MP4 URL.
    String mp4Url = video.isLive() ? video.getM3u8() : video.getMp4();
    // Playback starts only with autoplay on and when nothing is active or the URL differs. For
    // example, with currentVideo "a" and mp4Url "a", the call does nothing.
    if (autoPlayEnabled && (currentVideo == null || isNewUrl(mp4Url))) {
      // Runs before currentView is replaced, so the old item's TextureView is hidden and its
      // transient flag is cleared.
      stop(currentView);
      this.post = post;
      currentVideo = mp4Url;
      currentView = viewGroup;
      // currentView is already the new item here, so the spinner appears in it before preparation
      // starts.
      setLoading();
      initMediaPlayer();
    }
  }

  public MediaPlayer getMediaPlayer() {
    return mediaPlayer;
  }

  private void retry() {
    // If the player is still running, only the views are refreshed. Otherwise the surface listener
    // is removed, the current fields are cleared so play's URL check passes, and play is posted to
    // run after this callback returns.
    if (mediaPlayer.isPlaying()) {
      showTextureView(currentView);
      setPlaying();
    } else {
      if (currentView != null) {
        TextureView textureView = getTextureView(currentView);
        if (textureView != null) {
          textureView.setSurfaceTextureListener(null);
        }
        ViewGroup viewGroup = currentView;
        currentVideo = null;
        currentView = null;
        viewGroup.post(() -> play(post, viewGroup));
      }
    }
  }

  private void setLoading() {
    // Unlike setIdle and setPlaying, this updates views directly on the calling thread.
    if (activity == null || state == STATE_PLAYING) return;
    state = STATE_LOADING;
    if (currentView == null) {
      return;
    }
    ImageView playButton = currentView.findViewById(R.id.video_play_button);
    ProgressBar loading = currentView.findViewById(R.id.video_loading);
    if (playButton != null) playButton.setVisibility(View.GONE);
    if (loading != null) loading.setVisibility(View.VISIBLE);
  }

  private void setIdle() {
    if (activity == null) return;
    state = STATE_IDLE;
    // currentView is read when the action runs; if it has been cleared by then, nothing is
    // updated.
    activity.runOnUiThread(() -> {
      if (currentView == null) {
        return;
      }
      ImageView playButton = currentView.findViewById(R.id.video_play_button);
      ProgressBar loading = currentView.findViewById(R.id.video_loading);
      if (playButton != null) playButton.setVisibility(View.VISIBLE);
      if (loading != null) loading.setVisibility(View.GONE);
    });
  }

  private void setPlaying() {
    if (activity == null) return;
    state = STATE_PLAYING;
    activity.runOnUiThread(() -> {
      if (currentView == null) {
        return;
      }
      ImageView playButton = currentView.findViewById(R.id.video_play_button);
      ProgressBar loading = currentView.findViewById(R.id.video_loading);
      if (playButton != null) {
        // show play button icon for live streams
        if (post != null && post.isVideoPost() && post.getVideo().isLive()) {
          playButton.setVisibility(View.VISIBLE);
        } else {
          playButton.setVisibility(View.GONE);
        }
      }
      if (loading != null) loading.setVisibility(View.GONE);
    });
  }

  private void initMediaPlayer() {
    try {
      // Any previous player is released first, so each call prepares a new instance.
      if (mediaPlayer != null) clearMediaPlayer();
      if (mediaPlayer == null) {
        mediaPlayer = new MediaPlayer();
      }

      // With an empty URL, the new player stays unprepared and the item keeps its loading views.
      if (TextUtils.isEmpty(currentVideo)) return;

      mediaPlayer.setOnErrorListener(this);
      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setOnInfoListener(this);
      mediaPlayer.setOnPreparedListener(this);
      mediaPlayer.setDataSource(currentVideo);
      mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
      // Autoplay is always muted.
      mediaPlayer.setVolume(0f, 0f);
      Utils.isDebugRelease();
      startTime = new Date().getTime();
      // prepareAsync returns immediately and onPrepared continues setup. Any exception during
      // setup, such as a bad data source, releases the player and leaves the item idle.
      mediaPlayer.prepareAsync();
    } catch (Exception ex) {
      Log.e("ITEMVISIBILITY", "++ INIT MediaPlayer error: " + ex.getMessage());
      if (mediaPlayer != null) mediaPlayer.release();
      mediaPlayer = null;
      setIdle();
    }
  }

  public void stop(ViewGroup viewGroup) {
    // Only the current item, and only while its video container is visible, is stopped; any other
    // view group is ignored. The player itself is left untouched.
    if (currentVideo == null || currentView == null) return;
    if (!isVideoFrame(viewGroup)) return;
    if (viewGroup != currentView) return;
    Log.d("ITEMVISIBILITY", "!! STOP: " + currentVideo + ", isvideoPlayeing: " + state);
    Log.d("ITEMVISIBILITY", "stop: ");
    hideTextureView(viewGroup);
    setIdle();
  }

  public void stopAll() {
    // Hides and idles the current item, then releases the player; currentVideo and currentView are
    // kept.
    if (currentView != null) {
      Log.d("ITEMVISIBILITY", "stopAll: ");
      hideTextureView(currentView);
      setIdle();
      stop(currentView);
    }
    clearMediaPlayer();
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    Log.d("ITEMVISIBILITY", "++onComplete");
    if (currentView != null) {
      hideTextureView(currentView);
      setIdle();
    }
    // The current fields are cleared after the player, so replaying the same URL starts over.
    clearMediaPlayer();
    currentVideo = null;
    currentView = null;
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    // Ignores a prepare that arrives after the player was cleared.
    if (this.mediaPlayer == null || mediaPlayer == null) return;
    TextureView textureView = getTextureView(currentView);
    if (textureView != null) {
      // Installs a listener only if none exists, so playback waits for the surface to become
      // available.
      if (textureView.getSurfaceTextureListener() == null) {
        textureView.setSurfaceTextureListener(new SurfaceReadyListener() {
          @Override
          public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            onSurfaceReady(surfaceTexture);
          }
        });
      }

      // If the surface already exists, the listener is removed and playback starts now, so
      // onSurfaceReady is not called a second time.
      if (textureView.isAvailable()) {
        textureView.setSurfaceTextureListener(null);
        onSurfaceReady(textureView.getSurfaceTexture());
      }
      textureView.setVisibility(View.VISIBLE);
    }
  }

  private void onSurfaceReady(SurfaceTexture surface) {
    if (mediaPlayer != null) {
      try {
        // The new surface is set on the player before the old one is released, so the player never
        // holds a released surface.
        Surface previous = videoSurface;
        videoSurface = new Surface(surface);
        mediaPlayer.setSurface(videoSurface);
        if (previous != null) previous.release();
      } catch (Exception ex) {
        // If attaching the surface fails, the item stays in its loading views.
        return;
      }
      showTextureView(currentView);
      setPlaying();
      // Guarded because onSurfaceReady can be reached again while the player is already running.
      if (!mediaPlayer.isPlaying()) mediaPlayer.start();
    } else {
      // The player was cleared before the surface arrived, so the item is reset to idle.
      hideTextureView(currentView);
      setIdle();
    }
  }

  @Override
  public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    // Server-died and unknown "what" codes go on to the "extra" check; any other "what" retries
    // and returns true.
    switch (what) {
      case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
        Log.e("ITEMVISIBILITY", "MEDIA_ERROR_SERVER_DIED");
        break;
      case MediaPlayer.MEDIA_ERROR_UNKNOWN:
        Log.e("ITEMVISIBILITY", "MEDIA_ERROR_UNKNOWN");
        break;
      default:
        Log.e("ITEMVISIBILITY", "unknown error what: " + what);
        retry();
        return true;
    }

    // A recognised extra returns false, which makes MediaPlayer call onCompletion and tear the
    // item down. For example, what=MEDIA_ERROR_UNKNOWN with extra=MEDIA_ERROR_IO ends playback,
    // while an unlisted extra retries.
    switch (extra) {
      case MediaPlayer.MEDIA_ERROR_IO:
        Log.e("ITEMVISIBILITY", "MEDIA_ERROR_IO");
        break;
      case MediaPlayer.MEDIA_ERROR_MALFORMED:
        Log.e("ITEMVISIBILITY", "MEDIA_ERROR_MALFORMED");
        break;
      case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
        Log.e("ITEMVISIBILITY", "MEDIA_ERROR_TIMED_OUT");
        break;
      case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
        Log.e("ITEMVISIBILITY", "MEDIA_ERROR_UNSUPPORTED");
        break;
      default:
        Log.e("ITEMVISIBILITY", "@@ unknown error extra: " + extra);
        retry();
        return true;
    }
    return false;
  }

  @Override
  public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
    switch (what) {
      case MediaPlayer.MEDIA_INFO_BUFFERING_START:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_BUFFERING_START" + ", post headline: " +
            post.getLinkText());
        break;
      case MediaPlayer.MEDIA_INFO_BUFFERING_END:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_BUFFERING_END");
        break;
      case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_VIDEO_TRACK_LAGGING");
        break;
      // The first rendered frame switches the item to its playing views.
      case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
        showTextureView(currentView);
        setPlaying();
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_VIDEO_RENDERING_START");
        return true;
      case MediaPlayer.MEDIA_INFO_UNKNOWN:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_UNKNOWN");
        break;
      case MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_VIDEO_NOT_PLAYING");
        // A video that is not playing is restarted through retry.
        retry();
        return true;
      default:
        Log.w("ITEMVISIBILITY", "@@ unknown info what: " + what);
        return true;
    }

    // Reached only for the listed "what" codes that break out of the first switch.
    switch (extra) {
      case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_BAD_INTERLEAVING");
        break;
      case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_METADATA_UPDATE");
        break;
      case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_NOT_SEEKABLE");
        break;
      case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_SUBTITLE_TIMED_OUT");
        break;
      case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
        Log.w("ITEMVISIBILITY:INFO", "MEDIA_INFO_UNSUPPORTED_SUBTITLE");
        break;
      default:
        Log.w("ITEMVISIBILITY", "@@ unknown info extra: " + extra);
        return true;
    }
    return false;
  }

  private boolean hasAutoPlayEnabled() {
    // Both the manager switch and the user's autoplay preference must be on.
    return isEnabled && prefs.getVideoAutoPlay();
  }

  private void clearMediaPlayer() {
    if (mediaPlayer != null) {
      // Stop, reset and release run in that order; the surface is released after the player that
      // used it.
      mediaPlayer.stop();
      mediaPlayer.reset();
      Log.d("ITEMVISIBILITY", "clearMediaPlayer: ");
      mediaPlayer.release();
      mediaPlayer = null;
      if (videoSurface != null) videoSurface.release();
      videoSurface = null;
    }
  }

  private TextureView getTextureView(ViewGroup viewGroup) {
    // Besides returning the TextureView, this marks the group as having transient state, clearing
    // the previous group's flag. It returns null for a missing group or one without a visible
    // video container.
    if (viewGroup == null) return null;
    if (!isVideoFrame(viewGroup)) return null;
    if (transientView != viewGroup) {
      if (transientView != null) transientView.setHasTransientState(false);
      viewGroup.setHasTransientState(true);
      transientView = viewGroup;
    }
    TextureView textureView = viewGroup.findViewById(R.id.video_screen);
    // With no existing TextureView, a new one with id video_screen replaces all children of
    // screen_container. This needs a visible video_container and a non-null activity.
    if (textureView == null) {
      FrameLayout screenContainer = viewGroup.findViewById(R.id.screen_container);
      FrameLayout videoContainer = viewGroup.findViewById(R.id.video_container);
      if (videoContainer != null && videoContainer.getVisibility() == View.VISIBLE && screenContainer != null) {
        if (activity == null) return null;
        textureView = new TextureView(activity);
        textureView.setId(R.id.video_screen);
        screenContainer.removeAllViews();
        screenContainer.addView(textureView);
      }
    }
    return textureView;
  }

  private boolean isNewUrl(String mp4) {
    // A null URL always counts as new.
    return mp4 == null || !mp4.equals(currentVideo);
  }

  private void showTextureView(ViewGroup viewGroup) {
    TextureView textureView = getTextureView(viewGroup);
    if (textureView != null) {
      textureView.setVisibility(View.VISIBLE);
    }
  }

  private void hideTextureView(ViewGroup viewGroup) {
    TextureView textureView = getTextureView(viewGroup);
    if (textureView != null) {
      textureView.setVisibility(View.GONE);
    }
    // The transient flag is cleared only if this group is the one holding it.
    if (viewGroup != null && transientView == viewGroup) {
      viewGroup.setHasTransientState(false);
      transientView = null;
    }
  }

  private boolean isVideoFrame(ViewGroup viewGroup) {
    // A group is a video frame only if it contains a video_container that is VISIBLE.
    FrameLayout videoContainer = viewGroup.findViewById(R.id.video_container);
    return videoContainer != null && videoContainer.getVisibility() == View.VISIBLE;
  }

  /**
   * Only onSurfaceTextureAvailable matters. Returning true from destroyed lets the view
   * release the SurfaceTexture.
   */
  private static abstract class SurfaceReadyListener implements TextureView.SurfaceTextureListener {

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
      return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
  }


}
