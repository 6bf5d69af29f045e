/*
 * Builds the pages of a ViewPager with one page per video post and, when the listing list is
 * non-empty, one extra schedule page at the end. getCount adds that extra page, and
 * instantiateItem uses the schedule layout only for the last position past the post list. Video
 * pages size their frame from openHeight and load a poster with Glide. Their click listener asks
 * NonceManager for an ad nonce, and NonceManager hands the result to the presenter's
 * onNonceLoadingComplete. The schedule page keeps its RecyclerView and adapter in fields so
 * replaceBroadcasts and notifyLiveBroadcastAdapter can update it later, and getItemPosition makes
 * every replace call rebuild all pages.
 */
package com.soldedor.android.views.liveVideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.manager.NonceManager;
import com.soldedor.android.models.broadcast.Listing;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.LiveBroadcastUtils;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoPagerAdapter extends PagerAdapter implements LiveVideoPagerContract {

    private static final float ASPECT_RATIO = 1f;

    private final Context context;
    private List<Post> list;
    private ArrayList<Listing> broadcasts;
    private LayoutInflater inflater;
    /**
     * Pager height that each video frame's height is derived from, after the collection's top and
     * bottom padding are subtracted.
     */
    private int openHeight;
    private AppPreferences prefs;
    /**
     * These three fields are set only when the schedule page is instantiated and stay null until
     * then, which replaceBroadcasts and notifyLiveBroadcastAdapter check before using them.
     */
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;

    private LiveVideoContract.Presenter presenter;

    public LiveVideoPagerAdapter(Context context, ArrayList<Post> list, ArrayList<Listing> broadcasts, LiveVideoContract.Presenter presenter, int openHeight, AppPreferences prefs) {
        this.context = context;
        this.presenter = presenter;
        // A null post list becomes an empty one so every list.size() call is safe, while
        // broadcasts is kept as given and may be null, which getCount and instantiateItem check.
        this.list = list == null ? new ArrayList<Post>() : list;
        this.broadcasts = broadcasts;
        this.inflater = LayoutInflater.from(context);
        this.openHeight = openHeight;
        this.prefs = prefs;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {
        LinearLayout layout = null;
        // Defaults to the video layout and switches to the schedule layout only for the last page
        // when listings exist past the posts; e.g. 3 posts and 2 listings give getCount 4, so
        // position 3 gives newPosition 4, which equals the count and exceeds 3.
        int page = R.layout.item_live_video_page;
        // Are there any broadcasts?
        final int newPosition = position + 1;

        Log.d("VIDEO2:LIVE:PAGER", "pager item, position: " + position + ", list.size:" + list.size() + ", getCount(): " + getCount());

        // The schedule page is the last page, after all video posts
        if (newPosition  == getCount() && broadcasts != null && broadcasts.size() > 0 && newPosition > list.size()) {
            page = R.layout.item_live_video_schedule_page;
        }

        // Not attached on inflate because the view is added to the collection explicitly below;
        // the cast requires both page layouts to have a LinearLayout root.
        layout = (LinearLayout) inflater.inflate(page,
                collection, false);

        switch (page) {
            case R.layout.item_live_video_page: {
                initLiveVideoPage(collection, position, layout);
                break;
            }

            case R.layout.item_live_video_schedule_page: {
                initLiveVideoSchedulePage(layout);
                break;
            }
        }

        // Add the layout to the collection.
        collection.addView(layout);

        return layout;
    }

    /**
     * Fills a video page: sizes its frame, sets the title, hides the player surface, loads the
     * poster and wires every tappable view to the same play listener.
     */
    private void initLiveVideoPage(ViewGroup collection, final int position, final LinearLayout layout) {
        // Indexing list by the pager position is valid because the only non-post page sits after
        // all posts.
        final Post post = list.get(position);

        // Get height of the pager.

        int height = openHeight - collection.getPaddingBottom() - collection.getPaddingTop();

        // Frame width follows a 16:9 ratio of the height, e.g. height 540 gives 540 * 16 / 9 =
        // 960.
        int width = Math.round(height * 16 / 9);

        // The position-based tag from getPagerTag lets the page be found again by its position.
        layout.setTag(getPagerTag(position));

        // Requests a nonce only when the tapped page is not the current one or nothing is playing,
        // so tapping the page that is already playing does not restart it; the presenter plays the
        // video once the nonce arrives.
        final View.OnClickListener clickToPlay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!presenter.isCurrentPage(position) || !presenter.isPlaying()) {
                    NonceManager.INSTANCE.generateNonceForAdRequest(context, presenter.getNonceLoader(), presenter.getAuthenticator(), post, position, presenter::onNonceLoadingComplete);
                }
            }
        };

        // Frame
        FrameLayout frame = layout.findViewById(R.id.frame);
        Log.d("VIDEO2:LIVE", "frame page, " + width + " x " + height);

        sizeVideoFrame(frame, width, height);

        // Text
        TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText(post.getLinkText());
        title.setOnClickListener(clickToPlay);
        Log.d("VIDEO2:LIVE", "Title: " + post.getLinkText());

        // ExoPlayer
        PlayerView exoPlayerView = (PlayerView) layout.findViewById(R.id.surface);
        // Hidden here; the presenter's setPlaying makes it visible when playback begins.
        exoPlayerView.setVisibility(View.GONE);

        // Poster
        final ImageView imageView = (ImageView) layout.findViewById(R.id.poster);
        // The poster is requested at the frame width and cached on disk, and the poster's click
        // listener is attached only once the bitmap is delivered.
        Glide.with(context)
                .load(post.getImageUrl(width))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(R.drawable.content_placeholder_missing)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(bitmap);
                        imageView.setOnClickListener(clickToPlay);
                    }
                });

        // Play Button
        ImageView playButton = layout.findViewById(R.id.play_button);
        playButton.setOnClickListener(clickToPlay);

        // Live video posts get the live styling on their play button.
        if (post.isVideoPost() && post.getVideo().isLive()) {
            ViewUtils.setLivePlayButton(context, playButton);
        }
    }

    /**
     * Builds the schedule list with a new LiveBroadcastAdapter each time the page is instantiated,
     * replacing whatever the fields held before.
     */
    private void initLiveVideoSchedulePage(LinearLayout layout) {
        final Button btnViewSchedule;

        mRecyclerView = layout.findViewById(R.id.my_recycler_view);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(context);

        mRecyclerView.setLayoutManager(mLayoutManager);
        // specify an adapter
        mAdapter = new LiveBroadcastAdapter(new LiveBroadcastPresenter(prefs), broadcasts);
        mRecyclerView.setAdapter(mAdapter);
        btnViewSchedule = layout.findViewById(R.id.view_schedule);
        btnViewSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the broadcasts field at click time, so it passes the latest list set by
                // replaceBroadcasts.
                presenter.showFullSchedule(broadcasts);
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key object is its own root view, as returned by instantiateItem.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        // One page per post, plus one schedule page only if at least one listing exists.
        int count = 0;

        if (broadcasts != null && broadcasts.size() > 0) {
            count++;
        }

        if (list != null) {
            count += list.size();
        }

        return count;
    }

    @Override
    public int getItemPosition(Object object){
        // Reporting every page as gone makes the pager destroy and recreate all pages on
        // notifyDataSetChanged, so replaced lists always show.
        return POSITION_NONE;
    }

    @Override
    public void replaceVideoItems(ArrayList<Post> list) {
        Log.d("VIDEO2:LIVE:ADPTR", "replaceItems: " + (list != null ? list.size() : 0));

        // Null is turned into an empty list so getCount and instantiateItem can rely on list being
        // non-null.
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    @Override
    public void replaceBroadcasts(ArrayList<Listing> broadcasts) {
        // A null list becomes empty, which makes getCount drop the schedule page.
        if (broadcasts != null) {
            this.broadcasts = broadcasts;
        } else {
            this.broadcasts = new ArrayList<>();
        }

        // In debug builds, a positive test epoch from preferences swaps the listings for generated
        // test data.
        if (Utils.isDebug()) {
            long testLiveBroadcastAlertEpoch = prefs.getTestLiveBroadcastAlertEpoch();
            if (testLiveBroadcastAlertEpoch > 0L) {
                this.broadcasts = LiveBroadcastUtils.getTestData(testLiveBroadcastAlertEpoch);
            }

        }

        // Only a schedule page that has already been built needs its inner adapter updated.
        if (mAdapter != null) {
            ((LiveBroadcastAdapter)mAdapter).replaceBroadcasts(this.broadcasts);
        }

        notifyDataSetChanged();
    }

    /**
     * Setting the same adapter again makes the RecyclerView rebind all of its rows; mRecyclerView
     * is non-null whenever mAdapter is, since both are set together.
     */
    public void notifyLiveBroadcastAdapter() {
        if (mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Casts to LinearLayout params, so the frame's parent must be a LinearLayout; a frame without
     * params is left unchanged.
     */
    private void sizeVideoFrame(FrameLayout frame, int width, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frame.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
            frame.setLayoutParams(layoutParams);
        }
    }

    /**
     * Tag format shared by initLiveVideoPage and any code that looks up a page by position, e.g.
     * position 2 gives "live_video_2".
     */
    public static String getPagerTag(int position) {
        return "live_video_" + position;
    }
}
