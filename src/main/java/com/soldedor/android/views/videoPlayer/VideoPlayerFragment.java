/*
 * Hosts one video player inside a fragment and drives the layers around it. Options from the
 * arguments bundle, and later from saved state, fill the fields. onCreateView then builds the
 * player, its optional IMA ads loader, the recommendations end card and the playlist, and picks
 * the idle, video or recommendation layer. The player, ad and up-next components all call back
 * into this class, which moves the UI between those layers, picks the next video when one ends,
 * and reports play, video and fullscreen changes to an attached listener. Fullscreen works by
 * moving the video wrapper into a fullscreen dialog and back again. getOptions writes the current
 * state into a bundle that setOptions can read again, and two counting idling resources let
 * Espresso tests wait for ads and video loading.
 */
package com.soldedor.android.views.videoPlayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.test.espresso.IdlingResource;
import androidx.test.espresso.idling.CountingIdlingResource;

import com.soldedor.android.R;
import com.soldedor.android.ads.AdTrackingItem;
import com.soldedor.android.ads.GoogleAdManager;
import com.soldedor.android.analytics.VideoAnalyticsProvider;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.advertising.AndroidGoogleAd;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.media.Video;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.ViewUtils;
import com.soldedor.android.views.videoPlayer.upNext.AbcVideoPlaylist;
import com.soldedor.android.views.videoPlayer.upNext.AbcVideoRecommendations;
import com.soldedor.android.views.videoPlayer.upNext.UpNext;
import com.soldedor.android.views.videoPlayer.upNext.VideoUpNextInteractionListener;
import com.soldedor.android.views.videoPlayer.videoAds.VideoAdInteractionListener;
import com.soldedor.android.views.videoPlayer.videoPlayer.AbcVideoPlayer;
import com.soldedor.android.views.videoPlayer.videoPlayer.VideoPlayer;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quantcast.measurement.service.QuantcastClient;

import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as the view side of the presenter contract and as the listener for player, up-next and ad
 * events, so all of those components route their callbacks into the fields of this one object.
 */
public class VideoPlayerFragment extends AbstractAbcFragment implements VideoPlayerContract.View, AbcVideoPlayer.VideoPlayerInteractionListener, VideoUpNextInteractionListener, VideoAdInteractionListener {

    public static final String TAG = "VIDEO2:FRAG";

    /**
     * UI state codes used by setUIState and saved under KEY_UI_STATE; any other stored value falls
     * back to the idle layer.
     */
    private static final int UI_STATE_IDLE = 0;
    private static final int UI_STATE_VIDEO = 2;
    private static final int UI_STATE_RECOMMENDATION = 3;

    /**
     * Bundle keys read by setOptions and written by getOptions; in embedded mode some of them
     * carry the host article's values instead of the embedded video's.
     */
    public final static String KEY_ARTICLE = "ARTICLE";
    public final static String KEY_RELATED_VIDEO = "VIDEO_ID";
    public final static String KEY_PLAYLIST_INDEX = "VIDEO_INDEX";
    public final static String KEY_FROM_LIVE = "FROM_LIVE";
    public final static String KEY_IS_EMBEDED = "IS_EMBEDED";
    public final static String KEY_IS_FULLSCREEN = "IS_FULLSCREEN";
    public final static String KEY_ENABLE_PREROLL = "ENABLE_PREROLL";
    public final static String KEY_ENABLE_RECOMMENDATIONS = "ENABLE_RECOMMENDATIONS";
    public final static String KEY_UI_STATE = "UI_STATE";
    public final static String KEY_EXCLUDE_IDS = "EXCLUDE_IDS";
    public final static String KEY_PLAY_STATE = "PLAY_STATE";
    public final static String KEY_VIDEO_TIME = "VIDEO_TIME";

    private VideoPlayerContract.Presenter presenter;

    private VideoPlayer videoPlayer = null;
    private Video currentVideo = null;

    private UpNext videoRecommendations = null;
    private UpNext videoPlaylist = null;

    /**
     * relatedVideo is the post played instead of the article's own video, such as the next video
     * from an end card; article comes from the arguments; originalArticle is filled only in
     * embedded mode.
     */
    private Post relatedVideo = null;
    private Post article = null;
    private Post originalArticle = null;

    private boolean isFullscreen = false;
    private boolean isEmbeded = false;
    private boolean isPrerollEnabled = false;
    private boolean isRecommendationsEnabled = false;
    private boolean isLive = false;
    /**
     * Set when a video ends and cleared by onPlayerPlay, so repeated end events before playback
     * restarts are ignored.
     */
    private boolean isChangingVideo = false;
    /**
     * Pinned state saved on entering fullscreen so that leaving fullscreen can restore it.
     */
    private boolean oldIsPinned = false;
    /**
     * Set by onPlayerEnded when the recommendations card supplied the next video; read and reset
     * by onCountdownComplete to choose the poster and whether to fetch more recommendations.
     */
    private boolean isUsingRecommendations = false;

    /**
     * -1 means no playlist entry is selected; initVideoPlayer treats any index above -1 as a
     * position in the article's playlist.
     */
    private int playlistIndex = -1;
    private int uiState = UI_STATE_IDLE;
    private int videoTime = 0;
    private int playState = 0; // 0-idle, 1-paused, 2-playing
    /**
     * Article-level position, index and play state kept while embedded, so getOptions can hand
     * them back instead of the embedded video's own values.
     */
    private int articlePlaylistIndex = -1;
    private int articleStartTime = 0;
    private int articlePlayState = 0; // 0-idle, 1-paused, 2-playing

    private String recommendationExcludedIds = null;
    private String notificationTopic = null;
    private boolean isDirectOpen = false;

    private Dialog fullscreenDialog;
    private ImaAdsLoader googleAdsLoader;
    /**
     * True from onCountdownComplete until the next onPlayerStart, so a video loaded from the end
     * card hides the idle layer even when autoplay is off.
     */
    private boolean loadingNewVideo = false;

