/*
 * Acts as the view half of the live video pair, where the presenter built in onCreateView pushes
 * posts, broadcasts and widget visibility into it, and the pager adapter draws the pages. At most
 * one VideoPlayer is held at a time; initVideoPlayer creates it, and it is released on page
 * change, pause, close and view destruction, each time after reading whether it was playing. The
 * player's callbacks report state for the current page back to the presenter, so the page in view
 * is assumed to be the one playing. The binding is null outside the view's lifetime, so methods
 * that touch views check it first.
 */
package com.soldedor.android.views.liveVideo;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.interactivemedia.pal.ConsentSettings;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.soldedor.android.R;
import com.soldedor.android.analytics.VideoAnalyticsProvider;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.databinding.FragmentLiveVideoBinding;
import com.soldedor.android.models.broadcast.Broadcast;
import com.soldedor.android.models.broadcast.Listing;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.services.LiveVideoIntentService;
import com.soldedor.android.views.videoPlayer.videoPlayer.AbcVideoPlayer;
import com.soldedor.android.views.videoPlayer.videoPlayer.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The live video strip that the home, category, collection and related-news screens embed in
 * R.id.live_video_frame: a bar that opens to a pager of the station's live channels, with the
 * broadcast schedule (and its reminders) as the last page. It stays hidden while there is nothing
 * live and nothing scheduled. LiveVideoIntentService asks it to reload.
 */
