/*
 * Plays a Video's stream through an ExoPlayer SimpleExoPlayer bound to a PlayerView, appending a
 * euid query parameter to the URL and optionally wrapping the source with IMA ad insertion. It
 * extends Observable and pushes PlayerEvent values to observers on load, play, pause, buffering,
 * seek, ad and unload transitions, while forwarding player callbacks to a
 * VideoPlayerInteractionListener. A live player builds the ExoPlayer in the constructor; otherwise
 * only the view and controls are bound until resume, onResume, loadVideo or refreshVideo builds
 * it. releaseInner and initializePlayer work as a pair: releasing saves play-when-ready, window,
 * position and track selector parameters so a rebuilt player continues from them. Subtitle
 * availability is re-inspected each time the player becomes ready, and the captions button toggles
 * a selection override on the text renderer.
 */
package com.soldedor.android.views.videoPlayer.videoPlayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.analytics.PlayerEvent;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.media.Video;
import com.soldedor.android.utils.Utils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Observable;

/**
 * Implements TimeBar.OnScrubListener so dragging the time bar seeks the player directly,
 * Player.EventListener for state and error callbacks, and PlaybackPreparer so the PlayerView has a
 * preparer; observers registered through Observable receive a PlayerEvent as the notify argument.
 */
@SuppressWarnings({"NullableProblems", "UnusedParameters", "PointlessBooleanExpression"})
public class AbcVideoPlayer extends Observable implements VideoPlayer,TimeBar.OnScrubListener,
                                                          Player.EventListener,PlaybackPreparer
{
  public static final String LISTENER_TAG = "VIDEO2:LISTNR";
  public static final String TAG = "VIDEO2:PLAYER";
  // State for last video play
  public static final int PLAY_STATE_IDLE = 0;
  public static final int PLAY_STATE_PAUSED = 1;
  public static final int PLAY_STATE_PLAYING = 2;
  // Milliseconds passed to setControllerShowTimeoutMs in innerInitControls.
  public static final int HIDE_CONTROLS_TIMEOUT = 3000;
  private final Handler videoHandler = new Handler();
  private PlayerView videoView = null;
  private SimpleExoPlayer player = null;
  private DefaultTrackSelector trackSelector = null;
  private DefaultTrackSelector.Parameters trackSelectorParameters;
  // Non-null exactly while subtitles are on; isShowingSubtitles() reads this, not the boolean
  // field of the same name.
  private DefaultTrackSelector.SelectionOverride subtitleTrackOverride = null;
  // These three stay -1 until setupSubtitles finds a text renderer, group and handled track;
  // nothing in this class sets them back to -1.
  private int ccRendererIndex = -1;
  private int ccGroupIndex = -1;
  private int ccTrackIndex = -1;
  private int videoRendererIndex;
  private ImageButton playBtn, pauseBtn, ccBtn, fsBtn;
  private DefaultTimeBar timeBar;
  private View positionView;
  private Context context;
  private Video video;
  private VideoPlayerInteractionListener listener;
  private boolean isFullscreen;
  // While true the controller is hidden and disabled; setIsPinned forces it to false in
  // fullscreen.
  private boolean isPinned = false;
  private boolean hasSubtitleTrack = false;
  private TrackGroupArray trackGroups;
  private DefaultBandwidthMeter bandwidthMeter;
  // Requested start in milliseconds; initializePlayer seeks to it and cleanStartPosition then sets
  // it back to 0.
  private int startPosition = 0;
  // Records the last explicit action rather than the ExoPlayer state: play() and pause() set it
  // and reaching the end resets it to idle.
  private int playState = PLAY_STATE_IDLE;
  // Play-when-ready for the next built player; updateStartPosition overwrites it with the old
  // player's value on release.
  boolean startAutoPlay;
  // Starts at the int default 0, not C.INDEX_UNSET, so the first build also takes the restore path
  // with window 0.
  int  startWindow;
  boolean isLive;
  private boolean isPreparing = false;
  // Keeps BUFFERING_START and BUFFERING_END paired: start is sent once on entering buffering, end
  // once on the next ready.
  private boolean wasBuffering = false;
  // Where a scrub began, so a canceled scrub can return there.
  private long scrubberStartPosition = 0;
  private ImaAdsLoader imaAdsLoader;
  private MediaSource mediaSource;
  // Unlike the override, this flag survives a player rebuild, letting initializePlayer turn
  // subtitles back on.
  boolean isShowingSubtitles = false;
  // Set on the first STATE_READY after a build and cleared by release().
  private boolean isInitialized;
  // When true, the next save stores window 0 and position 0 instead of the current spot, then
  // clears itself.
  boolean isVideoCompleted;

  // Content position in milliseconds saved by updateStartPosition and used with startWindow when
  // no explicit startPosition is set.
  long innerStartPosition;
  // The player's volume captured before any mute, restored by enableVolume.
  private float volume;

  // No autoplay and no ads loader.
  public AbcVideoPlayer(Context context,
                        final Video video,
                        PlayerView videoView, VideoPlayerInteractionListener listener,
                        boolean isFullscreen, int startPosition, boolean isLive)
  {
    this(context, video, videoView, listener, isFullscreen, startPosition,
         isLive, false, null);
  }


  public AbcVideoPlayer(Context context,
                        final Video video,
                        PlayerView videoView,
                        VideoPlayerInteractionListener listener,
                        boolean isFullscreen, int startPosition,
                        boolean isLive, boolean startAutoPlay,
                        ImaAdsLoader imaAdsLoader)
  {
    this.context = context;
    this.video = video;
    this.videoView = videoView;
    this.listener = listener;
    this.isFullscreen = isFullscreen;
    this.startPosition = startPosition;
    this.isInitialized = false;
    this.isLive = isLive;
    this.startAutoPlay = startAutoPlay;
    this.imaAdsLoader = imaAdsLoader;
    // Placeholders only: initializePlayer replaces trackSelector through initTrackSelector before
    // building the player.
    trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());
    bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
    trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(context).build();

    // Live content builds the whole player now; initFull logs and swallows any exception rather
    // than failing construction.
    if (isLive)
    {
      initFull();
    }
    else
    {
      initView();
      initControls();
    }
    AbcApplication.getRefWatcher(context).watch(this);
  }


  // initializePlayer does nothing when a player already exists, so this mainly rebinds the view
  // and control listeners.
  public void resume()
  {
    Log.d(TAG, "resume LIVE");
    initFull();
  }

  // Does nothing until a player exists; PLAY is announced before playback is requested.
  public void play()
  {
    Log.d(TAG, "start " + player);
    if (player != null)
    {
      notifyStateObserver(PlayerEvent.PLAY);
      playState = PLAY_STATE_PLAYING;
      player.setPlayWhenReady(true);
      if(playBtn != null)
        playBtn.setVisibility(View.GONE);
      if(pauseBtn != null)
        pauseBtn.setVisibility(View.VISIBLE);
      if (listener != null)
      {
        listener.onPlayerPlay();
      }
      // In fullscreen this hides only during an ad or when pinned, so controls otherwise stay up.
      hideControls();
    }
  }

  // The control buttons are left visible after pausing through showControls.
  public void pause()
  {
    Log.d(TAG, "pause " + player);
    if(player != null)
    {
      notifyStateObserver(PlayerEvent.PAUSE);
      playState = PLAY_STATE_PAUSED;
      player.setPlayWhenReady(false);
      if(playBtn != null)
        playBtn.setVisibility(View.VISIBLE);
      if(pauseBtn != null)
        pauseBtn.setVisibility(View.GONE);
      if (listener != null)
      {
        listener.onPlayerPause();
      }
      showControls();
    }
  }

  // Milliseconds cast to int; C.TIME_UNSET, reported while the duration is unknown, maps to 0.
  public int getDuration()
  {
    Log.d(TAG, "getDuration");
    return player != null && player.getDuration() != C.TIME_UNSET
           ? (int) player.getDuration() : 0;
  }

  // Milliseconds cast to int, 0 when there is no player.
  public int getCurrentPosition()
  {
    if (player != null)
    {
      return (int) player.getCurrentPosition();
    }
    else
    {
      return 0;
    }
  }

  // startPosition is stored even when a player exists, so a player built later also starts at this
  // spot.
  public void seekTo(int i)
  {
    Log.d(TAG, "seekTo " + i);
    startPosition = i;
    if (player != null)
    {
      long  newPostion = i;
      // An unknown duration or a target of 0 both use the default position. Otherwise the target
      // is clamped: i = 90000 with a 60000 ms duration seeks to 60000, and i = -5 passes the zero
      // check but clamps to 0.
      if (player.getDuration() == C.TIME_UNSET)
        newPostion = 0;
      if (newPostion == 0)
        player.seekToDefaultPosition();
      else
        player.seekTo(Math.min(Math.max(0, newPostion),
                               getDuration()));

    }
  }

  public boolean isPlaying()
  {
    Log.d(TAG, "isPlaying " + (player != null && player.isPlaying()));
    return (player != null && player.isPlaying());
  }
  @Override
  public boolean isPlayingAd() {
    Log.d(TAG, "isPlayingAd " + (player != null && player.isPlayingAd()));
    return (player != null && player.isPlayingAd());
  }

  @Override
  public void hideControls()
  {
    if (videoView != null)
    {
      // Hidden when not fullscreen, during an ad, or when pinned; a fullscreen, unpinned, non-ad
      // player keeps its controller.
      if(!isFullscreen() || isPlayingAd() || isPinned)
        videoView.hideController();
    }
  }

  // A paused ad hides the position text and time bar; any other non-live case shows them, while
  // live leaves them as initControls set them.
  @Override
  public void showControls()
  {
    Log.d(TAG, "showControls");
    if (videoView != null) {
      videoView.showController();
      if (isPlayingAd() && !isPlaying())
        showVideoUIControlsOnAds(false);
      else if (!isLive)
        showVideoUIControlsOnAds(true);
    }
  }

  // Requires initView to have found both positionView and timeBar, since neither is null-checked
  // here.
  private void showVideoUIControlsOnAds(boolean show)
  {
    if (show)
    {
      positionView.setVisibility(View.VISIBLE);
      timeBar.setVisibility(View.VISIBLE);
    }
    else
    {
      positionView.setVisibility(View.GONE);
      timeBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void videoStarted()
  {
    Log.d(TAG, "videoStarted heartbeat observers : play: play state:" + playState);
    Log.d("VID_HEART", "videoStarted()");
    // Sends only VIDEO_LOAD; no PLAY is sent from here.
    notifyStateObserver(PlayerEvent.VIDEO_LOAD);
  }

  // VIDEO_LOAD is sent before AD_START so observers see the load before the ad.
  public void adStart() {
    Log.d(TAG, "adStart:");
    notifyStateObserver(PlayerEvent.VIDEO_LOAD);
    notifyStateObserver(PlayerEvent.AD_START);
  }

  @Override
  public void adCompleted() {
    Log.d(TAG, "adCompleted:");
    notifyStateObserver(PlayerEvent.AD_COMPLETE);
    // Live players keep the time bar hidden after the ad.
    if (!isLive)
      showVideoUIControlsOnAds(true);
  }

  // Full teardown: unlike releaseInner it saves no position, clears the listener and releases and
  // drops the ads loader; VIDEO_UNLOAD is sent only if a player existed.
  @Override
  public void stop()
  {
    Log.d(TAG, "stop");
    if (player != null)
    {
      player.stop();
      player.removeListener(this);
      player.release();
      // Clears the listener so late callbacks reach no caller.
      setListener(null);
      if (imaAdsLoader != null)
      {
        imaAdsLoader.release();
        imaAdsLoader = null;
      }
      mediaSource = null;
      player = null;
      notifyStateObserver(PlayerEvent.VIDEO_UNLOAD);
    }
  }

  // Maps ExoPlayer states onto listener calls and observer events.
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
  {
    Log.d(TAG, "onPlayerStateChanged " + "playWhenReady " + playWhenReady + " playbackState " + playbackState);
    switch (playbackState)
    {
      case Player.STATE_IDLE:
        if (listener != null)
        {
          listener.onPlayerIdle();
        }
        break;
      case Player.STATE_BUFFERING:
        if (listener != null)
        {
          listener.onPlayerBuffering();
          // Nested under the listener check, so with no listener wasBuffering stays false and
          // neither BUFFERING_START nor the matching END is sent.
          if (wasBuffering == false) {
            wasBuffering = true;
            notifyStateObserver(PlayerEvent.BUFFERING_START);
          }
        }
        break;
      case Player.STATE_READY:
        // playerReady's body runs only on the first ready after a build, but subtitles are
        // re-inspected on every ready.
        playerReady();

        // Start subtitle/cc button if needed
        showSubTitlesBtn();
        if (wasBuffering) {
          wasBuffering  = false;
          notifyStateObserver(PlayerEvent.BUFFERING_END);
          // The listener check here only gates the follow-up PLAY after buffering ends.
          if (listener != null)
            notifyStateObserver(PlayerEvent.PLAY);
        }
        break;
      case Player.STATE_ENDED:
      {
        // COMPLETE is sent only if the last explicit action was play. playerEnded then overwrites
        // playState with PLAY_STATE_IDLE.
        if (playState == PLAY_STATE_PLAYING)
          notifyStateObserver(PlayerEvent.COMPLETE);
        playState = PLAY_STATE_PLAYING;
        playerEnded();
        // Cleared so the next STATE_READY re-inspects the stream for subtitles.
        hasSubtitleTrack = false;
      }
      break;
      default:
        break;
    }
  }

  @Override
  public void onRepeatModeChanged(int repeatMode)
  {
    Log.d(TAG, "onRepeatModeChanged");
  }

  @Override
  public void onPlayerError(ExoPlaybackException error)
  {
    // Errors arriving after stop or release are ignored.
    if (player == null) return;
    if (listener != null)
    {
      listener.onPlayerError(error);
    }
    Log.d(LISTENER_TAG, "onPlayerError");
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
  {
    Log.d(LISTENER_TAG, "onPlaybackParametersChanged: ");
  }

  public boolean isInitialized()
  {
    Log.d(TAG, "isInitialized " + isInitialized);
    return isInitialized;
  }

  // Always false in fullscreen, whatever the stored flag says.
  public boolean isPinned()
  {
    Log.d(TAG, "isPinned");
    if(isFullscreen())
      return false;
    return isPinned;
  }

  // Controls are hidden or shown before setUseController, so pinning hides first and then disables
  // the controller; showControls only runs once the player has become ready.
  public void setIsPinned(boolean value)
  {
    Log.d(TAG, "setIsPinned");
    if(isFullscreen())
    {
      value = false;
    }
    isPinned = value;
    if (videoView != null)
    {
      if (value || isPlayingAd())
        hideControls();
      else if (isInitialized)
        showControls();
      videoView.setUseController(!value);
    }
  }

  public int getPlayState()
  {
    Log.d(TAG, "getPlayState");
    return playState;
  }

  // VIDEO_UNLOAD is sent even with no player; releaseInner saves position for a later rebuild and
  // the ads loader is kept, unlike stop().
  @Override
  public void release()
  {
    Log.d(TAG, "vp release");
    notifyStateObserver(PlayerEvent.VIDEO_UNLOAD);
    // The listener is cleared, so callbacks after release reach no caller until setListener is
    // called again.
    setListener(null);
    if (player != null)
    {
      player.removeListener(this);
      releaseInner();

      player = null;
    }
    // Reset so the next ready after a rebuild runs playerReady's body again.
    isInitialized = false;
  }

  public Video getVideo()
  {
    Log.d(TAG, "getVideo " + video);
    return video;
  }

  // Context follows the new view; initView and initControls run even when the same view is passed
  // again.
  public void setVideoView(PlayerView videoView)
  {
    Log.d(TAG, "setVideoView");
    if(videoView != this.videoView)
    {
      this.videoView = videoView;
      if (this.videoView != null){
        context = this.videoView.getContext();
      }
    }
    initView();
    initControls();
  }

  public void setListener(VideoPlayerInteractionListener listener)
  {
    Log.d(TAG, "setListener");
    this.listener = listener;
  }

  // Changes only the flag and icon; unlike the fullscreen button it does not call the listener.
  public void setIsFullscreen(boolean full)
  {
    Log.d(TAG, "setIsFullscreen " + full);
    isFullscreen = full;
    updateFullscreenIcon(isFullscreen);
  }

  public boolean isFullscreen()
  {
    Log.d(TAG, "isFullscreen " + isFullscreen);
    return isFullscreen;
  }

  public void updateFullscreenIcon(boolean isFullscreen)
  {
    Log.d(TAG, "updateFullscreenIcon");
    if (fsBtn != null)
    {
      if (isFullscreen)
      {
        fsBtn.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp);
        fsBtn.setContentDescription(context.getString((R.string.label_exit_fullscreen)));
      }
      else
      {
        fsBtn.setImageResource(R.drawable.ic_fullscreen_white_24dp);
        fsBtn.setContentDescription(context.getString((R.string.label_exit_fullscreen)));
      }
    }
  }

  // Saved so onScrubStop can return here when the scrub is canceled.
  @Override
  public void onScrubStart(TimeBar timeBar, long startPos)
  {
    Log.d(TAG, "onScrubStart");
    scrubberStartPosition = startPos;
    notifyStateObserver(PlayerEvent.SEEK_START);
  }

  // Seeks on every move, so the frame follows the finger during the drag.
  @Override
  public void onScrubMove(TimeBar timeBar, long position)
  {
    Log.d(TAG, "onScrubMove");
    timeBar.setPosition(position);
    if (player != null)
      player.seekTo(position);
  }

  // A canceled scrub seeks back to where it began; PLAY follows SEEK_COMPLETE only if playback is
  // running.
  @Override
  public void onScrubStop(TimeBar timeBar, long position, boolean canceled)
  {
    Log.d(TAG, "onScrubStop");
    if(canceled)
      position = scrubberStartPosition;
    timeBar.setPosition(position);
    if (player != null)
      player.seekTo(position);
    notifyStateObserver(PlayerEvent.SEEK_COMPLETE);
    if(isPlaying()) {
      notifyStateObserver(PlayerEvent.PLAY);
    }
  }

  // Only logs; the player is not prepared again from here.
  @Override
  public void preparePlayback() {
    Log.d(TAG, "preparePlayback");
  }

  // setChanged is required first, because Observable.notifyObservers does nothing unless the
  // object is marked changed.
  private void notifyStateObserver(PlayerEvent event)
  {
    setChanged();
    notifyObservers(event);
  }

  // Order matters: the view must be found before initializePlayer uses it and before controls get
  // listeners. An unsupported media type throws inside initMediaSource before the player is built,
  // leaving player null.
  private void initFull()
  {
    Log.d(TAG, "init LIVE " + imaAdsLoader);
    try
    {
      // Init view
      initView();

      // Init player
      initializePlayer();

      // Init controls
      initControls();
    }
    catch (Exception x)
    {
      Log.e(TAG, "init: ", x);
    }
  }

  // Any of these lookups can return null when the layout lacks that id; later code null-checks
  // most of them.
  private void initView()
  {
    Log.d(TAG, "initView");
    if (videoView != null)
    {
      playBtn = videoView.findViewById(R.id.video_play);
      pauseBtn = videoView.findViewById(R.id.video_pause);
      ccBtn = videoView.findViewById(R.id.video_subtitles_btn);
      fsBtn = videoView.findViewById(R.id.video_fullscreen_btn);
      timeBar = videoView.findViewById(R.id.exo_progress);
      positionView = videoView.findViewById(R.id.exo_position);
      if (timeBar != null)
      {
        timeBar.addListener(this);
      }
    }
  }

  /*
   * Helper method to decide if subtitles are available
   * return true if subtitles are available
   */
  private boolean setupSubtitles()
  {
    Log.d(TAG, "setupSubtitles");
    // Scans renderers for the first text renderer, then its first track group holding a
    // FORMAT_HANDLED track; returns true only when all three indices are set, which includes
    // indices kept from an earlier call.
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
    if (mappedTrackInfo != null && player != null)
    {
      // Find close caption renderer
      for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++)
      {
        // The loop stops at the first text renderer, so videoRendererIndex is recorded only for
        // video renderers before it.
        if (player.getRendererType(i) == C.TRACK_TYPE_TEXT)
        {
          ccRendererIndex = i;
          break;
        } else if (player.getRendererType(i) == C.TRACK_TYPE_VIDEO)
          videoRendererIndex = i;
      }
      if (ccRendererIndex > -1)
      {
        trackGroups = mappedTrackInfo.getTrackGroups(ccRendererIndex);
        if (trackGroups != null)
        {
          // Find the first subtitle track
          trackGroupsFor:
          for (int k = 0; k < trackGroups.length; k++)
          {
            TrackGroup trackGroup = trackGroups.get(k);
            if (trackGroup != null)
            {
              for (int m = 0; m < trackGroup.length; m++)
              {
                // Find first supported subtitle track
                if (mappedTrackInfo.getTrackSupport(ccRendererIndex, k, m) == C.FORMAT_HANDLED)
                {
                  ccGroupIndex = k;
                  ccTrackIndex = m;
                  // The labeled break leaves both loops at the first handled track, scanning
                  // groups in order and tracks within each group.
                  break trackGroupsFor;
                }
              }
            }
          }
        }
      }
    }
    // Determine if a subtitle track was found
    return !(ccRendererIndex == -1 || ccGroupIndex == -1 || ccTrackIndex == -1);
  }

  // Requires setupSubtitles to have filled trackGroups and the indices and ccBtn to be non-null.
  // The override is built on the saved parameters so other settings are kept.
  private void startSubtitles()
  {
    Log.d(TAG, "startSubtitles");
    subtitleTrackOverride = new DefaultTrackSelector.SelectionOverride(ccGroupIndex, ccTrackIndex);
    trackSelectorParameters = trackSelectorParameters.buildUpon()
        .setSelectionOverride(ccRendererIndex,
                              trackGroups,
                              subtitleTrackOverride)
        .build();
    trackSelector.setParameters(trackSelectorParameters);
    Log.d(TAG, "Starting Subtitles\nrenderIndex: "
               + ccRendererIndex + " \ngroupIndex: " + ccGroupIndex +
               " \ntrackIndex: " + ccTrackIndex);
    ccBtn.setImageResource(R.drawable.ic_closed_caption_blue_24dp);
    ccBtn.setContentDescription(context.getString(R.string.label_disable_captions));
    if (listener != null)
    {
      listener.onSubtitles(true);
    }
    isShowingSubtitles = true;
  }

  // Clearing overrides for the text renderer returns its choice to the selector's own rules.
  private void stopSubtitles()
  {
    Log.d(TAG, "stopSubtitles");
    // Disable subtitle track
    trackSelectorParameters = trackSelectorParameters.buildUpon()
        .clearSelectionOverrides(ccRendererIndex)
        .build();
    trackSelector.setParameters(trackSelectorParameters);

    subtitleTrackOverride = null;
    ccBtn.setImageResource(R.drawable.ic_closed_caption_white_24dp);
    ccBtn.setContentDescription(context.getString(R.string.label_enable_captions));
    if (listener != null)
    {
      listener.onSubtitles(false);
    }
    isShowingSubtitles = false;
  }

  // Decides from the override, not from the isShowingSubtitles field.
  private void toggleSubtitles()
  {
    Log.d(TAG, "toggleSubtitles");
    if (isShowingSubtitles())
    {
      stopSubtitles();
    }
    else
    {
      startSubtitles();
    }
  }

  private boolean isShowingSubtitles()
  {
    Log.d(TAG, "isShowingSubtitles");
    return subtitleTrackOverride != null;
  }

  // The captions button starts hidden and only showSubTitlesBtn reveals it after a ready state
  // finds a track. For live video, progress, position and duration become INVISIBLE, which keeps
  // their layout space.
  private void initControls()
  {
    Log.d(TAG, "initControls");
    if (videoView == null)
      return;

    if (videoView != null)
    {
      videoView.setOnClickListener(layoutClickListener);
    }
    if (playBtn != null)
    {
      playBtn.setOnClickListener(playClickListener);
    }
    if (pauseBtn != null)
    {
      pauseBtn.setOnClickListener(pauseClickListener);
    }
    if (ccBtn != null)
    {
      ccBtn.setVisibility(View.GONE);
      ccBtn.setOnClickListener(ccClickListener);
    }
    if (fsBtn != null)
    {
      fsBtn.setOnClickListener(fullScreenClickListener);
      updateFullscreenIcon(isFullscreen);
    }
    if (video != null && video.isLive() && videoView != null)
    {
      Log.d(TAG, "Is live video");
      View view = videoView.findViewById(R.id.exo_progress);
      if (view != null)
      {
        view.setVisibility(View.INVISIBLE);
      }
      view = videoView.findViewById(R.id.exo_position);
      if (view != null)
      {
        view.setVisibility(View.INVISIBLE);
      }
      view = videoView.findViewById(R.id.exo_duration);
      if (view != null)
      {
        view.setVisibility(View.INVISIBLE);
      }
    }
  }

  // First tap anywhere on the view unmutes; enableVolume then removes this listener, and onResume
  // attaches it again.
  View.OnClickListener layoutClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      enableVolume();
    }
  };

  // play() already swaps the buttons when a player exists; these lines also swap them when there
  // is none.
  View.OnClickListener playClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      play();
      playBtn.setVisibility(View.GONE);
      pauseBtn.setVisibility(View.VISIBLE);
    }
  };

  View.OnClickListener pauseClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      pause();
      playBtn.setVisibility(View.VISIBLE);
      pauseBtn.setVisibility(View.GONE);
    }
  };

  View.OnClickListener ccClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      Log.d(TAG, "Closed Captions clicked | currently: " + isShowingSubtitles());
      toggleSubtitles();
    }
  };
  // Flips the flag, updates the icon and reports the new state; the layout change itself is left
  // to the listener.
  View.OnClickListener fullScreenClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      Log.d(TAG, "Fullscreen click | currently: " + isFullscreen);
      Log.d(TAG, "onFullscreen click: " + isFullscreen);
      isFullscreen = !isFullscreen;
      updateFullscreenIcon(isFullscreen);
      if (listener != null)
      {
        listener.onFullScreen(isFullscreen);
      }
    }
  };

  /*
   * Helper to add euid into url
   */
  private String addEUIDToURL(String url)
  {
    Log.d(TAG, "addEUIDToURL");
    // The euid comes from the live flag and the signed-in user id, is URL-encoded and added as the
    // euid parameter.
    AppPreferences appPreferences = AppPreferences.getInstance(context);
    Authenticator authenticator = Authenticator.Companion.getInstance(context, appPreferences);
    String euid = Utils.getEUID(video.isLive(), authenticator.getUserId());
    String paramValue = Utils.urlEncode(euid);
    url = Utils.addParamToUrl(url, "euid", paramValue);
    return url;
  }

  // Requires video to be set. Called from initializePlayer the player is still null here, so the
  // ads loader gets its player later in initializePlayer; called from refreshVideo it gets the
  // existing one.
  private void initMediaSource()
  {
    Log.d(TAG, "initMediaSource");

    String url = video.getM3u8();

    url = addEUIDToURL(url);
    Log.d(TAG, "url: " + url);
    String userAgent = Util.getUserAgent(context, context.getPackageName());
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
        context,
        bandwidthMeter,
        buildHttpDataSource(userAgent, bandwidthMeter));
    mediaSource = buildMediaSource(Uri.parse(url), dataSourceFactory);
    if (imaAdsLoader != null)
    {
      imaAdsLoader.setPlayer(player);
      // The ad tag URI comes from the loader, the content URL serves as the ads id, and ad
      // overlays are drawn over videoView.
      mediaSource = new AdsMediaSource(mediaSource, new DataSpec(imaAdsLoader.getAdTagUri()), url, new DefaultMediaSourceFactory(dataSourceFactory), imaAdsLoader, videoView);
    }
  }

  private static DataSource.Factory buildHttpDataSource(String userAgent, DefaultBandwidthMeter bandwidthMeter)
  {
    Log.d(TAG, "buildHttpDataSource");
    // Connect and read timeouts of 8000 ms each, with redirects between http and https allowed.
    return new DefaultHttpDataSourceFactory(userAgent,
                                            bandwidthMeter,
                                            8000,
                                            8000,
                                            true);
  }

  private static MediaSource buildMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory)
  {
    Log.d(TAG, "buildMediaSource");
    // inferContentType looks at the URI, so ".mpd" yields DASH and ".m3u8" HLS; anything
    // unrecognized is typed TYPE_OTHER and still built as HLS.
    int type = Util.inferContentType(uri);

    switch (type)
    {
      case C.TYPE_SS:
        return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
      case C.TYPE_DASH:
        return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
      case C.TYPE_HLS:
      case C.TYPE_OTHER:
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
      default:
      {
        throw new IllegalStateException("Unsupported Media Type: " + type);
      }
    }
  }

  // With a player, the new source is prepared on the same player, which the one-argument prepare
  // resets to its default position; without one, loadVideo builds a player from scratch.
  public void refreshVideo(Video video)
  {
    Log.d(TAG, "changeVideo");
    if (player != null)
    {
      this.video = video;
      initMediaSource();
      player.prepare(mediaSource);
    }
    else
    {
      loadVideo(video);
    }
  }

  // The isInitialized guard makes onPlayerStart fire once per build even though READY recurs after
  // every buffering.
  private void playerReady()
  {
    Log.d(TAG, "playerReady isInitialized " + isInitialized);
    if(isInitialized)
      return;
    isInitialized = true;
    hideControls();

    if (listener != null)
    {
      listener.onPlayerStart();
    }
  }

  // Only ever turns the button on; hiding happens in initControls.
  private void showSubTitlesBtn()
  {
    Log.d(TAG, "showSubTitles " + hasSubtitleTrack);
    // Calling again to re-inspect availability of subtitles
    hasSubtitleTrack = setupSubtitles();
    if (hasSubtitleTrack && ccBtn != null)
    {
      ccBtn.setVisibility(View.VISIBLE);
    }
  }

  // Rewinds to the default position so the next play starts over; play-when-ready is left
  // unchanged.
  private void playerEnded() {
    Log.d(TAG, "playerEnded");
    playState = PLAY_STATE_IDLE;
    if (listener != null)
    {
      listener.onPlayerEnded();
    }
    if (player != null) {
      player.seekToDefaultPosition();
    }
  }

  // Requires videoView; releaseInner saves the position so onResume can restore it.
  public void onPause()
  {
    Log.d(TAG, "onPause");
    videoView.onPause();
    releaseInner();
  }

  // Reattaches the unmute tap handler, since enableVolume removes it after the first tap.
  public void onResume()
  {
    Log.d(TAG, "onResume");
    initializePlayer();
    videoView.onResume();
    videoView.setOnClickListener(layoutClickListener);
  }

  // Releases the current player and resets track selector parameters so no earlier subtitle
  // override carries over into the new build.
  public void loadVideo(final Video video)
  {
    Log.d(TAG, "changeVideo video title " + video.getTitle());
    releaseInner();
    trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(context).build();
    this.video = video;
    initializePlayer();
  }

  // seekTo(0) goes to the default position before playing.
  public void replay()
  {
    seekTo(0);
    play();
  }

  public void reset()
  {
    seekTo(0);
    pause();
  }

  // Restores the volume captured at build time, clears the saved mute setting and removes the tap
  // handler, so this runs once per attachment.
  public void enableVolume()
  {
    if (player != null)
      player.setVolume(volume);
    AppPreferences appPreferences = AppPreferences.getInstance(context);
    appPreferences.setMute(false);
    videoView.setOnClickListener(null);
  }

  /*
   * Video player main functions
   */
  private void initializePlayer()
  {
    Log.d(TAG, "initializePlayer " + player + " startAutoPlay " + startAutoPlay);
    // A no-op when a player already exists. The media source and track selector are built first
    // because the player is constructed around the new selector.
    if (player == null)
    {
      initMediaSource();
      initTrackSelector();
      player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
      player.addListener(this);
      player.setAudioAttributes(AudioAttributes.DEFAULT, true);
      AppPreferences appPreferences = AppPreferences.getInstance(context);
      // Captured before the mute below, so enableVolume restores the real level rather than 0.
      volume = player.getVolume();
      if (appPreferences.isMute())
      {
        player.setVolume(0f);
      }
      player.setPlayWhenReady(startAutoPlay);
      videoView.setPlayer(player);
      videoView.setPlaybackPreparer(this);
      if (imaAdsLoader != null) {
        imaAdsLoader.setPlayer(player);
      }
      // releaseInner saves the current window here and cleanStartPosition sets it back to
      // C.INDEX_UNSET after each prepare. This way a player rebuilt after a release resumes from
      // where the old one stopped, unless a start position was given.
      boolean haveStartPosition = startWindow != C.INDEX_UNSET || startPosition > 0;
      // An explicit start position wins over a saved window: startPosition 30000 seeks to 30 s in
      // the current window and innerStartPosition is not used.
      if (startPosition > 0)
      {
        player.seekTo(startPosition);
      }
      else if (haveStartPosition)
      {
        player.seekTo(startWindow, innerStartPosition);
      }
      // The seek above has to come before prepare. resetPosition is passed as false when a window
      // or start position was saved, because resetting would throw away the restored position.
      player.prepare(mediaSource, !haveStartPosition, false);
      // startPosition and startWindow are cleared after prepare, so they apply to this build only.
      innerInitControls();
      cleanStartPosition();
      // hasSubtitleTrack and the indices come from the previous player's ready state, so subtitles
      // are restored with that earlier track choice.
      if (isShowingSubtitles && hasSubtitleTrack)
        startSubtitles();
      else
        isShowingSubtitles = false;
    }
  }

  // State must be read from the player before release; once released the window and position are
  // gone. The ads loader is detached but kept for the next build.
  private void releaseInner()
  {
    Log.d(TAG, "releaseInner " + player);
    if (player != null)
    {
      updateTrackSelectorParameters();
      updateStartPosition();
      videoView.setPlayer(null);
      player.release();
      player = null;
      mediaSource = null;
    }
    if (imaAdsLoader != null) {
      imaAdsLoader.setPlayer(null);
    }
  }

  // Reads play-when-ready, window and content position from the live player; the position is
  // clamped at 0.
  private void updateStartPosition()
  {
    Log.d(TAG, "updateStartPosition");
    if (player != null)
    {
      startAutoPlay = player.getPlayWhenReady();
      if (!isVideoCompleted)
      {
        startWindow = player.getCurrentWindowIndex();
        innerStartPosition = Math.max(0, player.getContentPosition());
      }
      else
      {
        startWindow = 0;
        innerStartPosition = 0;
        isVideoCompleted = false;
      }
    }
  }

  // Marks the saved start as consumed; the next build without a new start position uses whatever
  // releaseInner saves.
  private void cleanStartPosition()
  {
    Log.d(TAG, "cleanStartPosition");
    startWindow = C.INDEX_UNSET;
    startPosition = 0;
  }

  // Tapping does not hide the controller; it hides itself after HIDE_CONTROLS_TIMEOUT ms.
  private void innerInitControls()
  {
    Log.d(TAG, "innerInitControls");
    videoView.setUseArtwork(false);
    videoView.setControllerHideOnTouch(false);
    videoView.setControllerShowTimeoutMs(HIDE_CONTROLS_TIMEOUT);
    hideControls();
  }

  // A new selector is built for each player; saved parameters are not applied here but only when
  // subtitles are started or stopped.
  private void initTrackSelector()
  {
    Log.d(TAG, "initTrackSelector");
    AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
    trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
  }

  // Copies the selector's current parameters, including any subtitle override, before the player
  // is released.
  private void updateTrackSelectorParameters() {
    if (trackSelector != null) {
      trackSelectorParameters = trackSelector.getParameters();
    }
  }

  public interface MediaSourceCallback
  {
    void action();
  }

  public interface VideoPlayerURL
  {
    void action(final String url);
  }

  // Callbacks this class makes on player states, errors, subtitle toggles and fullscreen clicks;
  // isVisibleToUser is not called from this class.
  public interface VideoPlayerInteractionListener
  {

    void onSubtitles(boolean subtitleEnabled);

    void onPlayerIdle();

    void onPlayerBuffering();

    void onPlayerPause();

    void onPlayerEnded();

    void onPlayerError(ExoPlaybackException e);

    void onPlayerStart();

    void onPlayerPlay();

    void onFullScreen(boolean isFullScreen);

    boolean isVisibleToUser();
  }
}