    private FrameLayout videoWrapper; // container video 'card'
    private FrameLayout idleUIView; // view for preroll, ads, poster
    private FrameLayout recomendationUIView; // view for endcard or playlist
    private PlayerView videoView; // video player view
    private ImageView posterView; // video poster
    private ImageView playBtn; // play button
    private ProgressBar videoLoadingView; // loading indicator

    /**
     * The autoplay preference is read once, when the fragment object is constructed, so later
     * changes to it do not reach this instance.
     */
    private AppPreferences appPreferences = AppPreferences.getInstance(getContext());
    private boolean shouldAutoPlay = appPreferences.getVideoAutoPlay();

    private OnVideoFragmentInteractionListener listener;

    private VideoAnalyticsProvider videoAnalyticsProvider;

    // idling resources for tests
    private CountingIdlingResource adIdlingResource;
    /**
     * The counters go up when an ad request or a video load starts and down in onResumeContent and
     * onPlayerStart. Each decrement is guarded by isIdleNow because a CountingIdlingResource
     * throws when its count would drop below zero.
     */
    private CountingIdlingResource videoIdlingResource;

    /**
     * Implemented by the host to follow fullscreen, video changes and play state; onDetach clears
     * it, so every call site checks it for null.
     */
    public interface OnVideoFragmentInteractionListener {
        void onEnterFullScreen();
        void onExitFullScreen();
        void onVideoChange(Post video);
        void onVideoEnded();
        void onVideoPlayChange(boolean isPlaying);
    }