public class LiveVideoFragment extends AbstractAbcFragment implements LiveVideoContract.View,
        AbcVideoPlayer.VideoPlayerInteractionListener {

    /**
     * Null before onCreateView and after onDestroyView; every method that reaches into the layout
     * guards on it.
     */
    private FragmentLiveVideoBinding binding;
    private LiveVideoContract.Presenter presenter;
    private LiveVideoPagerAdapter pagerAdapter;
    private LiveVideoOnChangeListener onChangeListener;
    private OnFragmentActivityInteractionListener activityInteractionListener;
    private VideoPlayer videoPlayer;
    private VideoAnalyticsProvider analyticsProvider;
    private Authenticator authenticator;
    /**
     * The same list object is handed to the adapter, and setList replaces it; initVideoPlayer and
     * onFullScreen index it by pager position.
     */
    private ArrayList<Post> posts = new ArrayList<>();
    private Broadcast broadcast;
    /**
     * Only openFrame(boolean) and closeFrame change this, and toggleFrame reads it to pick between
     * them.
     */
    private boolean isFrameOpen = false;

    /**
     * Registered only between onResume and onPause, so a refresh sent while the fragment is paused
     * is not received.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter != null) {
                presenter.start();
            }
        }
    };

    public static LiveVideoFragment newInstance() {
        return new LiveVideoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_video, container, false);
        rootView = binding.getRoot();

        Context context = requireContext();
        AppPreferences prefs = AppPreferences.getInstance(context);
        authenticator = Authenticator.Companion.getInstance(context.getApplicationContext(), prefs);

        // The presenter has to exist before the next lines, because the binding and the adapter
        // are both given it.
        presenter = new LiveVideoPresenter(this);
        presenter.setAuthenticator(authenticator);
        presenter.setNonceLoader(new NonceLoader(context, ConsentSettings.builder().allowStorage(true).build()));
        binding.setPresenter(presenter);

        int openHeight = getResources().getDimensionPixelSize(R.dimen.live_video_open_height);
        // The adapter receives the posts list itself, not a copy, and openHeight is the pixel
        // height of an open page.
        pagerAdapter = new LiveVideoPagerAdapter(context, posts, null, presenter, openHeight, prefs);
        binding.liveVideoPager.setAdapter(pagerAdapter);
        binding.liveVideoIndicator.setupWithViewPager(binding.liveVideoPager, true);
        binding.liveVideoPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the page in view may play.
                boolean wasPlaying = isPlaying();
                // wasPlaying is read before release, because isPlaying returns false once
                // videoPlayer is null; the presenter then learns whether playback was really cut
                // off.
                presenter.stopAllVideos();
                releaseVideoPlayer();
                presenter.broadcastStopVideo(wasPlaying);
            }
        });

        // The strip starts hidden and closed; only the presenter's later showWidget or
        // updateLiveVideoWidget calls reveal it.
        binding.liveVideoWrapper.setVisibility(View.GONE);
        hideWidget();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver,
                new IntentFilter(LiveVideoIntentService.ACTION_LIVE_VIDEO_REFRESH));
        // Runs on every resume, so the channels and schedule reload each time the screen comes
        // back.
        presenter.start();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver);
        // Same stop order as a page change, so leaving the screen never leaves a player running.
        boolean wasPlaying = isPlaying();
        presenter.stopAllVideos();
        releaseVideoPlayer();
        presenter.broadcastStopVideo(wasPlaying);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The player is released before the binding is dropped, while its views still exist.
        releaseVideoPlayer();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onAuthChange(Context context, Intent intent) {
    }

    @Override
    public void setPresenter(LiveVideoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public VideoAnalyticsProvider getAnalyticsProvider() {
        return analyticsProvider;
    }

    @Override
    public PlayerView getFullscreenVideoSurface() {
        // Full screen plays in the video player screen, so the strip has no surface of its own.
        return null;
    }

    @Override
    public LinearLayout getCurrentPagerView() {
        return getPagerView(getCurrentPage());
    }

    @Override
    public LinearLayout getPagerView(int position) {
        if (binding == null) {
            return null;
        }
        // Pages are found by the tag the adapter gives each position; an off-screen page that the
        // ViewPager has not created yet, or a page that is not a LinearLayout, yields null.
        View page = binding.liveVideoPager.findViewWithTag(LiveVideoPagerAdapter.getPagerTag(position));
        return page instanceof LinearLayout ? (LinearLayout) page : null;
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public int getCurrentPage() {
        // Falls back to 0 without a view, so the player callbacks still have a position to report.
        return binding != null ? binding.liveVideoPager.getCurrentItem() : 0;
    }

    @Override
    public void showWidget() {
        if (binding != null) {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
        // The listener is told even when there is no binding, so the host screen can adjust its
        // layout either way.
        if (onChangeListener != null) {
            onChangeListener.onWidgetUIChange(true);
        }
    }

    @Override
    public void hideWidget() {
        if (binding != null) {
            binding.getRoot().setVisibility(View.GONE);
        }
        if (onChangeListener != null) {
            onChangeListener.onWidgetUIChange(false);
        }
    }

    @Override
    public void openFrame(boolean animate) {
        if (binding == null) {
            return;
        }
        // Opening only shows the wrapper and close button; playback starts elsewhere.
        isFrameOpen = true;
        binding.liveVideoWrapper.setVisibility(View.VISIBLE);
        binding.liveVideoCloseButton.setVisibility(View.VISIBLE);
        if (onChangeListener != null) {
            onChangeListener.onWidgetUIChange(true);
        }
    }

    /**
     * Opened from a broadcast reminder: the strip opens on the first live channel.
     */
    public void openFrame(boolean animate, String reminderTime, boolean background) {
        // The root is made visible first so the frame opens inside a shown strip; with background
        // true nothing animates, e.g. animate true and background true gives openFrame(false) and
        // setTab(0, false).
        showWidget();
        openFrame(animate && !background);
        setTab(0, animate && !background);
    }

    @Override
    public void closeFrame(boolean animate) {
        if (binding == null) {
            return;
        }
        // Closing follows the stop-then-release order, so a closed frame never keeps playing.
        boolean wasPlaying = isPlaying();
        presenter.stopAllVideos();
        releaseVideoPlayer();
        presenter.broadcastStopVideo(wasPlaying);
        isFrameOpen = false;
        binding.liveVideoWrapper.setVisibility(View.GONE);
        binding.liveVideoCloseButton.setVisibility(View.GONE);
    }

    @Override
    public void toggleFrame(boolean animate) {
        if (isFrameOpen) {
            closeFrame(animate);
        } else {
            openFrame(animate);
        }
    }

    @Override
    public void updateLiveVideoWidget() {
        // The strip is shown when the adapter has at least one page and hidden when it has none.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            showWidget();
        } else {
            hideWidget();
        }
    }

    @Override
    public void setLiveBroadcasts(ArrayList<Listing> broadcasts) {
        if (pagerAdapter != null) {
            pagerAdapter.replaceBroadcasts(broadcasts);
        }
    }

    @Override
    public boolean isPlaying() {
        return videoPlayer != null && videoPlayer.isPlaying();
    }

    @Override
    public void setList(ArrayList<Post> posts) {
        // Null becomes an empty list, so posts.size and posts.get never see null.
        this.posts = posts != null ? posts : new ArrayList<>();
        if (pagerAdapter != null) {
            pagerAdapter.replaceVideoItems(this.posts);
        }
    }

    @Override
    public void setBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void setEmpty() {
        // Clears both the video items and the broadcasts before hiding, so a later showWidget does
        // not reveal stale pages.
        setList(null);
        setLiveBroadcasts(null);
        hideWidget();
    }

    @Override
    public void setTab(int position, boolean animate) {
        // Positions at or past the page count are ignored, e.g. with 3 pages setTab(3, true) does
        // nothing.
        if (binding != null && pagerAdapter != null && position < pagerAdapter.getCount()) {
            binding.liveVideoPager.setCurrentItem(position, animate);
        }
    }

    @Override
    public void initVideoPlayer() {
        // This fragment is passed as the player's interaction listener, which is how the onPlayer
        // callbacks below arrive.
        AbcVideoPlayer player = new AbcVideoPlayer(requireContext(), null, null, this, false, 0, false);
        videoPlayer = player;
        analyticsProvider = new VideoAnalyticsProvider(player, authenticator, requireContext());
        // The analytics post is taken by pager position, so it relies on page i showing posts[i].
        analyticsProvider.setPost(posts.get(getCurrentPage()));
    }

    @Override
    public void releaseVideoPlayer() {
        // Setting the field to null makes repeated calls harmless and makes isPlaying false
        // afterwards.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    @Override
    public void setUINetworkState(boolean isConnected) {
        // Going offline stops playback and hides the strip, and coming back online reloads through
        // the presenter.
        if (!isConnected) {
            closeFrame(false);
            hideWidget();
        } else if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void setOnChangeListener(LiveVideoOnChangeListener listener) {
        this.onChangeListener = listener;
    }

    @Override
    public void setActivityInteractionListener(OnFragmentActivityInteractionListener interactionListener) {
        this.activityInteractionListener = interactionListener;
    }

    @Override
    public void showFullSchedule(List<Listing> broadcasts) {
        Context context = getContext();
        // A detached fragment has no context for a dialog, so the schedule is simply not shown.
        if (context == null) {
            return;
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Each dialog gets its own LiveBroadcastPresenter over the shared preferences.
        list.setAdapter(new FullScheduleLiveBroadcastAdapter(new LiveBroadcastPresenter(AppPreferences.getInstance(context)), broadcasts));
        new AlertDialog.Builder(context)
                .setTitle(R.string.label_live_schedule)
                .setView(list)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public ViewPager getPager() {
        return binding != null ? binding.liveVideoPager : null;
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    // Player callbacks: the page in view follows the player's state.

    @Override
    public void onSubtitles(boolean subtitleEnabled) {
    }

    @Override
    public void onPlayerIdle() {
        // State is reported for the page in view, since only that page is allowed to play.
        presenter.setIdle(getCurrentPage());
    }

    @Override
    public void onPlayerBuffering() {
        presenter.setLoading(getCurrentPage());
    }

    @Override
    public void onPlayerPause() {
        // A pause only informs the host; the page keeps its playing state in the presenter.
        if (onChangeListener != null) {
            onChangeListener.onWidgetPlayStateChanged(false);
        }
    }

    @Override
    public void onPlayerEnded() {
        presenter.setIdle(getCurrentPage());
        // Passes true because playback was running until it ended.
        presenter.broadcastStopVideo(true);
        if (onChangeListener != null) {
            onChangeListener.onWidgetPlayStateChanged(false);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        presenter.setIdle(getCurrentPage());
        showToast(R.string.video_error_title);
    }

    @Override
    public void onPlayerStart() {
        presenter.setPlaying(getCurrentPage());
    }

    @Override
    public void onPlayerPlay() {
        presenter.setPlaying(getCurrentPage());
        if (onChangeListener != null) {
            onChangeListener.onWidgetPlayStateChanged(true);
        }
    }

    /**
     * The full-screen button hands the channel in view to the video player screen.
     */
    @Override
    public void onFullScreen(boolean isFullScreen) {
        int page = getCurrentPage();
        // Positions past the posts list do nothing, e.g. with 2 posts a tap on page 2 is ignored;
        // otherwise the frame closes, releasing the player, before the video screen opens.
        if (isFullScreen && getActivity() != null && page < posts.size()) {
            closeFrame(false);
            Navigator.liveVideo(getActivity(), posts.get(page));
        }
    }

    @Override
    public boolean isVisibleToUser() {
        return isVisible();
    }
}
