/*
 * Drives the live video screen through a LiveVideoContract.View. start loads posts and listings,
 * from the network or a bundled asset in test mode, and pushes them to the view. Playback begins
 * when a page's nonce arrives: onNonceLoadingComplete stores it on the post, playVideo builds a
 * fresh player on the page or fullscreen surface, and a local broadcast announces the state.
 * Per-page helpers find views inside the page from view.getPagerView and switch them between the
 * idle, loading and playing visibility states. The nonce loader and authenticator are stored here
 * so the adapter can fetch them when a page is tapped.
 */
package com.soldedor.android.views.liveVideo;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.soldedor.android.R;
import com.soldedor.android.analytics.VideoAnalyticsProvider;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.models.broadcast.Broadcast;
import com.soldedor.android.models.broadcast.BroadcastCollection;
import com.soldedor.android.models.broadcast.Listing;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.LiveBroadcastUtils;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.videoPlayer.videoPlayer.VideoPlayer;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quantcast.measurement.service.QuantcastClient;

import java.util.ArrayList;
import java.util.List;

/*
 * Presenter
 */
public class LiveVideoPresenter implements LiveVideoContract.Presenter {

    public static final String TAG = "VIDEO2:LIVE_PRESENTER";

    private final LiveVideoContract.View view;

    private int position = 0;

    /**
     * Set by a successful network load and attached to analytics on every play; it stays null in
     * test mode.
     */
    private Broadcast broadcast;

    private NonceLoader nonceLoader;

    private Authenticator authenticator;

    /**
     * Registers itself with the view so the view can call back into this presenter.
     */
    public LiveVideoPresenter(LiveVideoContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        if (Utils.isTest()) {
            loadTestPosts();
        } else {
            loadPosts();
        }
    }

    @Override
    public void openFrame() {
        view.openFrame(true);
    }

    @Override
    public void closeFrame() {
        view.closeFrame(true);
    }

    @Override
    public void toggleFrame() {
        view.toggleFrame(true);
    }

    @Override
    public void stopAllVideos() {
        Log.d(TAG, "stopAllVideos");

        // Pauses the player and resets every page to idle; pages with no view yet return null
        // views, which setIdle skips.
        ViewPager pager = view.getPager();

        VideoPlayer videoPlayer = view.getVideoPlayer();

        if (videoPlayer != null) {
            videoPlayer.pause();
        }

        if (pager != null) {
            // With no adapter the count is 0, so no page is touched.
            int count = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
            int pos = 0;

            while (pos < count) {
                setIdle(pos);

                pos++;
            }
        }
    }

    @Override
    public void playVideo(int position, Post post) {
        Log.d(TAG, "playVideo");

        // Releasing and then initialising gives each play a new player instance.
        view.releaseVideoPlayer();
        view.initVideoPlayer();

        VideoPlayer videoPlayer = view.getVideoPlayer();

        // Resolves to the fullscreen surface when in fullscreen, otherwise to the page's own
        // surface.
        PlayerView surface = getVideoSurface(position);

        if (videoPlayer != null) {
            videoPlayer.setVideoView(surface);
            videoPlayer.setIsFullscreen(view.isFullscreen());
            // Shows the spinner over the poster while the video loads.
            setLoading(position);
            videoPlayer.loadVideo(post.getVideo());

            // Analytics receive the post and its video, plus the broadcast once one has been
            // loaded.
            VideoAnalyticsProvider analyticsProvider = view.getAnalyticsProvider();

            analyticsProvider.setPost(post);
            analyticsProvider.setVideo(post.getVideo());

            if (broadcast != null) {
                analyticsProvider.setBroadcast(broadcast);
            }

            videoPlayer.videoStarted();
            videoPlayer.play();

            // Logs a live-video event, using the live label as both event name and label.
            if (view != null && view.getContext() != null) {
                QuantcastClient.logEvent(
                        view.getContext().getString(R.string.quantcast_video_label_live),
                        view.getContext().getString(R.string.quantcast_video_label_live)
                );
            }
        }
    }

