/*
 * Binds one post into a data-bound feed card and loads its imagery with Glide, choosing one loader
 * by post kind: collection, plain image, gallery pager or video poster. The presenter must be set
 * before bind, because bind asks it for the post's segment whenever the topic label exists.
 * Gallery cards page themselves while attached. attach starts a Timer whose background ticks post
 * messages to a main-looper GalleryHandler, which advances the pager. detach cancels the timer,
 * clears the handler and rewinds the pager so the recycled card starts on its first page.
 */
package com.soldedor.android.views.postsCards;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.animation.FadeTransformer;
import com.soldedor.android.customViews.SwipeableViewPager;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.ViewUtils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PostsViewHolder extends RecyclerView.ViewHolder implements PostContract.View {
    /**
     * Caps how many headlines are built for a collection without a description; it is also the
     * count asked of getCollectionItems.
     */
    private static final int COLLECTION_HEADLINE_COUNT = 3;

    private final ViewDataBinding binding;
    private Post model;
    /**
     * Non-null only while gallery cycling runs; GalleryHandler compares itself to this field, so
     * clearing or replacing it silences older handlers.
     */
    private Handler galleryTaskHandler;
    private Timer galleryTimer;
    private TimerTask galleryTimerTask;
    private PostGalleryAdapter galleryAdapter;
    private SwipeableViewPager galleryPager;
    private PostContract.Presenter presenter;
    /**
     * One-based position: bind stores order + 1, so adapter position 0 becomes 1; it is passed to
     * the binding and to the gallery adapter.
     */
    private int viewOrder;
    private TextView segmentView;
    /**
     * Defaults to true; only the three-argument constructor can hide the topic label.
     */
    private boolean showSegment = true;
    /**
     * Passed to every image URL lookup so the post supplies a size suited to the screen.
     */
    private int screenWidth;

    public PostsViewHolder(ViewDataBinding binding, int screenWidth) {
        super(binding.getRoot());
        this.binding = binding;
        this.screenWidth = screenWidth;

        // May be null for layouts without a topic view; bind checks before using it.
        this.segmentView = itemView.findViewById(R.id.post_topic);
    }

    public PostsViewHolder(ViewDataBinding binding, int screenWidth, boolean showSegment) {
        super(binding.getRoot());
        this.binding = binding;
        this.screenWidth = screenWidth;

        this.showSegment = showSegment;
        this.segmentView = itemView.findViewById(R.id.post_topic);
    }

    /**
     * The model is stored before the null check, so binding null clears the previous post:
     * hasVideo and hasGallery then return false, while the binding keeps its old values.
     */
    public void bind(Post model, int order) {
        this.model = model;
        viewOrder = order + 1;
        if (model == null) {
            return;
        }
        // Data binding variable ids for the post and its view order
        binding.setVariable(3, model);
        binding.setVariable(10, viewOrder);
        binding.executePendingBindings();

        // Video posts tag the root card view with the post so the click handler can reach it
        itemView.setTag("");

        // Checked in this order, so only the first matching kind is loaded; a collection is never
        // treated as an image, gallery or video post.
        if (model.isCollection()) {
            loadCollectionImage();
            setCollectionDescription();
        } else if (model.isImagePost()) {
            loadImage();
        } else if (model.isGalleryPost()) {
            loadGalleryPager();
        } else if (model.isVideoPost()) {
            model.getVideo().getMp4();
            itemView.setTag(model);
            loadVideoImage();
        }
        if (segmentView != null) {
            // Label shows only when enabled for this holder and the presenter reports a segment
            // for the post.
            if (showSegment && presenter.getSegment(model) != null) {
                segmentView.setVisibility(View.VISIBLE);
            } else {
                segmentView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPresenter(PostContract.Presenter presenter) {
        this.presenter = presenter;
        // Data binding variable id for the presenter
        binding.setVariable(6, presenter);
    }

    @Override
    public PostContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadImage() {
        // On a failed load Glide shows the missing-content placeholder instead.
        ImageView imageView = binding.getRoot().findViewById(R.id.post_image);
        Glide.with(binding.getRoot().getContext())
                .load(model.getImageUrl(screenWidth))
                .error(R.drawable.content_placeholder_missing)
                .into(imageView);
    }

    @Override
    public void loadVideoImage() {
        ImageView videoPosterView = binding.getRoot().findViewById(R.id.video_poster);

        String imageUrl = model.getImageOrImageOverrideUrl(screenWidth);
        // Playlist posts swap the poster for their thumbnail when one exists; otherwise the image
        // or override URL above is kept.
        if (model.isPlaylistPost()) {
            Image defaultImage = model.getThumbnail();
            if (defaultImage != null) {
                imageUrl = defaultImage.getImageUrl(screenWidth);
            }
        }

        Glide.with(binding.getRoot().getContext())
                .load(imageUrl)
                .error(R.drawable.content_placeholder_missing)
                .into(videoPosterView);

        // A live video gets the live play icon, any other video the normal one.
        setPlayButtonIcon(itemView.getContext(), binding.getRoot().findViewById(R.id.video_play_button),
                model.getVideo().isLive());
    }

    private void setPlayButtonIcon(Context context, ImageView videoPlayButton, boolean isLive) {
        if (isLive) {
            ViewUtils.setLivePlayButton(context, videoPlayButton);
        } else {
            ViewUtils.setPlayButton(context, videoPlayButton);
        }
    }

    @Override
    public void loadCollectionImage() {
        ImageView imageView = binding.getRoot().findViewById(R.id.moment_background_image);
        // Layouts without a background image skip both the image load and its content description.
        if (imageView != null) {
            Glide.with(binding.getRoot().getContext())
                    .load(model.getImageUrl(screenWidth))
                    .error(R.drawable.content_placeholder_missing)
                    .into(imageView);
            imageView.setContentDescription(model.getMediaCaption());
        }
    }

    @Override
    public void loadGalleryPager() {
        View rootView = binding.getRoot();
        Context context = rootView.getContext();

        galleryPager = rootView.findViewById(R.id.post_gallery_viewpager);
        // Keeps up to three pages on each side of the current one alive. A new adapter is built on
        // every bind and the pager jumps to page 0 without animation.
        galleryPager.setOffscreenPageLimit(3);
        galleryPager.setPageTransformer(true, new FadeTransformer());

        galleryAdapter = new PostGalleryAdapter(context, presenter, model, screenWidth);
        galleryAdapter.setViewOrder(this.viewOrder);
        galleryPager.setAdapter(galleryAdapter);
        galleryPager.setCurrentItem(0, false);
    }

    @Override
    public boolean hasVideo() {
        if (model != null) {
            return model.isVideoPost();
        }
        return false;
    }

    @Override
    public boolean hasGallery() {
        if (model != null) {
            return model.isGalleryPost();
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        hasVideo();
        return false;
    }

    @Override
    public void attach() {
        // attach and detach act only for gallery posts, so bind must have set the model first.
        if (hasGallery()) {
            startGalleryCycling();
        }
    }

    @Override
    public void detach() {
        if (hasGallery()) {
            stopGalleryCycling();
        }
    }

    /*
     * Create text description for a collection / moment: Show up to 3 other post headlines
     */
    @Override
    public void setCollectionDescription() {
        // A non-empty description is shown and the container is trimmed back to its first two
        // children, removing headlines added by an earlier bind.
        String text = model.getDescription();
        TextView tv = itemView.findViewById(R.id.moment_description);

        if (tv == null) {
            return;
        }
        if (text != null && !text.isEmpty()) {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
            LinearLayout container = itemView.findViewById(R.id.moment_text_container);
            while (container != null && container.getChildCount() > 2) {
                container.removeViewAt(container.getChildCount() - 1);
            }
        } else {
            // Only if model description not available; create a new one based on first 3 collection item titles
            itemView.setHasTransientState(true);
            LinearLayout ll = itemView.findViewById(R.id.moment_text_container);
            List<Post> collectionPosts = model.getCollectionItems(COLLECTION_HEADLINE_COUNT);

            // With a null or empty list nothing changes, so the description view keeps whatever
            // visibility it had.
            if (collectionPosts != null && collectionPosts.size() > 0) {
                tv.setVisibility(View.GONE);
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                // Remove all but the two static views, since the layout is reused
                while (ll.getChildCount() > 2) {
                    ll.removeViewAt(ll.getChildCount() - 1);
                }
                // Limits the rows to the cap: five items yield three rows, two items yield two.
                int len = Math.min(COLLECTION_HEADLINE_COUNT, collectionPosts.size());
                for (int i = 0; i < len; i++) {
                    // Inflating with the parent but without attaching gives the row the
                    // container's layout params before addView.
                    LinearLayout item = (LinearLayout) inflater.inflate(R.layout.item_collection_post, ll, false);
                    tv = item.findViewById(R.id.moment_description_item);
                    tv.setText(collectionPosts.get(i).getLinkText());
                    ll.addView(item);
                }
            }
        }
    }

    @Override
    public String getString(int stringId) {
        Context context = getContext();
        // Returns an empty string when no context is available.
        return (context != null) ? context.getString(stringId) : "";
    }

    @Override
    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(itemView.getContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(itemView.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    /**
     * Advances one page and wraps to 0. With 4 pages on page 3, page becomes 4, which is past 3,
     * so it resets to 0. Forward moves animate; the wrap jumps without animation.
     */
    private void cycleGallery() {
        // Both are set only by loadGalleryPager, so non-gallery cards return here.
        if (galleryPager == null || galleryAdapter == null) {
            return;
        }
        int page = galleryPager.getCurrentItem();
        int maxPage = galleryAdapter.getCount();
        page += 1;
        if (page > maxPage - 1) {
            page = 0;
        }
        galleryPager.setCurrentItem(page, (page > 0));
    }

    private void startGalleryCycling() {
        final int CYCLE_SECONDS = 3;

        // The first tick runs immediately and later ticks every 3000 ms on the Timer thread. run
        // only posts a message, so the pager is changed on the main thread.
        galleryTimer = new Timer();
        galleryTimerTask = new TimerTask() {
            @Override
            public void run() {
                Handler handler = galleryTaskHandler;
                if (handler != null) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        };
        galleryTimer.scheduleAtFixedRate(galleryTimerTask, 0, CYCLE_SECONDS * 1000);
        // Assigned after scheduling. Each tick reads the field and drops itself while it is still
        // null, so an early first tick is lost.
        galleryTaskHandler = new GalleryHandler(Looper.getMainLooper());
    }

    /*
        Stop the timer that cycles gallery images and drop the handler so no further UI updates run.
        Reset to position 0 without animation so that page scrolling resets when recycled.
    */
    private void stopGalleryCycling() {
        // Any exception is swallowed, covering calls made when cycling was never started or was
        // already stopped.
        try {
            galleryPager.setCurrentItem(0, false);
            galleryTimerTask.cancel();
            galleryTimer.cancel();
            galleryTimer.purge();
            galleryTimerTask = null;
            galleryTimer = null;
            // Clearing the handler makes any page change still queued, or posted by a tick already
            // running on the timer thread, be ignored.
            galleryTaskHandler = null;
        } catch (Exception e) {
            // galleryTimer may not be initialized (it may have already been canceled)
        }
    }

    private class GalleryHandler extends Handler {
        public GalleryHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages from a handler that has since been cleared or replaced are dropped.
            if (this != galleryTaskHandler) {
                return;
            }
            cycleGallery();
        }
    }
}
