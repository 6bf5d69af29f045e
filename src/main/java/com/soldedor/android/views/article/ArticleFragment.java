/*
 * Shows one news post inside a fragment. It reads the post or its ID from the arguments and
 * renders the header media, the body shortcodes, the author and topic links, the follow buttons
 * for segments and the owner logo, then reports the page view to analytics. A presenter supplies
 * data through setArticle and the other ArticleContract.View callbacks. A host-provided
 * ArticleLoader supplies the previous and next title views that scroll gestures reveal. For video
 * posts a child VideoPlayerFragment plays the video, and its position and play state are mirrored
 * in fields so they survive recreation and can seed a new player. The body is built in initUI,
 * which is only called from runnables posted to the root view and returns early once the fragment
 * is detached or being removed.
 */
package com.soldedor.android.views.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.ads.TaboolaExtensionKt;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.NestedOverScrollView;
import com.soldedor.android.customViews.NextTitleView;
import com.soldedor.android.customViews.PreviousArticleView;
import com.soldedor.android.databinding.FragmentArticleBinding;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostSegment;
import com.soldedor.android.models.post.SegmentsList;
import com.soldedor.android.shortcodes.AbstractShortcode;
import com.soldedor.android.shortcodes.ShortcodeAsync;
import com.soldedor.android.shortcodes.ShortcodeMediaPlayer;
import com.soldedor.android.shortcodes.block.AdsShortcode;
import com.soldedor.android.shortcodes.embeds.OnEmbeddedResourceLoadingCallback;
import com.soldedor.android.shortcodes.embeds.TwitterShortcode;
import com.soldedor.android.shortcodes.iframe.IframeShortcode;
import com.soldedor.android.utils.AnalyticsUtils;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.videoPlayer.VideoPlayerFragment;
import com.soldedor.android.views.videoPlayer.VideoPlayerPresenter;
import com.soldedor.android.views.videoPlayer.videoPlayer.VideoPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taboola.android.TaboolaWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the article view contract for the presenter and the callback interface the child
 * video player reports to; the host activity must implement OnFragmentActivityInteractionListener,
 * which onAttach checks.
 */