    /**
     * NonceManager calls this after a page tap; the nonce is stored on the post before playVideo
     * loads the post's video, and then listeners are told playback started.
     */
    @Override
    public void onNonceLoadingComplete(Post post, int position, String nonce) {
        post.setNonce(nonce);
        playVideo(position, post);
        broadcastPlayVideo();
    }

    @Override
    public void showFullSchedule(List<Listing> broadcasts) {
        view.showFullSchedule(broadcasts);
    }

    /**
     * Looks the surface up in the page's layout, but in fullscreen it always returns the view's
     * fullscreen surface instead, even if the page does not exist.
     */
    @Override
    public PlayerView getVideoSurface(int position) {
        PlayerView surface = null;

        LinearLayout pagerView = view.getPagerView(position);

        if (pagerView != null) {
            surface = pagerView.findViewById(R.id.surface);
        }

        if (view.isFullscreen()) {
            surface = view.getFullscreenVideoSurface();
        }

        return surface;
    }

    /**
     * Adds the wrapper to the page's frame, and does nothing if the page or its frame is missing.
     */
    @Override
    public void setVideoWrapper(int position, FrameLayout wrapper) {
        LinearLayout pagerView = view.getPagerView(position);
        FrameLayout frame;

        if (pagerView != null) {
            frame = pagerView.findViewById(R.id.frame);

            if (frame != null) {
                frame.addView(wrapper);
            }
        }
    }

    @Override
    public FrameLayout getVideoWrapper(int position) {
        FrameLayout wrapper = null;

        LinearLayout pagerView = view.getPagerView(position);

        if (pagerView != null) {
            wrapper = pagerView.findViewById(R.id.video_wrapper);
        }

        return wrapper;
    }

    @Override
    public ImageView getPoster(int position) {
        ImageView poster = null;

        LinearLayout pagerView = view.getPagerView(position);

        if (pagerView != null) {
            poster = pagerView.findViewById(R.id.poster);
        }

        return poster;
    }

    @Override
    public ImageView getPlayButton(int position) {
        ImageView playButton = null;

        LinearLayout pagerView = view.getPagerView(position);

        if (pagerView != null) {
            playButton = pagerView.findViewById(R.id.play_button);
        }

        return playButton;
    }

    @Override
    public ProgressBar getLoading(int position) {
        ProgressBar loading = null;

        LinearLayout pagerView = view.getPagerView(position);

        if (pagerView != null) {
            loading = pagerView.findViewById(R.id.loading);
        }

        return loading;
    }

    /**
     * Idle: poster and play button shown, spinner removed, and the surface made invisible so it
     * keeps its space in the layout.
     */
    @Override
    public void setIdle(int position) {
        PlayerView surface = getVideoSurface(position);
        ImageView poster = getPoster(position);
        ImageView playButton = getPlayButton(position);
        ProgressBar loading = getLoading(position);

        if (surface != null) {
            surface.setVisibility(View.INVISIBLE);
        }

        if (poster != null) {
            poster.setVisibility(View.VISIBLE);
        }

        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }

        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Playing: only the surface is shown, while poster, play button and spinner are removed.
     */
    @Override
    public void setPlaying(int position) {
        PlayerView surface = getVideoSurface(position);
        ImageView poster = getPoster(position);
        ImageView playButton = getPlayButton(position);
        ProgressBar loading = getLoading(position);

        if (surface != null) {
            surface.setVisibility(View.VISIBLE);
        }

        if (poster != null) {
            poster.setVisibility(View.GONE);
        }

        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }

        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Loading: poster and spinner shown, play button removed, surface invisible.
     */
    @Override
    public void setLoading(int position) {
        PlayerView surface = getVideoSurface(position);
        ImageView poster = getPoster(position);
        ImageView playButton = getPlayButton(position);
        ProgressBar loading = getLoading(position);

        if (surface != null) {
            surface.setVisibility(View.INVISIBLE);
        }

        if (poster != null) {
            poster.setVisibility(View.VISIBLE);
        }

        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }

        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isCurrentPage(int position) {
        return view.getCurrentPage() == position;
    }

