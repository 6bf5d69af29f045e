/*
 * Declares the two sides of the live video screen. The View covers a pager of video pages, a
 * player, a fullscreen surface and the schedule display. The Presenter tracks per-page video
 * widgets and play state and handles PAL nonce loading. Pages are addressed by integer position on
 * both sides. Frame open, close and toggle appear on both sides, and only the View's versions take
 * an animate flag. A View accepts a LiveVideoOnChangeListener and a fragment-activity listener for
 * outward notification.
 */
package com.soldedor.android.views.liveVideo;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.soldedor.android.analytics.VideoAnalyticsProvider;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.models.broadcast.Broadcast;
import com.soldedor.android.models.broadcast.Listing;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.videoPlayer.videoPlayer.VideoPlayer;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface LiveVideoContract {

    /**
     * Inside this contract the name View means this interface, so implementers that also use
     * android.view.View must write it fully qualified.
     */
    interface View extends BaseView<Presenter> {

        VideoAnalyticsProvider getAnalyticsProvider();

        Context getContext();

        PlayerView getFullscreenVideoSurface();

        LinearLayout getCurrentPagerView();

        LinearLayout getPagerView(int vPosition);

        VideoPlayer getVideoPlayer();

        int getCurrentPage();

        void hideWidget();

        void openFrame(boolean animate);

        void closeFrame(boolean animate);

        void toggleFrame(boolean animate);

        void updateLiveVideoWidget();

        void setLiveBroadcasts(ArrayList<Listing> broadcasts);

        boolean isPlaying();

        void setList(ArrayList<Post> posts);

        void setBroadcast(Broadcast broadcast);

        void setEmpty();

        void setTab(int position, boolean animate);

        void initVideoPlayer();

        void setUINetworkState(boolean isConnected);

        void setOnChangeListener(LiveVideoOnChangeListener listener);

        void setActivityInteractionListener(OnFragmentActivityInteractionListener interactionListener);

        void showWidget();

        void showFullSchedule(List<Listing> broadcasts);

        ViewPager getPager();

        void releaseVideoPlayer();

        boolean isFullscreen();
    }

    /**
     * The Authenticator and NonceLoader are supplied through setters and read back through
     * getters.
     */
    interface Presenter extends BasePresenter {

        Authenticator getAuthenticator();

        void setAuthenticator(Authenticator authenticator);

        NonceLoader getNonceLoader();

        void setNonceLoader(NonceLoader nonceLoader);

        void openFrame();

        void closeFrame();

        void toggleFrame();

        void setLoading(int position);

        void setIdle(int position);

        void setPlaying(int i);

        boolean isPlaying();

        void stopAllVideos();

        void showFullSchedule(List<Listing> broadcasts);

        void setVideoWrapper(int position, FrameLayout videoWrapper);

        PlayerView getVideoSurface(int position);

        ImageView getPoster(int position);

        ImageView getPlayButton(int position);

        ProgressBar getLoading(int position);

        FrameLayout getVideoWrapper(int position);

        /**
         * Takes a boxed Boolean, unlike the other animate parameters, so null is a legal argument.
         */
        void broadcastStopVideo(Boolean animate);

        void broadcastPlayVideo();

        /**
         * Receives a generated nonce together with the Post and page position it relates to.
         */
        void onNonceLoadingComplete(Post post, int position, String nonce);

        void playVideo(int position, Post post);

        boolean isCurrentPage(int position);
    }
}