public class ArticleFragment extends AbstractAbcFragment implements ArticleContract.View,
        VideoPlayerFragment.OnVideoFragmentInteractionListener {
    public static final String TAG = "ABCArticle";
    /**
     * View tag that marks ad views in the article body; hideAds and removeStoryViews find ads by
     * this exact string.
     */
    public static final String AD_TAG = "AD_VIEW";
    public static final String NEXTTAG = "NEXT_ARTICLE";
    public static final String PREROL_AD_STUFF = "PREROLL_AD_STUFF";
    public static final String VIDEOSTUFF = "VIDEOSTUFF";
    public static final String VIDTAG = "VIDEO2:Article";
    /**
     * Tag set on each view created from a body shortcode; ad shortcodes get AD_TAG instead, which
     * overwrites this one.
     */
    public static final String SHORTCODE_TAG = "SHORTCODE_VIEW";
    /**
     * Tag put on each segment follow button built by buildSegmentItem.
     */
    public static final String FOLLOW_VIEW_TAG = "view_tag_follow_segment";
    /**
     * Upper bound on the combined number of topic and location follow buttons that buildSegments
     * adds.
     */
    public static final int MAX_SEGMENTS_SHOWN = 3;
    /**
     * Values stored in scrollDirection by the scroll listener: -1 when the scroll offset shrinks
     * (scrolling up), 1 otherwise.
     */
    public static final int DIRECTION_UP = -1;
    public static final int DIRECTION_DOWN = 1;
    /**
     * Marks articleIndex and videoIndex as not yet known; processCachedArticleList and
     * initPrevNextArticle compare against it.
     */
    private static final int INVALID_INDEX = -1;
    private int scrollDirection = 0;
    FragmentArticleBinding binding;
    // arguments
    private Post article = null;
    private Post video = null;
    /**
     * Position of this video in the player's playlist; setVideoIndex stores it and forwards it to
     * the player.
     */
    private int videoIndex = INVALID_INDEX;
    /**
     * Last video the player switched to, as reported by onVideoChange; when set, initVideoFragment
     * starts a new player on it instead of on the article.
     */
    private Post recommendedVideo = null;
    /**
     * Key under which dataCache holds the list of posts this article belongs to; that list drives
     * the previous and next titles.
     */
    private String cacheKey = null;
    private String articleId = null;
    private String articleTitle = null;
    /**
     * View count from the arguments, or -1 when absent; it is passed to the card-view timing
     * analytics.
     */
    private int articleViewCount = 0;
    private String contentType;
    private boolean isArticleRollover = false;
    private boolean isDirectOpen;
    private boolean resetView = false;
    /**
     * Index of this article in articleList, found by ID in processCachedArticleList. It stays -1
     * when the list is empty, no ID is known, skipCache is set or no entry matches.
     */
    private int articleIndex = INVALID_INDEX;
    /**
     * Link text of the next post in the cached list; the next title is shown only when this is
     * non-null.
     */
    private String nextLinkText = null;
    /**
     * Ad keys start from the app-wide ad config, and setShortcodeContent merges the article's keys
     * into them before the shortcodes are formatted.
     */
    private AppKeys appKeys = AbcApplication.getAdConfig();
    private ArrayList<Post> articleList = null;
    /**
     * From POST_FRESH; when true the cached list is not searched for this article, so neither an
     * index nor a next link is derived.
     */
    private boolean skipCache = false;
    /**
     * Video position and play state, taken from the arguments, saved state or the presenter; they
     * seed each new player and are saved when no player exists.
     */
    private int currentPosition = 0;
    private int playState = 0;
    private boolean isLeaving = false;
    /**
     * True while the video frame sits in the pinned mini-player container; pinVideo and unpinVideo
     * check it so the frame is moved only once in each direction.
     */
    private boolean isPinned = false;
    /**
     * Set by initPrevNextArticle when a next or previous article exists; the scroll and overscroll
     * listeners reveal only the titles whose flag is set.
     */
    private boolean hasNext = false;
    private boolean hasPrev = false;
    private boolean hasInited = false;
    private OnFragmentActivityInteractionListener listener;
    private ArticleLoader loader;
    private String notificationTopic;
    private Menu menu;
    private AppPreferences prefs;
    private ArticleContract.Presenter presenter;
    private boolean videoAutoPlay = false;
    /**
     * Used when article originates from web
     */
    String url = null;
    /**
     * When true, each iframe shortcode view is resized after layout by resizeIframeShortCodeView.
     */
    private boolean shouldResizeIframe = false;
    private VideoPlayerFragment videoPlayerFragment;
    /**
     * Handed to each TwitterShortcode so that a tweet's own video loading can pause and unpin the
     * article's player.
     */
    private OnEmbeddedResourceLoadingCallback loadingCallback = new OnEmbeddedResourceLoadingCallback() {

        /**
         * Called when an embedded resource starts being rendered in a webview managed by a ShortCode
         * If we match the url to ones managed by the {@link ArticleFragment#videoPlayerFragment} pause it
         * if playing and unpin the fragment
         *
         * @param resourceUrl
         */
        @Override
        public void onLoadResource(String resourceUrl) {
            // Only resource URLs containing the Twitter video scheme matter, and only when a
            // player exists.
            if (resourceUrl.contains(TwitterShortcode.TWITTER_VIDEO_URL_SCHEMA) && videoPlayerFragment != null) {
                // The mini-player is returned to the article whenever such a resource loads, even
                // when the player is not paused below.
                if (videoPlayerFragment.isPinned()) unpinVideo();

                // Pauses only when the main player is itself playing a URL with that scheme.
                if (videoPlayerFragment.isPlaying() && videoPlayerFragment.videoUrl().contains(TwitterShortcode.TWITTER_VIDEO_URL_SCHEMA)) {
                    videoPlayerFragment.pauseVideo();
                }
            }
        }
    };
    private AnalyticsHelper analyticsHelper;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param data
     * @return A new instance of fragment ArticleFragment.
     */
    public static ArticleFragment newInstance(Bundle data) {
        // The bundle is read in onCreate; the keys are listed there.
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        Log.d("ARTICLE_DEBUG", "onAttach");
        super.onAttach(context);
        // The host activity provides screen-lock and orientation control; any other host fails at
        // once with a RuntimeException.
        if (context instanceof OnFragmentActivityInteractionListener) {
            listener = (OnFragmentActivityInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentActivityInteractionListener && ArticleLoader");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("ARTICLE_DEBUG", "onCreate");
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Reads the parcelable post, its ID and title, the cache key of the surrounding list,
            // the saved video time and state, the analytics details, the autoplay flag and a web
            // URL. Missing ints keep the field defaults, except the view count, which becomes -1.
            article = args.getParcelable("POST_MODEL");
            skipCache = args.getBoolean("POST_FRESH", false);
            articleId = args.getString("POST_ID", null);
            articleTitle = args.getString("POST_TITLE", null);
            cacheKey = args.getString("CACHE_KEY");
            currentPosition = args.getInt("VIDEO_TIME", currentPosition);
            playState = args.getInt("PLAY_STATE", playState);
            articleViewCount = args.getInt("POST_VIEW_COUNT", -1);
            isArticleRollover = args.getBoolean("POST_ROLLOVER", false);
            isDirectOpen = args.getBoolean("notification_type", false);
            notificationTopic = args.getString("notification_topic", null);
            videoAutoPlay = args.getBoolean("VIDEO_AUTO_PLAY", false);
            url = args.getString("URL", null);
        }

        Log.d(TAG, "gggg onCreate: article:" + article + ", articleId: " + articleId);
        // With neither a post nor an ID there is nothing to show: the URL opens in a web page if
        // one was given, otherwise home opens, and the host activity is finished. Execution still
        // continues below.
        if ((article == null) && articleId == null) {
            if (url != null) {
                Navigator.webViewPage(getContext(), "", url);
            } else {
                Navigator.home(getContext());
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        prefs = AppPreferences.getInstance(getContext());
        analyticsHelper = AdobeAnalyticsHelper.getInstance(getContext());

        // The list of posts used for previous/next navigation comes from dataCache; a cache miss
        // leaves articleList null, which processCachedArticleList ignores.
        if (cacheKey != null) {
            articleList = (ArrayList<Post>) dataCache.getCacheData(cacheKey);
        }
        processCachedArticleList(articleList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("ARTICLE_DEBUG", "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        // Data binding inflates the layout; rootView is the field shared with the base class.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article, container, false);
        rootView = binding.getRoot();

        // State saved by onSaveInstanceState is used only when the arguments gave no post; the
        // saved ID defaults to the restored post's ID.
        if(savedInstanceState != null) {
            if(article == null) {
                article = savedInstanceState.getParcelable("POST_MODEL");
                articleId = savedInstanceState.getString("POST_ID", article != null ? String.valueOf(article.getId()) : null);
            }
            currentPosition = savedInstanceState.getInt("VIDEO_TIME", currentPosition);
            playState = savedInstanceState.getInt("PLAY_STATE", playState);
            Log.d(VIDTAG, "onCreateView\nplayState: " + playState + "\ncurrentPosition: " + currentPosition );
        }

        if (presenter != null) binding.setPresenter(presenter);

        // With a presenter and a known ID the post is fetched, and setArticle with refreshUI true
        // is the path that rebinds the view and builds the UI for it. Otherwise a post from the
        // arguments is bound now.
        if (presenter != null && articleId != null) {
            presenter.fetchArticle(articleId);
        } else if (this.article != null) {
            binding.setModel(article);
            // Posted so that initUI runs after the view hierarchy is attached; the isAdded and
            // isRemoving checks skip it if the fragment left in the meantime.
            rootView.post(() -> {
                if (isAdded() && !isRemoving()) {
                    initUI();
                }
            });
        }

        return rootView;
    }

    @Override
    public void onResume() {
        Log.d("ARTICLE_DEBUG", "onResume");
        super.onResume();
        if(presenter != null) presenter.start();

        if (article != null) {
            article.isVideoPostNonDisabled();
        }
        // A player is created here at most once per view; onDestroyView clears
        // videoPlayerFragment, so a recreated view gets a new player.
        if (videoPlayerFragment == null && article != null && article.isVideoPostNonDisabled()) {
            Log.d(VIDTAG, "onResume initVideoFragment");
            initVideoFragment();
        }

        // Autoplay needs both the argument flag and the user's autoplay preference. It is skipped
        // while content or an ad already plays, or while the player reports state 1.
        if (videoAutoPlay && !isPlaying() && !isAdPlaying() && prefs != null && prefs.getVideoAutoPlay() && getCurrentPlayState() != 1) {
            Log.d(VIDTAG, "onResume playVideo");
            playVideo();
        }
        Log.d(VIDTAG, "onResume playState: " + playState + "currentPosition: " + currentPosition + "videoFragment: " + videoPlayerFragment);
    }

    @Override
    public void onPause() {
        Log.d("ARTICLE_DEBUG", "onPause");
        super.onPause();

        // Any screen lock taken for playback or fullscreen is released when the fragment leaves
        // the foreground.
        if (listener != null) listener.releaseScreenLock();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("ARTICLE_DEBUG", "onActivityCreated");
        Log.d(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Repeats the restore done in onCreateView; the article == null check keeps it from
        // replacing a post that is already present.
        if(savedInstanceState != null) {
            if(article == null) {
                article = savedInstanceState.getParcelable("POST_MODEL");
                articleId = savedInstanceState.getString("POST_ID", article != null ? String.valueOf(article.getId()) : null);
            }
            currentPosition = savedInstanceState.getInt("VIDEO_TIME", currentPosition);
            playState = savedInstanceState.getInt("PLAY_STATE", playState);
            Log.d(VIDTAG, "onActivityCreated\nplayState: " + playState + "\ncurrentPosition: " + currentPosition );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ARTICLE_DEBUG", "onDestroy");
        // Drops the references to the models, menu and analytics helper when the fragment is
        // destroyed.
        article = null;
        video = null;
        recommendedVideo = null;
        cacheKey = null;
        articleId = null;
        articleTitle = null;
        contentType = null;
        articleList = null;
        menu = null;
        notificationTopic = null;
        analyticsHelper = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("ARTICLE_DEBUG", "onDestroyView");
        rootView = null;
        nextLinkText = null;
        loader = null;
        // The listener is cleared before removal so that the player calls nothing on this fragment
        // during teardown; a failing commitNow is ignored so teardown still completes.
        if(videoPlayerFragment != null) {
            videoPlayerFragment.setListener(null);
            try {
                getChildFragmentManager().beginTransaction().remove(videoPlayerFragment).commitNow();
            } catch (Exception ex) {
            }
        }
        videoPlayerFragment = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("ARTICLE_DEBUG", "onDetach");
        Log.d(TAG, "onDetach");
        listener = null;
        loader = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("ARTICLE_DEBUG", "onSaveInstanceState");
        // POST_ID, the video time and the play state are written by this method.
        if (article != null) {
            // Stored as a string, the same type as the POST_ID argument.
            outState.putString("POST_ID", String.valueOf(article.getId()));
        }
        // With a player the live position and state are saved; without one the last values set on
        // this fragment are kept.
        outState.putInt("VIDEO_TIME", videoPlayerFragment != null ? getCurrentPosition() : currentPosition);
        outState.putInt("PLAY_STATE", videoPlayerFragment != null ? getCurrentPlayState() : playState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void displayWebView() {
        Navigator.webViewPage(getContext(), "", url);
    }

    @Override
    public void displayTaboolaWidget() {
        // The container is cleared first so that repeated calls leave a single widget; the widget
        // is built from the ad config and keyed to the article's post URL.
        binding.taboolaContainer.setVisibility(View.VISIBLE);
        binding.taboolaContainer.removeAllViews();

        TaboolaWidget taboolaWidget = TaboolaExtensionKt.inflateTaboolaWidget(binding.taboolaContainer, null, AbcApplication.getAdConfig().getTaboolaConfig(), article.getPostUrl());
        taboolaWidget.fetchContent();
        taboolaWidget.setInterceptScroll(true);
    }

    @Override
    public void setArticleLoader(ArticleLoader loader) {
        this.loader = loader;
    }

    @Override
    public void setPresenter(ArticleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Whether this is a video post
     */
    @Override
    public boolean hasVideo() {
        // Decided by the post itself; false when no post is loaded.
        return article != null && article.isVideoPostNonDisabled();
    }

    @Override
    public boolean isVideoFullscreen() {
        return hasVideo() && videoPlayerFragment != null && videoPlayerFragment.isFullscreen();
    }

    @Override
    public boolean isPlaying() {
        return videoPlayerFragment != null && videoPlayerFragment.isPlaying();
    }

    public boolean isAdPlaying() {
        return videoPlayerFragment != null && videoPlayerFragment.isAdPlaying();
    }

    @Override
    public void playVideo() {
        Log.d(VIDTAG, "playVideo");
        if (videoPlayerFragment != null) videoPlayerFragment.playVideo();
    }

    @Override
    public void pauseVideo() {
        if (videoPlayerFragment != null) videoPlayerFragment.pauseVideo();
    }

    @Override
    public void releaseVideo() {
        // Releases the player and detaches its listener but keeps the reference; onDestroyView
        // removes the fragment itself.
        if (videoPlayerFragment != null) {
            videoPlayerFragment.release();
            videoPlayerFragment.setListener(null);
        }
    }

    @Override
    public void setVideoTime(int time) {
        Log.d(VIDTAG, "setVideoTime: " + time);
        // Stored even when no player exists, so a player created later in initVideoFragment starts
        // from this position.
        currentPosition = time;
        if (videoPlayerFragment != null) videoPlayerFragment.setCurrentPosition(time);
    }

    @Override
    public void setVideoPlayState(int state) {
        Log.d(VIDTAG, "setVideoPlayState: " + state);
        // Kept for the same reason as the position: a new player is created with this state.
        playState = state;
        if (videoPlayerFragment != null) videoPlayerFragment.setPlayState(playState);
    }

    @Override
    public void setRelatedTopics() {
        try {
            if (presenter != null) {
                // The presenter builds clickable taxonomy links, and LinkMovementMethod makes
                // their spans respond to taps. An empty or null result hides both the list and its
                // heading. Any exception is logged and leaves the views as they were.
                SpannableString output = presenter.getTaxonomyLinks(article);
                if (output != null && output.length() > 0) {
                    binding.postRelatedTopics.setText(output, TextView.BufferType.SPANNABLE);
                    binding.postRelatedTopics.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    binding.postRelatedTopics.setVisibility(View.GONE);
                    binding.postRelatedHeading.setVisibility(View.GONE);
                }
            }

        } catch (Exception ex) {
            Log.e(TAG, "setRelatedTopics: ", ex);
        }
    }

    @Override
    public void setAuthors() {
        try {
            // Sponsored posts leave the author view untouched; a null result hides it.
            if (article != null && !article.isSponsored() && presenter != null) {
                SpannableString output = presenter.getAuthors(article);
                if (output != null) {
                    binding.postAuthor.setText(output, TextView.BufferType.SPANNABLE);
                    binding.postAuthor.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    binding.postAuthor.setVisibility(View.GONE);
                }
            }

        } catch (Exception ex) {
            Log.e(TAG, "setAuthors: ", ex);
        }
    }

    @Override
    public void setArticle(Post article, boolean refreshUI) {
        // articleId follows the new post and becomes null when the post is null.
        this.article = article;
        articleId = article != null ? String.valueOf(article.getId()) : null;

        if(refreshUI) {
            // executePendingBindings applies the new model at once, so the initUI posted next sees
            // bound views.
            if (this.binding != null) {
                this.binding.setModel(this.article);
                this.binding.executePendingBindings();
            }

            if(this.rootView != null) {
                rootView.post(() -> {
                if (isAdded() && !isRemoving()) {
                    initUI();
                }
                });
            }
        }
    }

    @Override
    public void setRelatedVideo(Post video) {
        if (videoPlayerFragment != null) videoPlayerFragment.setRelatedVideo(video);
    }

    /**
     * Used to tell the fragment the index of this video in the current playlist.
     *
     * @param index
     */
    @Override
    public void setVideoIndex(int index) {
        videoIndex = index;
        if (videoPlayerFragment != null)
            videoPlayerFragment.setPlaylistIndex(index);
    }

    /**
     * Used by Activities containing this to forward any relevant key events.
     * If a video player is in full screen mode, it's the player that should handle those, not the activity
     *
     * @param event
     * @return whether of not the event was handled.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event goes to the player whenever one exists, not only in fullscreen; the
        // player's return value decides whether the host treats the event as handled.
        if (videoPlayerFragment != null) return videoPlayerFragment.dispatchKeyEvent(event);
        return false;
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 without a player, and so does getCurrentPlayState.
        return (videoPlayerFragment != null ? videoPlayerFragment.getCurrentPosition() : 0);
    }

    @Override
    public int getCurrentPlayState() {
        return videoPlayerFragment != null ? videoPlayerFragment.getPlayState() : 0;
    }

    @Override
    public void scrollTop() {
        // Sets resetView and, when the binding and scroll view exist, scrolls the article to the
        // top.
        resetView = true;
        if (binding != null && binding.articleScrollView != null) {
            binding.articleScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void setRecommendationExcludedIds(String topic) {
        if (videoPlayerFragment != null) {
            videoPlayerFragment.setRecommendationsExcludedIds(topic);
        }
    }

    @Override
    public VideoPlayerFragment getVideoFragment() {
        return videoPlayerFragment;
    }

    @Override
    public void hideAds() {
        // Ads are made INVISIBLE rather than removed, so the layout keeps their space and nothing
        // below them moves.
        if (!isAdded() || isRemoving() || binding.articleBody == null) return;

        String tag;
        // Only direct children of articleBody are checked; ads nested deeper keep their
        // visibility.
        for (int i = binding.articleBody.getChildCount() - 1; i >= 0; i--) {
            View child = binding.articleBody.getChildAt(i);
            tag = (String) child.getTag();
            if (tag != null && tag.equals(AD_TAG)) {
                child.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public Post getArticle() {
        return article;
    }

    /**
     * Called by the {@link #videoPlayerFragment} when the active video changes
     *
     * @param post
     */
    @Override
    public void onVideoChange(Post post) {
        Log.d("VIDEO2:FRAG:ART", "onVideoChange");
        // Stored so that a player recreated later resumes on the video now playing instead of on
        // the article's own.
        recommendedVideo = post;
    }

    /**
     * Called by the {@link #videoPlayerFragment} when the play state changes
     *
     * @param isPlaying
     */
    @Override
    public void onVideoPlayChange(boolean isPlaying) {
        // The screen is kept awake while the player reports playing and released when it stops.
        if (listener != null) {
            if (isPlaying) listener.aquireScreenLock();
            else listener.releaseScreenLock();
        }
    }

    @Override
    public void onVideoEnded() {
        if (videoPlayerFragment != null) {
            videoPlayerFragment.isPinned();
        }
    }

    @Override
    public void onEnterFullScreen() {
        // Fullscreen keeps the screen on and lets the activity rotate; a failing lock request is
        // ignored so that orientation is still unlocked.
        if (listener != null) {
            try {
                listener.aquireScreenLock();
            } catch (Exception ex) {
            }
            listener.unlockOrientation();
        }
    }

    @Override
    public void onExitFullScreen() {
        if (listener != null) {
            // On exit the lock is released only when nothing is playing, since ongoing playback
            // still holds it, and the activity returns to portrait.
            if (!isPlaying()) {
                try {
                    listener.releaseScreenLock();
                } catch (Exception ex) {
                }
            }
            listener.lockOrientationPortrait();
        }
    }

    @Override
    public void onAuthChange(Context context, Intent intent) {

    }

    /**
     * Walks backwards because removing a child shifts the indices of the children after it.
     * Shortcode and ad views are removed; follow buttons and static views stay.
     */
    private void removeStoryViews() {
        String tag;
        for (int i = binding.articleBody.getChildCount() - 1; i >= 0; i--) {
            tag = (String) binding.articleBody.getChildAt(i).getTag();
            if (tag != null && (tag.equals(SHORTCODE_TAG) || tag.equals(AD_TAG))) {
                binding.articleBody.removeViewAt(i);
            }
        }
    }

    private void initUI() {
        // Returns early when no post is loaded or the fragment is detached or being removed; a
        // failing video check also aborts the build.
        if (article == null || !isAdded() || isRemoving()) return;

        // The scroll view starts transparent and fades to full opacity over 123 ms once the
        // content is built.
        binding.articleScrollView.setZ(0);
        binding.articleScrollView.setAlpha(0);
        boolean isVideoPost = false;
        try {
            isVideoPost = article.isVideoPostNonDisabled();
        } catch (Exception ex) {
            return;
        }
        // if this is a video post show the video
        if (isVideoPost) {
            initVideoUI();
        } else {
            // otherwise show the gallery or image
            initNonVideoUI();
        }
        initArticleBody();
        initOwnerImage();
        // Posted again so that the previous/next views are set up after the body views just added
        // have been laid out.
        rootView.post(this::initPrevNextArticle);
        setReportTypoLink();
        binding.articleScrollView.animate().alpha(1).setDuration(123).start();
        binding.articleScrollView.scrollTo(0, 0);
        // Analytics receive the content type derived from the post, then the page state and the
        // start of timed card-view tracking.
        contentType = AnalyticsUtils.convertPostToContentType(article);
        analyticsHelper.updateSecondLevelData(contentType, "card", article.getId());
        analyticsHelper.trackPageState(notificationTopic, articleTitle, isDirectOpen);
        analyticsHelper.trackCardViewTimedActionStart(article, isArticleRollover, articleViewCount, notificationTopic, articleTitle, isDirectOpen);
    }

    private void setReportTypoLink() {
        // The report typo link appears only when an app config email exists.
        String configEmail = AbcApplication.getConfigEmail();
        if (configEmail != null) {
            binding.postReportTypo.setVisibility(View.VISIBLE);
        } else {
            binding.postReportTypo.setVisibility(View.GONE);
        }
    }

    private void initOwnerImage() {
        Owner owner = article.getOwner();

        Log.d("OWNER_IMAGE", "owner: " +  owner + "\nimage: " + (owner != null ? owner.getLogo() : "") + "\nsponsored: " + article.isSponsored());

        // Sponsored posts and owners without a logo lose both the logo view and the left padding
        // reserved for it.
        if(article.isSponsored()) {
        //sponsored posts show no image
            Log.d("OWNER_IMAGE", "sponsored");
            removeOwnerImagePadding();
        } else if (owner == null || owner.getLogo() == null) {
        //default or no image - > no image
            Log.d("OWNER_IMAGE", "default");
            removeOwnerImagePadding();
        } else {
        //have image - > show
            Log.d("OWNER_IMAGE", "logo");
            // Glide loads the logo as a bitmap; a load failure removes the logo and its padding,
            // the same as when there is no logo.
            Glide.with(getContext()).load(owner.getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Log.d("OWNER_IMAGE", "image load success");
                    binding.postOwnerImage.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    Log.d("OWNER_IMAGE", "image load error");
                    removeOwnerImagePadding();
                }
            });

            // The byline, when present, becomes the logo's accessibility description.
            if (owner.getByline() != null) binding.postOwnerImage.setContentDescription(owner.getByline());
            else binding.postOwnerImage.setContentDescription(null);
        }
    }

    private void removeOwnerImagePadding() {
        // Keeps the top, right and bottom padding and zeroes only the left, on both the author
        // view and the sponsored label.
        int top = binding.postAuthor.getPaddingTop(), right = binding.postAuthor.getPaddingRight(), bottom = binding.postAuthor.getPaddingBottom();
        binding.postAuthor.setPadding(0, top, right, bottom);
        binding.postSponsoredLabel.setPadding(0, top, right, bottom);
        binding.postOwnerImage.setVisibility(View.GONE);
    }

    private int getShortcodeViewIndex() {

        // Returns the index of the first child tagged body_start_index, where shortcode views are
        // inserted, or 0 so that they go first.
        int childCount = binding.articleBody.getChildCount();
        Object tag;
        for (int i = 0; i < childCount; i++) {
            tag = binding.articleBody.getChildAt(i).getTag();
            if (tag != null && tag.equals("body_start_index")) {
                return i;
            }
        }

        return 0; // add as first
    }

    private void setShortcodeContent() {
        //Get Shortcodes, set layout params
        LayoutInflater inflater = LayoutInflater.from(getContext());

        int index = getShortcodeViewIndex();

        // merge the article's app keys into the current ones

        if (this.appKeys != null) {
            // The article's keys are merged into the existing ones; with no existing keys the
            // article's own keys are taken.
            this.appKeys.merge(article.getAppKeys());
        } else {
            this.appKeys = article.getAppKeys();
        }

        // If both were null, the app-wide ad config is used, and failing that an empty AppKeys, so
        // formatting always receives a non-null value.
        if (this.appKeys == null) {//no key for the article in the outer scope nor the inner scope
            if (AbcApplication.getAdConfig() != null) {//app wide ad config set
                this.appKeys = AbcApplication.getAdConfig();//use the appkeys parsed from the appwide settings
            } else {//no app wide ad config set
                this.appKeys = new AppKeys();//fallback instantiate a new empty keys objects
            }
        }

        // Media-player shortcodes receive the video player's controller, or null when no player
        // exists.
        VideoPlayer controller = null;
        if (videoPlayerFragment != null) {
            controller = videoPlayerFragment.getPlayer();
        }

        // The post turns its body into shortcodes using the activity and the ad keys; a null list
        // leaves the body without shortcode views.
        List<? extends AbstractShortcode> subviews = article.formatArticleBody(getActivity(), appKeys);

        if (subviews == null) {
            return;
        }

        // Iterates backwards and inserts each view at the same index, so the final order matches
        // the list. Example: with [A, B, C] and index 2, C goes to 2, B goes to 2 and pushes C to
        // 3, A goes to 2, giving A, B, C.
        for (int i = subviews.size() - 1; i >= 0; i--) {
            AbstractShortcode shortcode = subviews.get(i);
            if(shortcode == null) {
                continue;
            }

            View view = null;

            // A shortcode whose view fails to build is skipped and the exception is discarded;
            // setFragment still runs for it.
            try {
                if(shortcode instanceof TwitterShortcode) {
                    ((TwitterShortcode) shortcode).setLoadingCallback(loadingCallback);
                }
                view = shortcode.createView(inflater, binding.articleBody);
            } catch (Exception ex) {

            }
            shortcode.setFragment(this);
            if (view == null) {
                continue;
            }
            // Tagged so that removeStoryViews can find it later.
            view.setTag(SHORTCODE_TAG);
            binding.articleBody.addView(view, index);
            if(shortcode instanceof IframeShortcode) {
                // Resizing is applied only to iframe shortcodes and only when shouldResizeIframe
                // is set.
                if(shouldResizeIframe) {
                    resizeIframeShortCodeView(shortcode, view);
                }
                if(shortcode.isHoodlineTracking()) {
                    // hide rather than remove the view
                    view.setVisibility(View.GONE);
                }
            }
            // Ad shortcodes replace the shortcode tag with AD_TAG, so hideAds and removeStoryViews
            // treat them as ads.
            if (shortcode instanceof AdsShortcode) view.setTag(AD_TAG);
            // Async shortcodes start fetching their content only after their view is in the body.
            if (shortcode instanceof ShortcodeAsync) {
                ((ShortcodeAsync) shortcode).fetch();
            }
            if (shortcode instanceof ShortcodeMediaPlayer) {
                ((ShortcodeMediaPlayer) shortcode).setPlayer(controller);
                ((ShortcodeMediaPlayer) shortcode).setOriginalVideo(article);
            }
        }
    }

    /**
     * We use the view measured with and heightLarge to ajust the IfameShortcodeView
     * heightLarge, if not null, is considered the source of truth and wins over the view measured height
     * if the resulting height is not positive, use the larger of the width and 300dp
     *
     * @param shortcode
     * @param view
     */
    private void resizeIframeShortCodeView(AbstractShortcode shortcode, View view) {
        // Layout params are only final after layout, so the change is posted to the view. Example:
        // with no heightLarge and a height of 0 or WRAP_CONTENT (-2), and a width of MATCH_PARENT
        // (-1), the height becomes the 300dp dimension in pixels; a heightLarge of 0 or less also
        // falls through to that fallback.
        Integer heightLarge = ((IframeShortcode) shortcode).getHeightLarge();
        view.post(() -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (heightLarge != null) {
                params.height = heightLarge;
            }
            if (params.height <= 0) {
                params.height = Math.max(params.width, Utils.getPixelSize(getContext(), R.dimen.span_300));
            }
            view.setLayoutParams(params);
        });
    }

    private int getWidgetIndex() {
        // The widget index kept by the loader, or 0 when no loader is attached.
        return (loader != null ? loader.getWidgetIndex() : 0);
    }

    private void initArticleBody() {
        // set article author and related topics, and show relevant segments
        setAuthors();
        setRelatedTopics();
        initSegmentUI();

        // set remaining shortcodes
        setShortcodeContent();


        // Asks the presenter for sponsored links once the body is built.
        presenter.fetchSponsoredLinks();
    }

    /**
     * Add segment list if applicable, hiding the view if no segments are added
     */
    private void initSegmentUI() {
        // No context means the fragment is detached, so nothing is built; without segments the
        // follow heading is hidden.
        SegmentsList segmentsList = article.getSegments();
        Context context = getContext();
        if (context == null) return;
        if (segmentsList == null || segmentsList.getSegment() == null) {
            binding.postFollowHeading.setVisibility(View.GONE);
            return;
        }
        final ArrayList<PostSegment> locationList = segmentsList.getLocationSegments();
        final ArrayList<PostSegment> topicList = segmentsList.getTopicSegments();

        final Personalization personal = Personalization.getInstance(getContext());

        // A cached profile builds the buttons at once. Otherwise the profile is fetched and the
        // buttons are built in the callback, or the heading is hidden on error.
        if (personal.getProfile() != null) {
            buildSegments(locationList, topicList, personal.getProfile());
        } else {
            personal.fetchProfile(new Personalization.ProfileCallback() {
                @Override
                public void onProfile(Profile profile) {
                    buildSegments(locationList, topicList, profile);
                }

                @Override
                public void onError() {
                    binding.postFollowHeading.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Helper method called by {@link #initSegmentUI()} after profile is acquired
     *
     * @param locationList
     * @param topicList
     * @param profile
     */

    private void buildSegments(ArrayList<PostSegment> locationList, ArrayList<PostSegment> topicList, Profile profile) {

        // The profile callback may arrive after the fragment has left, so attachment is checked
        // again.
        if (!isAdded() || getContext() == null) return;

        int topicCount = topicList != null ? topicList.size() : 0;
        int locationCount = locationList != null ? locationList.size() : 0;

        // if we have more topics then allowed, we need to limit the total
        // number of segments
        if (topicList != null && topicCount > MAX_SEGMENTS_SHOWN) {
            List<PostSegment> segList = topicList.subList(0, MAX_SEGMENTS_SHOWN);
            topicList = new ArrayList<>(segList);
            topicCount = topicList.size();
        }
        // Locations are trimmed only when they outnumber topics by more than three, and then to
        // three minus topics minus one. Example: 1 topic and 6 locations give 6 - 1 = 5 > 3, so
        // one location is kept; 1 topic and 4 locations give 3, which is not more than 3, so all 4
        // stay and the loop below caps them.
        if (locationList != null && locationCount - topicCount > MAX_SEGMENTS_SHOWN) {
            List<PostSegment> segList = locationList.subList(0, Math.max(0, MAX_SEGMENTS_SHOWN -
                    topicCount - 1));
            locationList = new ArrayList<>(segList);
            locationCount = locationList.size();
        }

        int total = 0;
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        PostSegment data;
        // get previously followed news
        final ArrayList<Category> followed = Personalization.getFollowedNews(profile);

        // let's start with the topics
        if (topicList != null) {
            // total counts every slot taken, including null entries that add no view; once it
            // reaches three, the remaining topics are skipped.
            for (int i = 0; i < topicCount; i++) {
                if (total == MAX_SEGMENTS_SHOWN) continue;
                data = topicList.get(i);
                if (data != null) {
                    FrameLayout view = buildSegmentItem(inflater, data,
                            isSegmentFavorited(followed, data));
                    if (view != null) binding.articleBody.addView(view);
                }
                total++;
            }
        }

        // go with the locations
        if (locationList != null) {
            // Locations fill the remaining slots. Example: 1 topic and 4 locations add the topic
            // and the first 2 locations.
            for (int i = 0; i < locationCount && total < MAX_SEGMENTS_SHOWN; i++) {
                data = locationList.get(i);
                if (data != null) {
                    FrameLayout view = buildSegmentItem(inflater, data,
                            isSegmentFavorited(followed, data));
                    if (view != null) binding.articleBody.addView(view);
                }
                total++;
            }
        }
    }

    /**
     * A segment counts as followed when any followed category's display name equals the segment's
     * exactly; a null name never matches.
     */
    private boolean isSegmentFavorited(final ArrayList<Category> followed, final PostSegment data) {
        boolean favorite = false;
        Category cat;
        if (followed != null) {
            int len = followed.size();
            for (int i = 0; i < len; i++) {
                cat = followed.get(i);
                if (cat != null && cat.getDisplayName() != null) {
                    if (cat.getDisplayName().equals(data.getDisplayName())) {
                        favorite = true;
                    }
                }
            }
        }

        return favorite;
    }

    /**
     * Builds a single segment following button item for a News segment topic or tagline
     *
     * @param inflater
     * @param data
     * @return the item, or null if it can't be built
     */
    final FrameLayout buildSegmentItem(final LayoutInflater inflater, final PostSegment data,
                                       final boolean isFavorite) {
        // Returns null when detached or when the inflated layout lacks its text or icon view.
        if (!isAdded() || getContext() == null) return null;

        final FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.item_segment_follow,
                binding.articleBody, false);
        TextView text = layout.findViewById(R.id.follow_text);
        final ImageView icon = layout.findViewById(R.id.follow_icon);
        if (text == null || icon == null) {
            return null;
        }

        text.setText(data.getDisplayName());
        // A filled star marks a followed segment and an outline star one that is not followed.
        if (isFavorite) {
            icon.setImageResource(R.drawable.ic_star_black_24dp);
        } else {
            icon.setImageResource(R.drawable.ic_star_border_black_24dp);
        }
        // A tap hides the icon while the request runs; whether it subscribes or unsubscribes comes
        // from the isFavorite value captured when this button was built.
        layout.setOnClickListener(view -> {
            if (getContext() == null || !isAdded()) return;
            icon.setVisibility(View.INVISIBLE);
            final Personalization personal = Personalization.getInstance(getContext());
            Personalization.SubscribeCallback callback = new Personalization.SubscribeCallback() {
                @Override
                public void onComplete(Category category, boolean isSubscribed) {
                    if (!isAdded() || getContext() == null) return;
                    // replace the element
                    final int index = binding.articleBody.indexOfChild(layout);
                    layout.setOnClickListener(null);
                    binding.articleBody.removeView(layout);
                    FrameLayout view = buildSegmentItem(inflater, data, isSubscribed);
                    if (view != null) binding.articleBody.addView(view, index);
                }

                @Override
                public void onError() {
                    if (!isAdded() || getContext() == null) return;
                    // On failure the button is removed from the body altogether.
                    layout.setOnClickListener(null);
                    int index = binding.articleBody.indexOfChild(layout);
                    if (index >= 0) binding.articleBody.removeViewAt(index);
                }
            };
            final String detailName = data.getShortTextId();
            if (isFavorite) {
                personal.unsubscribeNews(data.getDisplayName(), detailName,
                        callback, false);
            } else {
                personal.subscribeNews(data.getDisplayName(), detailName,
                        callback, false);

            }
        });
        layout.setTag(FOLLOW_VIEW_TAG);
        return layout;
    }

    private void initNonVideoUI() {
        binding.articleScrollView.setEnabled(false);
        binding.articleScrollView.setBackgroundResource(R.drawable.fake_elevation);

        // Images are requested at the display width.
        int width = Utils.getDisplayWidth(getContext());
        // if this is a story gallery, show the entry in the story gallery
        if (article.isGalleryPostNonDisabled()
                && article.getImages() != null
                && article.getImages().size() > 0) {
            String imageUrl = null;
            try {
                imageUrl = ((Image) article.getImages().get(0)).getImageUrl(width);
            } catch (Exception ex) {
            }
            if (imageUrl != null) {
                Glide.with(getContext())
                        .load(imageUrl)
                        .error(R.drawable.content_placeholder_missing)
                        .into(binding.postGalleryImage);
            } else {
                binding.postGalleryContainer.setVisibility(View.GONE);
            }
        } else if (article.isImagePostNonDisabled()) {
            Glide.with(getContext())
                    .load(article.getImageUrl(width))
                    .error(R.drawable.content_placeholder_missing)
                    .into(binding.postImage);
        }
    }

    /**
     * Sets up the video player if this is a video post
     */
    private void initVideoUI() {
        // Creates the player only if none exists yet, the same check as in onResume.
        if (videoPlayerFragment == null && article != null && article.isVideoPostNonDisabled()) {
            initVideoFragment();
        }
        binding.videoMediaFrame.setAlpha(1);
        binding.pinHeadline.setText(article.getTitle());
        binding.pinHeadline.setAlpha(1);
        binding.articleScrollView.setBackgroundResource(R.drawable.fake_elevation);
        // Pin controls are set up only while attached, since their sizing uses the context.
        if (!isAdded()) return;
        initPinable();
    }

    private void initVideoFragment() {
        Log.d(VIDTAG, "initVideoFragment: " + isLeaving);
        // No player is created while isLeaving is set.
        if (isLeaving) return;

        // A player recreated after the video changed resumes on the recommended video rather than
        // the article.
        Post vid = recommendedVideo != null ? recommendedVideo : article;
        // Flags for the player: not fullscreen, not embedded, with preroll ads and recommendations
        // enabled.
        Map<String, Boolean> vidFlags = new HashMap<>();
        vidFlags.put("IS_FULLSCREEN", false);
        vidFlags.put("IS_EMBEDED", false);
        vidFlags.put("ENABLE_PREROLL", true);
        vidFlags.put("ENABLE_RECOMMENDATIONS", true);

        videoPlayerFragment = VideoPlayerFragment.newInstance(vid, playState, currentPosition, notificationTopic, isDirectOpen, vidFlags);
        videoPlayerFragment.setListener(this);
        // Constructed for the player and not stored in this fragment.
        new VideoPlayerPresenter(videoPlayerFragment);
        // The player is attached only when this fragment is resumed; otherwise it is created but
        // not added, and the load below is skipped.
        attachVideoFragment();
        if(article != null && article.isVideoPostNonDisabled() && videoPlayerFragment != null && videoPlayerFragment.isAdded()) {
            Log.d(VIDTAG, "Load it " + (playState == 2));
            videoPlayerFragment.loadVideo(vid, currentPosition, playState, false);
            // Any non-zero saved state also restores the player's video UI.
            if(playState != 0) {
                videoPlayerFragment.setVideoUI();
            }
        }
        hasInited = true;
    }

    private void attachVideoFragment() {
        if (videoPlayerFragment != null && isResumed() && isAdded()) {
            // commitNow attaches synchronously, so the isAdded check that follows in
            // initVideoFragment sees the result.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.video_media_frame, videoPlayerFragment)
                    .commitNow();
        }
    }

    /**
     * this is the giant gross scroll listener for the article view
     * <p>
     * *This listener keeps track of whether the user is scrolling up or down
     * *It also keeps the video pinned if it's playing and the user has scrolled below the video
     * *It adds the scrolling gesture to see the next and/or previous article titles.
     * It checks to see if there is a next (|| previous) and if a
     * gesture can be meaningfully made (the user could have scrolled down so much the
     * next (||previous) component is still hidden) and if there is a next (||prev) and
     * a meaningful gesture can be made through the scroll, sets the listener for the swipe
     * for the coresponding direction - up for next, down for prev
     */
    private void initScrollListener() {
        Log.d("ABCArticle:NEW", "initScroll");
        // Scrolling up hides the next title by animating it by its height and removes its swipe-up
        // handler. Scrolling down shows the next title near the bottom, hides the previous title
        // and pins a playing video.
        binding.articleScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("ABCArticle:NEW", "scroll " + scrollY + " " + oldScrollY + " - " + binding.postHeadline.getY() + " | " + binding.articleScrollView.getY());
                // Without a loader there are no titles to drive, and the direction is not
                // recorded.
                if (loader == null) return;
                // A shrinking offset means the content moves down, that is, the user scrolls up.
                if (oldScrollY > scrollY) {
                    //user is scrolling UP
                    Log.d("ABCArticle:NEW", "scrollUp");
                    scrollDirection = DIRECTION_UP;
                    if (hasNext) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                NextTitleView next = loader.getNextTitleView();
                                if (next != null) {
                                    float y = next.getHeight();
                                    loader.animateNextTitle(y, null);
                                }
                            });
                        }
                        NextTitleView nextTitleView = loader.getNextTitleView();
                        if (nextTitleView != null) {
                            nextTitleView.setOnSwipeUpListener(null);
                        }
                    }
                } else {
                    //user is scrolling down
                    Log.d("ABCArticle:NEW", "scrollDown");
                    scrollDirection = DIRECTION_DOWN;
                    if (hasNext) {
                        NextTitleView next = loader.getNextTitleView();
                        // The next title shows once the bottom of the viewport passes the body
                        // height minus the title height. Example: with a body of 3000, a title of
                        // 200 and a viewport of 1600, it shows when scrollY exceeds 1200.
                        if (next != null && scrollY + binding.articleScrollView.getHeight() > binding.articleBody.getHeight() - next.getHeight()) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> loader.showNextVideoTitle());
                            }
                        }
                    }
                    // Any downward scroll hides the previous title and clears its swipe-down
                    // handler.
                    if (hasPrev) {
                        final PreviousArticleView prev = loader.getPrevTitleView();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> prev.setVisibility(View.GONE));
                        }
                        if (prev != null) {
                            prev.setOnSwipeDownListener(null);
                        }
                    }
                    // A scroll that starts from the very top does not pin; pinVideo also requires
                    // a video post that is playing.
                    if (oldScrollY != 0) {
                        pinVideo();
                    }
                }
            }
        });

        // Overscroll past the top reveals the previous title and unpins the video; overscroll past
        // the bottom reveals the next title.
        binding.articleScrollView.setOnClampedListener(new NestedOverScrollView.OnClampedListener() {
            @Override
            public void onClampedTop(int y) {
                Log.d("ABCArticle:NEW", "clampedTop " + loader);
                if (loader == null) return;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (loader != null && hasPrev) loader.showPrevVideoTitle();
                        if (videoPlayerFragment != null) videoPlayerFragment.setIsPinned(false);
                        unpinVideo();
                    });
                }
            }

            @Override
            public void onClampedBottom(int y) {
                if (loader == null) return;
                Log.d("ABCArticle:NEW", "clampedBottom");
                if (getActivity() != null && hasNext) {
                    getActivity().runOnUiThread(() -> {
                        if (loader != null) loader.showNextVideoTitle();
                    });
                }
            }
        });
    }

    /**
     * this sets prev and next article titles if they are available
     * sets onclick listeners on the next article title elements that take the user to the next article
     * <p>
     * sets an onscroll listener to hide the titles when the user scrolls up and once the user scrolls
     * down sets the listener to swipe up to see next
     */
    private void initPrevNextArticle() {
        Log.d("ABCArticle:NEW", "initPrevNextArticle " + loader);
        if (getContext() == null) return;
        PreviousArticleView prev = (loader != null ? loader.getPrevTitleView() : null);
        final NextTitleView next = (loader != null ? loader.getNextTitleView() : null);

        // Both title views must come from the loader; without either one nothing is set up, not
        // even the scroll listener.
        if (prev == null || next == null) return;
        final TextView nextText = next.findViewById(R.id.post_next_title_text);

        int size = articleList != null ? articleList.size() : 0;
        // The next title starts translated down by the 120dp dimension until the scroll or
        // overscroll listener reveals it.
        final int slideOff = Utils.getPixelSize(getContext(), R.dimen.span_120);

        Log.d("ABCArticle:NEW", "ip " + size + " " + slideOff + " " + articleIndex + " - " + nextLinkText);

        // A next article exists only when the cached list is non-empty, this article was found in
        // it and the next link text was read.
        if (size > 0 && articleIndex != INVALID_INDEX && nextLinkText != null) {

            hasNext = true;
            // The scroll listener is installed in both branches; here it is installed only after
            // the next title has been set up on the posted runnable.
            next.post(() -> {
                nextText.setText(nextLinkText);
                next.setZ(4);
                next.setVisibility(View.VISIBLE);
                // Tapping the next title slides it by its height and launches the next article
                // without animation.
                next.setOnClickListener(v -> {
                    if (loader != null) {
                        float y = next.getHeight();
                        Log.d("ABCArticle:NEW", "load set y" + y);
                        loader.animateNextTitle(y, null);
                        loader.launchNextArticle(false);
                    }
                });
                next.setTranslationY(slideOff);
                initScrollListener();
            });
        } else {
            initScrollListener();
        }
        // A previous article exists for any index above 0 in the cached list.
        if (size > 0 && articleIndex > 0) {
            hasPrev = true;
            Log.d("ABCArticle:NEW", "ip show prev");
            prev.setZ(4);
            loader.showPrevVideoTitle();
        } else {
            prev.setVisibility(View.GONE);
        }
    }

    private void pinVideo() {
        Log.d("ABCArticle:NEW", "pinVideo " + isPinned);
        // Pins only a video post that is playing and not already pinned.
        if (isPinned || article == null || !article.isVideoPostNonDisabled()) return;
        if (!isPlaying()) return;
        isPinned = true;
        binding.pinContainer.setVisibility(View.VISIBLE);
        PreviousArticleView prev = (loader != null ? loader.getPrevTitleView() : null);
        if (prev != null) prev.setVisibility(View.GONE);
        ((FrameLayout) binding.videoMediaFrame.getParent()).removeView(binding.videoMediaFrame);
        binding.pinMediaFrame.addView(binding.videoMediaFrame);
        if (videoPlayerFragment != null) videoPlayerFragment.setIsPinned(true);
    }

    private void unpinVideo() {
        Log.d("ABCArticle:NEW", "unpinVideo " + isPinned);
        // Reverses pinVideo by returning the frame to the post's video container.
        if (!isPinned || article == null || !article.isVideoPostNonDisabled()) return;
        isPinned = false;
        binding.pinContainer.setVisibility(View.GONE);
        ((FrameLayout) binding.videoMediaFrame.getParent()).removeView(binding.videoMediaFrame);
        binding.postVideoContainer.addView(binding.videoMediaFrame);
        if (videoPlayerFragment != null) videoPlayerFragment.setIsPinned(false);
    }

    private void initPinable() {
        // Closing the mini-player unpins and pauses the video.
        binding.pinClose.setOnClickListener(v -> {
            unpinVideo();
            if (videoPlayerFragment != null) {
                videoPlayerFragment.pauseVideo();
                videoPlayerFragment.setIsPinned(false);
            }
        });

        // Tapping the pinned headline opens the player in fullscreen.
        binding.pinHeadline.setOnClickListener(v -> {
            if (videoPlayerFragment != null && videoPlayerFragment.isPinned()) {
                videoPlayerFragment.onFullScreen(true);
            }
        });

        // The mini-player is 45% of the display width, with a 16:9 height from Utils, and the
        // headline takes the rest of the width. Example: a 1000 px display gives 450 px for the
        // video and 550 px for the headline.
        int page = Utils.getDisplayWidth(getContext());
        int width = (int) Math.round(page * .45);
        int height = Utils.get16by9Height(width);
        Log.d("ABCArticle:NEW", "dims: " + page + " " + width + " " + height);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.pinMediaFrame.getLayoutParams();
        params.width = width;
        params.height = height;
        binding.pinMediaFrame.setLayoutParams(params);
        params = (FrameLayout.LayoutParams) binding.pinHeadline.getLayoutParams();
        params.width = page - width;
        params.height = height;
        binding.pinHeadline.setLayoutParams(params);

    }

    private void deinitPinable() {
        // Clears the pin control handlers that initPinable sets.
        binding.pinClose.setOnClickListener(null);
        binding.pinHeadline.setOnClickListener(null);
    }

    /**
     * Finds this article's position in the cached list, which gives the next link text and the
     * loader's widget index.
     */
    private void processCachedArticleList(ArrayList<Post> cachedItems) {
        if (cachedItems != null && cachedItems.size() > 0) { //  we do have cached data
            // Long.MIN_VALUE means no ID is known. The post's ID wins; otherwise articleId is
            // parsed in base 10, and a parse failure keeps the marker.
            long itemId = Long.MIN_VALUE;
            if (article != null) {
                itemId = article.getId();
            }
            if (itemId == Long.MIN_VALUE && (articleId != null && !articleId.isEmpty())) {
                try {
                    itemId = Long.parseLong(articleId, 10);
                } catch (Exception ex) {
                }
            }
            Post item;
            if (itemId != Long.MIN_VALUE && !skipCache) {
                int len = cachedItems.size();
                // The loop does not stop at a match, so with duplicate IDs the last one sets
                // articleIndex.
                for (int i = 0; i < len; i++) {
                    item = cachedItems.get(i);
                    if (item != null && item.getId() == itemId) {
                        articleIndex = i;
                    }
                }
            }
            int nextIndex = articleIndex + 1;
            // Nothing is passed on without a loader, and nextLinkText then stays null, so no next
            // title appears. Example: index 2 in a list of 5 sets widget index 2 and reads the
            // link text of item 3; index 4 of 5 gets no next link.
            if (loader != null) {
                if (articleIndex != INVALID_INDEX) {
                    loader.setWidgetIndex(articleIndex);
                    if (nextIndex < cachedItems.size() && !skipCache) {
                        item = cachedItems.get(nextIndex);
                        nextLinkText = (item != null ? item.getLinkText() : null);
                    }
                } else {
                    // When the article is not found, the widget index is set to 0.
                    loader.setWidgetIndex(0);
                }
            }
        }
    }

    public void enableVolume() {
        // Forwarded to the player when one exists.
        if (videoPlayerFragment != null) videoPlayerFragment.enableVolume();
    }

    /**
     * This interface has hooks to launch the next article
     * which has a swipe up + click listener
     * and to launch the previous article which has a swipe down listener
     */
    public interface ArticleLoader {
        void incrementWidgetIndex();

        void loadArticle(Bundle args, int direction, boolean animate);

        void previousArticle();

        void setNextTitle();

        /**
         * Called with false when the next title is tapped.
         */
        void launchNextArticle(boolean animate);

        void launchPreviousArticle(boolean animate);

        /**
         * Called from the scroll and overscroll listeners when hasPrev is set, and from
         * initPrevNextArticle.
         */
        void showPrevVideoTitle();

        /**
         * Called from the scroll and overscroll listeners when hasNext is set.
         */
        void showNextVideoTitle();

        /**
         * Both title views must be non-null for initPrevNextArticle to set up the titles and
         * scroll listeners.
         */
        PreviousArticleView getPrevTitleView();

        NextTitleView getNextTitleView();

        void decrementWidgetIndex();

        /**
         * Read by getWidgetIndex, which falls back to 0 without a loader.
         */
        int getWidgetIndex();

        /**
         * Set by processCachedArticleList to this article's cached index, or to 0 when it is not
         * found.
         */
        void setWidgetIndex(int index);

        /**
         * Called with the next title's height and a null callback, both on an upward scroll and
         * when the next title is tapped.
         */
        void animateNextTitle(float y, Runnable callback);

        void prepPreviousVideoDragHandler();
    }
}