    @Override
    public boolean isPlaying() {
        return view.isPlaying();
    }

    @Override
    public void setNonceLoader(NonceLoader nonceLoader) {
        this.nonceLoader = nonceLoader;
    }

    @Override
    public NonceLoader getNonceLoader() {
        return nonceLoader;
    }

    @Override
    public void setAuthenticator(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public Authenticator getAuthenticator() {
        return authenticator;
    }

    /**
     * Sends an in-process broadcast with IS_PLAYING true; nothing is sent when the view has no
     * context.
     */
    @Override
    public void broadcastPlayVideo() {
        if (view.getContext() != null) {
            Intent videoStateChangedIntent = new Intent(
                    "com.soldedor.android.ACTION_LIVE_VIDEO_STATE_CHANGE"
            );

            videoStateChangedIntent.putExtra(
                    "IS_PLAYING",
                    true
            );

            LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(videoStateChangedIntent);
        }
    }

    /**
     * Sends IS_PLAYING false only if the video had started, so stopping before start sends
     * nothing.
     */
    @Override
    public void broadcastStopVideo(Boolean videoStarted) {
        if (videoStarted && view.getContext() != null) {
            Intent videoStateChangedIntent = new Intent("com.soldedor.android.ACTION_LIVE_VIDEO_STATE_CHANGE");

            videoStateChangedIntent.putExtra(
                    "IS_PLAYING",
                    false
            );

            LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(videoStateChangedIntent);
        }
    }

    /*
     * Load data
     */
    private void loadPosts() {
        // The request runs asynchronously; results arrive through the callback below.
        AbcNetwork.createApi().getLiveFeeds()
                .enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<BroadcastCollection>() {
            @Override
            public void onSuccess(BroadcastCollection broadcastCollection) {
                // A null collection leaves the view unchanged.
                if (broadcastCollection != null) {
                    ArrayList<Post> posts = broadcastCollection.getFeeds();
                    ArrayList<Listing> broadcasts = broadcastCollection.getListings();

                    // The view is set to empty only when both posts and listings are empty; either
                    // one having items is enough to show the pager.
                    if ((posts == null || posts.size() == 0) && (broadcasts == null || broadcasts.size() == 0)) {
                        Log.d(TAG, "HTTP empty");
                        view.setEmpty();
                    } else {
                        // Runs before setList, so any changes it makes to the posts are in place
                        // when the view receives them.
                        LiveBroadcastUtils.validateAndSetLiveTitle(broadcastCollection.getBroadcasts(), posts);

                        Log.d(TAG, "HTTP posts");
                        view.setList(posts);
                        view.setLiveBroadcasts(broadcasts);
                        view.updateLiveVideoWidget();
                        // Kept for analytics on later plays.
                        broadcast = broadcastCollection.getBroadcasts();
                        view.setBroadcast(broadcast);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // Any network failure shows the empty state.
                view.setEmpty();
            }
        }));
    }

    /**
     * Test-mode load from a bundled asset; unlike loadPosts it does not check for empty lists and
     * does not set the broadcast.
     */
    private void loadTestPosts() {
        String jsonString = null;

        try {
            jsonString = Utils.getAsset(view.getContext(), "schedules-kabc.json");
        } catch (Exception ex) {
            Log.d(TAG, "json error: " + ex.getMessage());
            // jsonString stays null, so the else branch below also runs.
            view.setEmpty();
        }

        if (jsonString != null) {
            // Parses the asset into the same collection type that the network call returns.
            BroadcastCollection broadcastCollection = Utils.fromJson(jsonString, BroadcastCollection.class);
            ArrayList<Post> list = broadcastCollection.getFeeds();
            ArrayList<Listing> broadcasts = broadcastCollection.getListings();

            Log.d(TAG, "json list");
            view.setList(list);
            view.setLiveBroadcasts(broadcasts);
            view.updateLiveVideoWidget();
        } else {
            Log.d(TAG, "json empty");
            view.setEmpty();
        }
    }
}