    /**
     * The given post is stored under KEY_ARTICLE, so it becomes this fragment's article, not its
     * related video. Each extra flag is copied as a boolean under its own key. A null value makes
     * the unboxing throw, and the catch then stores false, so a null flag is later read as false.
     */
    public static VideoPlayerFragment newInstance(Post relatedVideo, int playState, int videoTime, String notificationTopic, boolean isDirectOpen, Map<String, Boolean> extraFlags) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARTICLE, relatedVideo);
        args.putInt(KEY_PLAY_STATE, playState);
        args.putInt(KEY_VIDEO_TIME, videoTime);

        // The notification topic and the direct-open flag travel under these literal keys, which
        // setOptions and getOptions also use.
        args.putString("notification_topic", notificationTopic);
        args.putBoolean("notification_type", isDirectOpen);

        if (extraFlags != null) {
            for(Map.Entry<String, Boolean> entry : extraFlags.entrySet()) {
                String key = null;

                if (entry != null) {
                    key = entry.getKey();

                    try {
                        boolean flag = entry.getValue();

                        args.putBoolean(key, flag);
                    } catch(Exception ex) {
                        args.putBoolean(key, false);
                    }
                }
            }
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses a ready-made bundle, such as one built by getOptions, as the arguments without changing
     * it.
     */
    public static VideoPlayerFragment newInstance(Bundle options) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(options);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are applied before onCreateView runs, so isFullscreen is already known when
        // deciding whether to retain the instance.
        this.setOptions(getArguments());

        adIdlingResource = new CountingIdlingResource("AD_RESOURCE");
        videoIdlingResource = new CountingIdlingResource("VIDEO_RESOURCE");

        if (isFullscreen) {
            // A fullscreen instance is kept across configuration changes instead of being
            // recreated.
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews has to run before setPoster, because setPoster loads the image into
        // posterView.
        rootView = inflater.inflate(R.layout.fragment_video_player, container, false);

        initViews();

        // The poster comes from the related video when one is set, otherwise from the article.
        if (this.relatedVideo != null) {
            setPoster(this.relatedVideo);
        } else {
            setPoster(this.article);
        }

        // Saved state is applied after the poster is set. setOptions keeps an article that is
        // already set, so mainly the flags, UI state, position and play state change here.
        if (savedInstanceState != null) {
            setOptions(savedInstanceState);
        }

        // A fullscreen fragment always starts on the video layer, whatever UI state was saved.
        if (isFullscreen) {
            uiState = UI_STATE_VIDEO;
        }

        // init builds the player, so setUIState has to follow it; setVideoUI leaves the layers
        // untouched while the player is null.
        init();

        setUIState(uiState);
        Log.d(TAG, "setUIState: " + uiState);
        // For the idle state, showIdleView then chooses between the loading spinner and the play
        // button, depending on whether the player has initialized.
        if(uiState == 0){
            Log.d(TAG, "initIdleView");
            showIdleView();
        }
        // In landscape the player never starts pinned.
        if (Utils.isLandscape(getActivity())) {
            setIsPinned(false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so that later player callbacks do not reach the detached host.
        listener = null;

        if(videoRecommendations != null) {
            videoRecommendations.release();
        }
        if(videoPlaylist != null) {
            videoPlaylist.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("VID_HEART", "-- video player in foreground");
        Log.d(TAG, "onResume" +
                "\nisEmbeded: " + isEmbeded +
                "\nisFullscreen: " + isFullscreen +
                "\nisPrerollEnabled: " + isPrerollEnabled +
                "\nisRecommendationsEnabled: " + isRecommendationsEnabled +
                "\nuiState: " + uiState +
                "\nuiStateString: " + (uiState == UI_STATE_IDLE ? "UI_STATE_IDLE" : (uiState == UI_STATE_VIDEO ?  "UI_STATE_VIDEO" : (uiState == UI_STATE_RECOMMENDATION ? "UI_STATE_RECOMMENDATION" : "NULL"))) +
                "\nplayState: " + playState +
                "\nvideoTime: " + videoTime
        );

        // Relies on the player built in onCreateView; the resume is passed on to the player and to
        // whichever up-next components exist.
        this.videoPlayer.onResume();

        if (this.videoRecommendations != null) {
            this.videoRecommendations.onResume();
        }

        if (this.videoPlaylist != null) {
            this.videoPlaylist.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("VID_HEART", "-- video player in background");
        if (this.videoPlayer != null) {
            this.videoPlayer.onPause();
        }

        if (this.videoRecommendations != null) {
            this.videoRecommendations.onPause();
        }

        if (this.videoPlaylist != null) {
            this.videoPlaylist.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop send the player the same resume and pause calls as onResume and
        // onPause, so the player receives both pairs.
        this.videoPlayer.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.videoPlayer.onPause();
    }

    @Override
    public void onDestroyView() {
        // The player is released and nulled here, so the next onCreateView builds a fresh one;
        // initVideoPlayer only creates a player when the field is null.
        super.onDestroyView();
        this.relatedVideo = null;
        releaseVideoElements();
        this.videoPlayer = null;
        this.googleAdsLoader = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroyView the player, ads loader and up-next fields are already null, so this
        // second release mostly dismisses the dialog again; the view fields are then dropped.
        this.releaseVideoElements();

        this.videoPlayer = null;
        this.googleAdsLoader = null;

        this.relatedVideo = null;
        this.article = null;
        this.originalArticle = null;

        this.fullscreenDialog = null;

        this.videoWrapper = null;
        this.idleUIView = null;
        this.recomendationUIView = null;
        this.videoView = null;
        this.posterView = null;
        this.playBtn = null;
        this.videoLoadingView = null;

        this.rootView = null;
    }

    @Override
    public boolean isVisibleToUser() {
        // Counts as visible only while the fragment is both resumed and shown.
        return isResumed() && isVisible();
    }

    @Override
    public void setPresenter(VideoPlayerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle getOptions(Bundle inputOpts) {
        // Works on a copy so the caller's bundle is left unchanged, then overwrites the keys this
        // fragment owns.
        Bundle options = inputOpts != null ? new Bundle(inputOpts) : new Bundle();

        // if we're embeding video
        if (isEmbeded) {
            // Embedded mode returns the article-level values captured by setOptions and no related
            // video, so a restore brings back the host article's video instead of the embedded
            // one.
            options.putParcelable(KEY_RELATED_VIDEO, null);
            options.putInt(KEY_PLAY_STATE, this.articlePlayState);
            options.putInt(KEY_VIDEO_TIME, this.articleStartTime);
            options.putParcelable(KEY_ARTICLE, this.originalArticle);
            options.putInt(KEY_PLAYLIST_INDEX, articlePlaylistIndex);
        } else {
            options.putParcelable(KEY_RELATED_VIDEO, relatedVideo);
            // Outside embedded mode the current player position is saved but the play state is
            // saved as 0, so the restored fragment gets the time with an idle play state.
            options.putInt(KEY_PLAY_STATE, 0);
            options.putInt(KEY_VIDEO_TIME, this.getVideoPosition());
            options.putParcelable(KEY_ARTICLE, article);
            options.putInt(KEY_PLAYLIST_INDEX, playlistIndex);
        }
        options.putInt(KEY_UI_STATE, uiState);
        options.putBoolean(KEY_IS_EMBEDED, isEmbeded);
        options.putBoolean(KEY_IS_FULLSCREEN, isFullscreen);
        options.putBoolean(KEY_ENABLE_PREROLL, isPrerollEnabled);
        options.putBoolean(KEY_ENABLE_RECOMMENDATIONS, isRecommendationsEnabled);
        options.putString("notification_topic", notificationTopic);
        options.putBoolean("notification_type", isDirectOpen);

        // Excluded ids are written only when a recommendations component exists; otherwise any ids
        // already in the input bundle stay as they are.
        if (this.videoRecommendations != null) {
            options.putString(KEY_EXCLUDE_IDS, this.videoRecommendations.getExcludedIds());
        }

        // The state dump is logged only in builds that are not non-debug releases.
        if (!Utils.isNonDebugRelease()) {
            Log.d(TAG, "__get_opts__" +
                    "\nrelatedVideo: " + relatedVideo +
                    "\nplaylistIndex: " + playlistIndex +
                    "\narticleId: " + (article != null ? article.getId() : article) +
                    "\narticleTitle: " + (article != null ? article.getTitle() : article) +
                    "\nisEmbeded: " + isEmbeded +
                    "\nisFullscreen: " + isFullscreen +
                    "\nisPrerollEnabled: " + isPrerollEnabled +
                    "\nisRecommendationsEnabled: " + isRecommendationsEnabled +
                    "\nplayState: " + playState +
                    "\nvideoTime: " + videoTime
            );
        }

        return options;
    }

    /**
     * Assumes a player has been built.
     */
    public void enableVolume() {
        this.videoPlayer.enableVolume();
    }

    /**
     * Returns false when there is no article.
     */
    private boolean isGoogleAdsEnabled() {
        return this.article != null && article.isGoogleAdsEnabled();
    }

    @Override
    public void playVideo() {
        Log.d(TAG, " playVideo");
        // Switches to the video layer only if the player has initialized, then starts playback and
        // logs a measurement event. playState becomes 2 even when there is no player.
        if(videoPlayer != null){
            Log.d("SET_UI_VID", "playVideo - forceVideoUI");
            videoPlayer.videoStarted();
            forceVideoUI();
            videoPlayer.play();
            QuantcastClient.logEvent(getString(R.string.quantcast_video_label_content),getString(R.string.quantcast_video_label_content));
        }
        playState = 2;
    }

    @Override
    public void pauseVideo() {
        Log.d(TAG, "pauseVideo");
        if (this.videoPlayer != null) {
            this.videoPlayer.pause();
        }
        playState = 1;
    }

    @Override
    public int getPlayState() {
        // Asks the player when one exists, otherwise reports 0 (idle); the playState field is not
        // consulted here.
        if (this.videoPlayer != null) {
            return this.videoPlayer.getPlayState();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return this.videoPlayer != null && this.videoPlayer.isPlaying();
    }

    public boolean isAdPlaying() {
        return this.videoPlayer != null && this.videoPlayer.isPlayingAd();
    }

    @Override
    public boolean isInitialized() {
        return this.videoPlayer != null && this.videoPlayer.isInitialized();
    }

    @Override
    public void setRelatedVideo(Post relatedVideo) {
        // The poster is updated at once, before any video is loaded.
        this.relatedVideo = relatedVideo;
        this.setPoster(relatedVideo);
    }

    @Override
    public void loadVideo(Post video, int playTime, int playState, boolean isAutoPlay) {
        // The time and play state are cached first. The poster is set for any non-null post, but
        // the player, the analytics and the video counter are only touched when the post has a
        // video.
        this.videoTime = playTime;
        this.playState = playState;

        if (video != null) {
            setPoster(video);
            if (video.getVideo() != null) {
                videoIdlingResource.increment();
                currentVideo = video.getVideo();
                this.videoPlayer.loadVideo(video.getVideo());
                videoAnalyticsProvider.setPost(video);
                videoAnalyticsProvider.videoEmbeded(isEmbeded);
                videoAnalyticsProvider.setNotificationTopic(notificationTopic);
                videoAnalyticsProvider.directOpen(isDirectOpen);
            }
        }
    }

    @Override
    public void release() {
        Log.d(TAG, "release");
        // The player is paused and released but its field is kept. The up-next components are
        // released and nulled, so init would have to create them again.
        if (this.videoPlayer != null) {
            this.videoPlayer.pause();
            this.videoPlayer.release();
        }

        if (this.videoRecommendations != null) {
            this.videoRecommendations.release();
            this.videoRecommendations = null;
        }

        if (this.videoPlaylist != null) {
            this.videoPlaylist.release();
            this.videoPlaylist = null;
        }
    }

    @Override
    public int getCurrentPosition() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.getCurrentPosition();
        }

        return 0;
    }

    @Override
    public void setCurrentPosition(int time) {
        // Without a player the time goes into videoTime, which initVideoPlayer passes as the start
        // position of the next player it builds.
        if (this.videoPlayer != null) {
            this.videoPlayer.seekTo(time);
        } else {
            this.videoTime = time;
        }
    }

    @Override
    public void setIdleUI() {
        // The idle layer shows the poster and play button and hides the end card and spinner; in
        // fullscreen the play button stays hidden.
        hideView(this.recomendationUIView);
        hideView(this.videoLoadingView);
        showView(this.idleUIView);
        if(!isFullscreen) {
            showView(this.playBtn);
        }
        uiState = UI_STATE_IDLE;
    }

    @Override
    public void setVideoUI() {
        // Without a player both the layers and uiState stay as they were.
        if (this.videoPlayer != null) {
            hideView(this.recomendationUIView);
            hideView(this.idleUIView);
            uiState = UI_STATE_VIDEO;
        }
    }

    // like setVideoUI, but only once the player is initialized
    public void forceVideoUI(){
        if (this.videoPlayer != null && isInitialized()) {
            hideView(this.recomendationUIView);
            hideView(this.idleUIView);
            uiState = UI_STATE_VIDEO;
        }
    }

    @Override
    public void setRecommendationsUI() {
        // When recommendations are disabled, a request for the end-card state falls back to the
        // video layer.
        if (isRecommendationsEnabled) {
            Log.d("SET_UI_VID", "setRecommendationsUI");
            hideView(this.idleUIView);
            showView(this.recomendationUIView);
            uiState = UI_STATE_RECOMMENDATION;
        } else {
            this.setVideoUI();
        }
    }

    @Override
    public boolean isPinned() {
        // Requires a built player.
        return this.videoPlayer.isPinned();
    }

    @Override
    public boolean isFullscreen() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.isFullscreen();
        }

        return false;
    }

    @Override
    public void setIsPinned(boolean isPinned) {
        Log.d(TAG, "setIsPinned " + isPinned);
        // The player and up-next components are updated only while the fragment is attached and
        // has a view. A pinned, non-fullscreen player gets the root click listener that toggles
        // playback. Unpinning also shows the player controls when nothing is playing, and that
        // step runs even outside this check.
        if (isAdded() && rootView != null) {
            if (this.videoPlayer != null) {
                this.videoPlayer.setIsPinned(isPinned);

                // click listener only on a pinned, non-fullscreen video
                if (this.isPinned() && !this.isFullscreen()) {
                    rootView.setOnClickListener(pinnedClickListener);
                } else {
                    // removes click listener
                    rootView.setOnClickListener(null);
                    rootView.setContentDescription(null);
                }
            }

            if (this.videoRecommendations != null) {
                this.videoRecommendations.setIsPinned(isPinned);
            }

            if (this.videoPlaylist != null) {
                this.videoPlaylist.setIsPinned(isPinned);
            }
        }

        if (!isPinned) {
            if (!this.videoPlayer.isPlaying()) {
                this.videoPlayer.showControls();
            }
        }
    }

    public void setListener(OnVideoFragmentInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlaylistIndex(int index) {
        // Stored even when there is no playlist, so initVideoPlayer can use it to pick the video.
        this.playlistIndex = index;
        if (this.videoPlaylist != null) {
            this.videoPlaylist.setIndex(index);
        }
    }

    @Override
    public VideoPlayer getPlayer() {
        return this.videoPlayer;
    }

    @Override
    public void setPlayState(int playState) {
    }

    @Override
    public void setRecommendationsExcludedIds(String ids) {
        // Stored so that init can hand it to a recommendations component created later.
        this.recommendationExcludedIds = ids;
        if (this.videoRecommendations != null) {
            this.videoRecommendations.setExcludedIds(ids);
        }
    }

    /**
     * VideoUpNextInteractionListener
     */

    @Override
    public void onRecommendations(ArrayList<Post> videos) {

    }

    @Override
    public void onClose() {
        // Closing the end card resets the player, returns to the video layer and leaves
        // fullscreen.
        this.videoPlayer.reset();
        this.setVideoUI();
        exitFullscreen();
    }

    @Override
    public void onReplay() {
        // Replaying from the end card restarts the same video and removes the card.
        this.videoPlayer.replay();
        this.setVideoUI();
    }

    @Override
    public void onCountdownComplete(Post nextVideo) {
        // The idle layer and spinner come first. The old video is then paused and released,
        // relatedVideo becomes the next post, and the same player object is reloaded with it from
        // time 0 in play state 2. loadingNewVideo lets onPlayerStart hide the idle layer even with
        // autoplay off. Recommendations are fetched for the new video only when it came from the
        // recommendations card. The flag is cleared at the end whether or not the next post had a
        // video.
        Log.d(TAG, "onCountdownComplete playVideo");
        setIdleUI();
        showVideoLoading();
        if (this.videoPlayer != null) {
            Log.d("SET_UI_VID", "onCountDownComplete");
            this.relatedVideo = nextVideo;
            this.videoPlayer.pause();
            this.videoPlayer.release();
            Video videoSet = nextVideo.getVideo();
            if (videoSet != null) {
                // A recommended post shows its own poster; a playlist entry keeps the article's
                // poster.
                if (isUsingRecommendations) {
                    setPoster(nextVideo);
                } else {
                    setPoster(this.article);
                }
                this.videoPlayer.setListener(this);
                playState = 2;
                this.videoPlayer.seekTo(0);

                videoIdlingResource.increment();
                this.videoAnalyticsProvider.incrementViewCount();
                this.videoAnalyticsProvider.setVideo(videoSet);
                loadingNewVideo = true;
                loadVideo(nextVideo, 0, 2, true);
                playVideo();
                if (this.isRecommendationsEnabled && this.videoRecommendations != null) {
                    if (isUsingRecommendations) {
                        this.videoRecommendations.fetchNextVideos(nextVideo);
                    }
                }
                // The host hears about the change only after playback of the new video has been
                // requested.
                if (listener != null) {
                    listener.onVideoChange(this.relatedVideo);
                }
                videoPlayer.videoStarted();
            }
        }
        isUsingRecommendations = false; // the next video no longer comes from the recommendations
    }

    @Override
    public void onAuthChange(Context context, Intent intent) {
        // not used
    }

    /**
     * VideoAdInteractionListener
     */

    @Override
    public void onAdRequestStart() {
        Log.d(TAG, "onAdRequestStart");
        Log.d("SET_UI_VID", "onAdRequestStart");
        // Lowered again in onResumeContent once the ad has finished.
        adIdlingResource.increment();
    }

    @Override
    public void onAdStart(AdTrackingItem adItem) {
        Log.d(TAG, "onAdStart");
        // Analytics receive the ad item before the player is told that an ad started.
        videoAnalyticsProvider.setAdItem(adItem);
        videoPlayer.adStart();
    }

    @Override
    public void onAdRequestEmpty() {
        // With no ad to play, content is rewound to 0. The user then gets the play button if the
        // player is ready, otherwise the spinner.
        Log.d(TAG, "onAdRequestEmpty");
        Log.d("SET_UI_VID", "onAdRequestEmpty");
        if (this.videoPlayer != null) {
            this.videoPlayer.seekTo(0);
        }
        if(isInitialized()) {
            showClickToPlay();
        } else {
            showVideoLoading();
        }
    }

    /**
     * Called once an ad finishes. The ad is marked complete and the view switched to video before
     * the current content video is refreshed and started.
     */
    @Override
    public void onResumeContent() {
        Log.d(TAG, "onResumeContent");
        Log.d("SET_UI_VID", "onResumeContent");
        if (this.videoPlayer != null) {
            this.videoPlayer.adCompleted();
            forceVideoUI();
            // Falls back to the article's video when no current video has been set.
            this.videoPlayer.refreshVideo(currentVideo != null ? currentVideo : this.article.getVideo());
            this.videoPlayer.videoStarted();
            if(!adIdlingResource.isIdleNow()) {
                adIdlingResource.decrement();
            }
        }
    }

    @Override
    public void onAdError() {
        // An ad error puts the idle layer back on top of the player.
        showView(idleUIView);
    }

    @Override
    public void onPlayerIdle() {
        // not used
    }

    @Override
    public void onPlayerBuffering() {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.d(TAG, "videoPlayerError");
        // A playback error drops back to the idle layer with the play button.
        setIdleUI();
    }

    @Override
    public void onPlayerStart() {
        Log.d(TAG, "onPlayerReady " + playState + " playVideo");
        // On readiness, autoplay or a video loaded from the end card hides the idle layer;
        // otherwise the play button is shown and wired to start playback.
        if (shouldAutoPlay || loadingNewVideo) {
            hideView(idleUIView);
        } else {
            showClickToPlay();
        }

        if(!videoIdlingResource.isIdleNow()) {
            videoIdlingResource.decrement();
        }
        loadingNewVideo = false;
    }

    @Override
    public void onPlayerEnded() {
        // A pinned player reloads the article paused at 0 and shows the idle layer, and the host
        // gets no play change in that case. Otherwise the playlist is tried first, then the
        // recommendations, and the idle layer is used when neither offers a next video. For
        // example, if the playlist's showNextVideo returns null and recommendations are enabled,
        // the recommendations card is tried; if that also returns null, the idle layer is shown.
        Log.d(TAG, "onPlayerEnded");

        if (isChangingVideo) {
            return;
        }

        isChangingVideo = true;
        boolean createEndCard = false;

        if (this.videoPlayer != null) {
            this.videoPlayer.pause();
        }


        if (this.isPinned()) {
            loadVideo(this.article, 0, 1, false);
            setIdleUI();
            return;
        }

        if (this.videoPlaylist != null) {
            Log.d(TAG, "Player Ended - Playlist");

            createEndCard = this.videoPlaylist.showNextVideo() != null;
            if ( createEndCard ) {
                Log.d("SET_UI_VID", "set Recs - playlist");
                setRecommendationsUI();
                // Keeps playlistIndex in step with the playlist, so getOptions saves the entry now
                // queued.
                playlistIndex = this.videoPlaylist.getIndex();
            }
        }

        if (!createEndCard) {
            if (isRecommendationsEnabled) {
                Log.d(TAG, "Player Ended - Recommendation");
                createEndCard = this.videoRecommendations.showNextVideo() != null;
                if ( createEndCard ){
                    Log.d("SET_UI_VID", "set Recs - endcard");
                    // if we use recommendations, set flag to pass to countdown complete and load its poster.
                    isUsingRecommendations = true;
                    setRecommendationsUI();
                } else {
                    setIdleUI();
                }
            } else {
                setIdleUI();
            }
        }

        if (this.listener != null) {
            this.listener.onVideoPlayChange(false);
        }
    }

    @Override
    public void onPlayerPlay() {
        // Playback has restarted, so the next end event is handled again.
        isChangingVideo = false;
        hideView(playBtn);
        Log.d(TAG, "heartbeat observer, onPlayerPlay: position " + videoPlayer.getCurrentPosition());

        if (this.listener != null) {
            this.listener.onVideoPlayChange(true);
        }
    }

    @Override
    public void onPlayerPause() {
        Log.d(TAG, "onPlayerPause");
        if (this.listener != null) {
            this.listener.onVideoPlayChange(false);
        }
    }

    /**
     * The viewer's captions choice is kept for the next video.
     */
    @Override
    public void onSubtitles(boolean subtitleEnabled) {
        appPreferences.setShowClosedCaptions(subtitleEnabled);
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
        // Acts only while the fragment is attached and has a view. In embedded mode, or inside
        // VideoPlayerActivity, a fullscreen toggle in either direction finishes the host activity
        // instead. Otherwise, entering fullscreen saves the pinned state and unpins, and leaving
        // it restores the saved pinned state.
        if (isAdded() && getView() != null) {
            Activity parent = getActivity();
            if (!isEmbeded && !(parent instanceof VideoPlayerActivity)) {
                this.isFullscreen = isFullScreen;

                if (isFullScreen) {
                    this.oldIsPinned = this.isPinned();
                    if (this.videoPlayer != null) {
                        this.videoPlayer.setIsFullscreen(true);
                        this.videoPlayer.setIsPinned(false);
                    }
                    this.enterFullscreen();
                    setIsPinned(false);
                } else {
                    this.exitFullscreen();
                    setIsPinned(this.oldIsPinned);
                }
            } else {
                if (null != parent) {
                    parent.finish();
                }
            }
        }
    }

    /**
     * Assumes the article has a video.
     */
    public String videoUrl() { return this.article.getVideo().getM3u8();  }

    private void initFullscreenDialog() {
        if (getContext() != null) {
            // Pressing back inside the fullscreen dialog first moves the video back into the
            // fragment, then lets the dialog handle the press.
            fullscreenDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                @Override
                public void onBackPressed() {
                    if (isFullscreen)
                        exitFullscreen();
                    super.onBackPressed();
                }
            };
        }
    }

    private void setFullScreenPosterSize(){
        // The fullscreen poster uses the display width and the 16:9 height from Utils instead of
        // filling its parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.posterView.getLayoutParams();
        if(params != null){
            params.width = Utils.getDisplayWidth(getContext());
            params.height = Utils.get16by9Height(getContext());
            posterView.setLayoutParams(params);
        }
    }

    private void setNormalPosterSize() {

        // The normal poster fills its parent in both directions.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) posterView.getLayoutParams();
        if(params != null){
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            posterView.setLayoutParams(params);
        }
    }

    /**
     * A view can have only one parent, so the wrapper is removed from the fragment layout before
     * it is added to the dialog's content. The dialog is then shown, the player hides its
     * controls, the up-next components switch to their fullscreen layout and the listener is told.
     */
    private void enterFullscreen() {
        ((ViewGroup) videoWrapper.getParent()).removeView(this.videoWrapper);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        this.setIsPinned(false);
        setFullScreenPosterSize();

        this.isFullscreen = true;
        if (this.fullscreenDialog != null) {
            this.fullscreenDialog.addContentView(this.videoWrapper, params);
            this.fullscreenDialog.show();
        }

        if (this.videoPlayer != null) {
            this.videoPlayer.setIsFullscreen(true);
            this.videoPlayer.hideControls();
        }

        if (this.videoRecommendations != null) {
            this.videoRecommendations.setUI(true);
        }

        if (this.videoPlaylist != null) {
            this.videoPlaylist.setUI(true);
        }

        if (this.listener != null) {
            this.listener.onEnterFullScreen();
        }
    }

    /**
     * Reverses enterFullscreen. The wrapper goes back into rootView, which must be a FrameLayout,
     * the dialog is dismissed, and the pinned state saved on entry is put back on the player.
     */
    private void exitFullscreen() {
        ((ViewGroup) videoWrapper.getParent()).removeView(this.videoWrapper);
        ((FrameLayout) rootView).addView(this.videoWrapper);
        this.isFullscreen = false;

        if (this.fullscreenDialog != null) {
            this.fullscreenDialog.dismiss();
        }
        setNormalPosterSize();

        if (this.videoPlayer != null) {
            this.videoPlayer.setIsFullscreen(false);

            if (this.oldIsPinned) {
                this.videoPlayer.setIsPinned(true);
            }
        }

        if (this.videoRecommendations != null) {
            this.videoRecommendations.setUI(false);
        }

        if (this.videoPlaylist != null) {
            this.videoPlaylist.setUI(false);
        }

        if (this.listener != null) {
            this.listener.onExitFullScreen();
        }
    }

    /**
     * Looks up the layers in the inflated layout and sizes the poster from the fullscreen flag.
     * The dialog is built now, and only when a context exists, so enterFullscreen has one to use.
     */
    private void initViews() {
        Log.d(TAG, "initViews");
        videoWrapper = rootView.findViewById(R.id.video_player_wrapper);
        idleUIView = rootView.findViewById(R.id.idle_mode_view);
        recomendationUIView = rootView.findViewById(R.id.recommendations_mode_view);
        videoView = rootView.findViewById(R.id.video_player);
        posterView = rootView.findViewById(R.id.video_poster);
        playBtn = rootView.findViewById(R.id.video_play_button);
        videoLoadingView = rootView.findViewById(R.id.video_loading);
        if(isFullscreen) {
            setFullScreenPosterSize();
        } else {
            setNormalPosterSize();
        }

        initFullscreenDialog();
    }

    /**
     * Tapping a pinned player toggles playback; starting playback from here also turns the volume
     * on.
     */
    private View.OnClickListener pinnedClickListener = view -> {
        if (isInitialized()) {
            if (videoPlayer.isPlaying()) {
                pauseVideo();
            } else {
                enableVolume();
                playVideo();
            }
        }
    };

    /**
     * Taps on the play button or the poster show the spinner before playback starts.
     */
    View.OnClickListener playClickHandler = view -> {
        showVideoLoading();
        playVideo();
    };

    private void showVideoLoading() {
        showView(videoLoadingView);
        hideView(playBtn);
    }

    private void showClickToPlay() {
        posterView.setOnClickListener(playClickHandler);
        playBtn.setOnClickListener(playClickHandler);
        hideView(videoLoadingView);
        if (!isFullscreen) {
            showView(playBtn);
        }
    }

    private void showIdleView() {
        // With a ready player the spinner is hidden and the play button is shown, except in
        // fullscreen while playing. Before the player is ready, the spinner replaces the button.
        if (this.videoPlayer != null && this.videoPlayer.isInitialized()) {
            hideView(videoLoadingView);
            if(isFullscreen && playState == 2 ){
                hideView(playBtn);
            } else {
                showView(playBtn);
            }
        } else {
            hideView(playBtn);
            showView(videoLoadingView);
        }
    }

    private void setPoster(Post post) {
        // Posts without a video leave the poster unchanged. The image URL is requested for the
        // display width and loaded with Glide, and live videos get a live-styled play button.
        Log.d(TAG, "setPoster " + post);
        if (post != null) {
            Video video = post.getVideo();

            if (video != null) {
                String posterUrl = post.getImageUrl(Utils.getDisplayWidth(getContext()));
                Glide.with(getContext()).load(posterUrl).into(this.posterView);
                posterView.setContentDescription(post.getVideo().getTitle());

                if (video.isLive()) {
                    ViewUtils.setLivePlayButton(getContext(), playBtn);
                }
            }
        }
    }

    /**
     * Each field keeps its current value when its key is missing, because that value is passed as
     * the default to each getter. article, and outside embedded mode relatedVideo, are only filled
     * while still null, so a later call with saved state does not replace them. Embedded mode
     * moves the incoming position, play state and index into the article-level fields and starts
     * the embedded video from 0 as playing. For example, PLAY_STATE 1 and VIDEO_TIME 30 give
     * articlePlayState 1, articleStartTime 30, playState 2 and videoTime 0.
     */
    private void setOptions(Bundle options) {
        if (options != null) {

            if (this.article == null) {
                this.article = options.getParcelable(KEY_ARTICLE);
            }

            this.isLive = options.getBoolean(KEY_FROM_LIVE, isLive);

            this.isEmbeded = options.getBoolean(KEY_IS_EMBEDED, isEmbeded);
            this.isFullscreen = options.getBoolean(KEY_IS_FULLSCREEN, isFullscreen);
            this.isPrerollEnabled = options.getBoolean(KEY_ENABLE_PREROLL, isPrerollEnabled);
            this.isRecommendationsEnabled = options.getBoolean(KEY_ENABLE_RECOMMENDATIONS, isRecommendationsEnabled);
            this.uiState = options.getInt(KEY_UI_STATE, uiState);
            this.recommendationExcludedIds = options.getString(KEY_EXCLUDE_IDS, recommendationExcludedIds);
            this.notificationTopic = options.getString("notification_topic", notificationTopic);
            this.isDirectOpen = options.getBoolean("notification_type", isDirectOpen);

            if (this.isEmbeded) {
                this.articlePlaylistIndex = options.getInt(KEY_PLAYLIST_INDEX, -1);
                this.articlePlayState = options.getInt(KEY_PLAY_STATE, playState);
                this.articleStartTime = options.getInt(KEY_VIDEO_TIME, videoTime);

                // In embedded mode the post under KEY_RELATED_VIDEO is kept as originalArticle,
                // which getOptions returns under KEY_ARTICLE.
                this.originalArticle = options.getParcelable(KEY_RELATED_VIDEO);

                playState = 2;
                videoTime = 0;

                relatedVideo = null;
            } else {
                this.playlistIndex = options.getInt(KEY_PLAYLIST_INDEX, -1);
                playState = options.getInt(KEY_PLAY_STATE, playState);
                videoTime = options.getInt(KEY_VIDEO_TIME, videoTime);

                if (relatedVideo == null) {
                    relatedVideo = options.getParcelable(KEY_RELATED_VIDEO);
                }
            }

            Log.d(TAG, "__set_opts__" +
                    "\narticleId: " + article.getId() +
                    "\nrelatedVideo: " + relatedVideo +
                    "\nplaylistIndex: " + playlistIndex +
                    "\nisEmbeded: " + isEmbeded +
                    "\nisFullscreen: " + isFullscreen +
                    "\nisPrerollEnabled: " + isPrerollEnabled +
                    "\nisRecommendationsEnabled: " + isRecommendationsEnabled +
                    "\nexcludedIds: " + recommendationExcludedIds +
                    "\nplayState: " + playState +
                    "\nvideoTime: " + videoTime
            );
        }
    }

    /**
     * Returns 0 when no player exists, which is what getOptions then saves.
     */
    private int getVideoPosition() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    private void setUIState(int state) {
        Log.d(TAG, "setUIState " + state);
        switch (state) {
            case UI_STATE_IDLE:
                setIdleUI();
                break;
            case UI_STATE_VIDEO:
                setVideoUI();
                break;
            case UI_STATE_RECOMMENDATION:
                setRecommendationsUI();
                break;
            default:
                setIdleUI();
                break;
        }
    }

    /**
     * Builds the player at most once per view, and does nothing without a root view or a context.
     * The video is the article's own by default. It becomes the playlist post at playlistIndex
     * when the index is above -1 and that post exists, or the related post's video when there is a
     * related post and no index. For example, a related post with playlistIndex 2 plays the
     * article's post at index 2, not the related post.
     */
    private void initVideoPlayer() {
        Log.d(TAG, "initVideoPlayer");
        if (rootView == null) {
            return;
        }

        if (videoView == null) {
            videoView = rootView.findViewById(R.id.video_player);
        }

        if ((videoPlayer == null) && (rootView != null) && (getContext() != null)) {
            Video video = this.article.getVideo();
            if (this.relatedVideo != null) {
                if (this.playlistIndex > -1){
                    Post playlistPost = this.article.getPostAtIndex(this.playlistIndex);
                    if(playlistPost != null){
                        video = playlistPost.getVideo();
                    }
                }else{
                    video = this.relatedVideo.getVideo();
                }
            } else {
                if (this.playlistIndex > -1) {
                    Post relatedPost = this.article.getPostAtIndex(this.playlistIndex);
                    if(relatedPost != null){
                        video = relatedPost.getVideo();
                    }
                }
            }

            Log.d(TAG, "initing...");
            currentVideo = video;
            // Lowered by onPlayerStart when the player first reports ready.
            videoIdlingResource.increment();

            // Only videos flagged for Google ads get an IMA loader; any other video gets a player
            // built with null.
            if(video.isGoogleAdsEnabled()) {
                googleAdsLoader = buildGoogleAdsLoader(video);
            } else {
                googleAdsLoader = null;
            }

            // videoTime is the start position; shouldAutoPlay is the preference value read when
            // the fragment was constructed.
            videoPlayer = new AbcVideoPlayer(getContext(),
                    video,
                    videoView,
                    this,
                    this.isFullscreen,
                    this.videoTime,
                    false,
                    this.shouldAutoPlay,
                    googleAdsLoader);

            // Analytics follow this player and start with the article as their post; loadVideo
            // switches the post later.
            videoAnalyticsProvider = new VideoAnalyticsProvider((AbcVideoPlayer)videoPlayer, authenticator, getContext());
            videoAnalyticsProvider.setPost(article);
            videoAnalyticsProvider.videoEmbeded(isEmbeded);
            videoAnalyticsProvider.setNotificationTopic(notificationTopic);
            videoAnalyticsProvider.directOpen(isDirectOpen);

        }
    }

    /**
     * This initializes an adsLoader; SSAI and clone videos pass their m3u8 url.
     *
     * @return new ImaAdsLoader with AdLoaderBuilder properties set, or null if building failed
     */
    private ImaAdsLoader buildGoogleAdsLoader(Video videoData) {
        // Ad keys come from the video's Android Google keys when both levels exist, otherwise null
        // is passed to the builder.
        ImaAdsLoader imaAdsLoader = null;
        FragmentActivity parent = getActivity();

        AppKeys appKeys = videoData.getAppKeys();
        AndroidGoogleAd adKeys = null;
        if(appKeys != null && videoData.getAppKeys().getAndroid() != null) {
            adKeys = videoData.getAppKeys().getAndroid().getGoogle();
        }
        try{
            GoogleAdManager.ImaAdLoaderBuilder builder = new GoogleAdManager.ImaAdLoaderBuilder(parent,
                    this,
                    Utils.get16by9WidthByHeight(parent),
                    (videoData.isSsai() || videoData.isClone()),
                    videoData.isClone(),
                    authenticator.getUserId(),
                    adKeys,
                    authenticator.getUnid(),
                    (videoData.isSsai() || videoData.isClone() ? videoData.getM3u8() : null),
                    authenticator.isLoggedIn(),
                    videoData.isLive());
            imaAdsLoader = builder.createImaAdsLoader();
        } catch ( RuntimeException e ) {
            Log.e(VideoPlayerFragment.TAG, "trackImaAdsLoader:", e);

            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return imaAdsLoader;
    }

    /**
     * GONE means a hidden view takes no layout space. Null views are ignored, so UI updates are
     * harmless before initViews or after onDestroy has cleared the fields.
     */
    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recommendations are created at most once, and only when enabled and an activity exists; they
     * start by fetching from the article. A playlist post gets a playlist component starting at
     * playlistIndex. Both draw into the same recommendations layer.
     */
    private void init() {
        Log.d(TAG, "init");

        this.initVideoPlayer();

        if (this.isRecommendationsEnabled && this.videoRecommendations == null) {
            if (this.getActivity() != null) {
                this.videoRecommendations = new AbcVideoRecommendations(this.getActivity(), this.recomendationUIView, this);
                this.videoRecommendations.setExcludedIds(this.recommendationExcludedIds);
                this.videoRecommendations.setUI(this.isFullscreen);
                this.videoRecommendations.fetchNextVideos(this.article);
            }
        }

        if (this.article.isPlaylistPost()) {
            Log.d(TAG, "__ has playlist");
            this.videoPlaylist = new AbcVideoPlaylist(this.getActivity(), this.recomendationUIView, this, this.playlistIndex);
            this.videoPlaylist.setUI(this.isFullscreen);
            this.videoPlaylist.fetchNextVideos(this.article);
        }
    }

    /**
     * The player and ads loader are released but not nulled; callers clear those fields
     * afterwards. The up-next components are released and nulled here. Dismissing the dialog
     * closes fullscreen without moving the wrapper back.
     */
    private void releaseVideoElements(){
        if(this.videoPlayer != null){
            this.videoPlayer.release();
        }
        if (this.googleAdsLoader != null) {
            this.googleAdsLoader.release();
        }
        if (this.fullscreenDialog != null) {
            this.fullscreenDialog.dismiss();
        }
        if (this.videoRecommendations != null) {
            this.videoRecommendations.release();
            this.videoRecommendations = null;
        }
        if (this.videoPlaylist != null) {
            this.videoPlaylist.release();
            this.videoPlaylist = null;
        }
    }

    /**
     * Handles key events for the video player.
     * @param event the key event
     * @return if we've handled the event
     */
    public boolean dispatchKeyEvent(KeyEvent event){
        // Only key-up events are handled, and only while a player exists. Escape returns true only
        // in fullscreen with an activity, where it goes through the activity's back handling;
        // otherwise it falls through to false.
        if( this.videoPlayer != null ) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (event.getKeyCode()) {
                    // space toggles play/pause
                    case KeyEvent.KEYCODE_SPACE:
                        if (this.videoPlayer.isPlaying()) {
                            this.videoPlayer.pause();
                        } else {
                            this.videoPlayer.play();
                        }
                        return true;
                    case KeyEvent.KEYCODE_ESCAPE:
                        if (this.isFullscreen && (getActivity() != null)) {
                            getActivity().onBackPressed();
                            return true;
                        }
                        break;
                    default:
                        return false;
                }
            }
        }

        return false;
    }

    /**
     * Exposed so tests can register the counters with Espresso.
     */
    public IdlingResource getAdIdlingResource(){
        return adIdlingResource;
    }

    public IdlingResource getVideoIdlingResource(){
        return videoIdlingResource;
    }
}
