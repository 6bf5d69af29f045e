/*
 * Displays an embedded post as an image, a video thumbnail or a gallery cover, fetched by the id
 * attribute. createView binds the caption and three media areas and hides all three, then fetch
 * loads the post and setData picks one area from the post's type and flags. Each chosen area makes
 * the whole view clickable, and onClick opens either the video screen, passing along the attached
 * player's position and state, or the post screen. A null post, an unknown non-null type or an
 * empty gallery ends in setError, which hides the view. setPlayer and setOriginalVideo supply the
 * player and original video that onClick forwards.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldedor.android.R;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.customViews.AspectRatioFrameLayout;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.shortcodes.AbstractShortcode;
import com.soldedor.android.shortcodes.ShortcodeAsync;
import com.soldedor.android.shortcodes.ShortcodeMediaPlayer;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.ViewUtils;
import com.soldedor.android.views.videoPlayer.videoPlayer.VideoPlayer;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Map;

public class MediaShortcode extends AbstractShortcode<LinearLayout> implements ShortcodeAsync, View.OnClickListener, ShortcodeMediaPlayer {
    private TextView captionView;
    private AspectRatioFrameLayout galleryFrame;
    private ImageView imageView;
    /**
     * Once set, fetch sends no further request.
     */
    private Post model = null;
    /**
     * Its id is joined with the model's id in the last argument to Navigator.video; onClick reads
     * it for video types without a null check, so it must be set first.
     */
    private Post originalVideo = null;
    /**
     * Set in createView and used to size image URLs; stays 0 when no activity is live.
     */
    private int screenWidth = 0;
    private String type = "";
    private AspectRatioFrameLayout videoFrame;
    /**
     * When present, its position and play state go to the video screen.
     */
    private VideoPlayer videoPlayer;

    public MediaShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "media", attrs, null);
        this.viewId = R.layout.shortcode_media;
    }

    @Override
    public LinearLayout createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout layout = super.createView(inflater, parent);
        this.captionView = (TextView) layout.findViewById(R.id.media_caption);
        this.imageView = (ImageView) layout.findViewById(R.id.media_image);
        this.videoFrame = (AspectRatioFrameLayout) layout.findViewById(R.id.media_video);
        this.galleryFrame = (AspectRatioFrameLayout) layout.findViewById(R.id.media_gallery);
        // All three areas start hidden so that only the one setData chooses becomes visible.
        this.galleryFrame.setVisibility(View.GONE);
        this.videoFrame.setVisibility(View.GONE);
        this.imageView.setVisibility(View.GONE);
        if (!(this.activity == null || this.activity.get() == null)) {
            this.screenWidth = Utils.getDisplayWidth(this.activity.get());
        }
        return layout;
    }

    @Override
    public void fetch() {
        if (this.model == null) {
            AbcNetwork.createApi().getPostContent(this.attrs.get("id")).enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<Post>() {
                @Override
                public void onSuccess(Post model) {
                    MediaShortcode.this.model = model;
                    // A null body is treated as an error and hides the view.
                    if (MediaShortcode.this.model != null) {
                        MediaShortcode.this.setData(MediaShortcode.this.model);
                    } else {
                        MediaShortcode.this.setError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MediaShortcode.this.setError();
                }
            }));
        }
    }

    @Override
    public void onClick(View v) {
        if (this.activity != null && this.activity.get() != null) {
            if (this.model != null) {
                // Only the raw post type is checked here, not the type setData resolved from the
                // flags.
                switch (this.model.getType()) {
                    case "videoClip":
                    case "videoPlaylist":
                        // Without a player the video screen opens at position 0 with play state 2.
                        boolean videoSame = this.videoPlayer != null;
                        Navigator.video(this.activity.get(), this.model, this.originalVideo, -1,
                                videoSame ? this.videoPlayer.getCurrentPosition() : 0, true, true,
                                videoSame ? this.videoPlayer.getPlayState() : 2, true,
                                this.originalVideo.getId() + "," + this.model.getId());
                        return;
                    default:
                        ViewUtils.launchPost(this.activity.get(), this.model, null, 0, this.videoPlayer);
                        return;
                }
            }
            // Reached only while no model is loaded; the view is hidden.
            setError();
        }
    }

    @Override
    public void setPlayer(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void setOriginalVideo(Post originalVideo) {
        this.originalVideo = originalVideo;
    }

    private void setData(Post post) {
        if (post == null) {
            setError();
            return;
        }
        // The raw type is the fallback; the flag checks below override it in turn, so a post
        // flagged both video and gallery ends as PhotoGallery.
        this.type = post.getType();
        setCaption(post.getMediaCaption());
        if (post.isImagePost()) {
            this.type = "image";
        }
        if (post.isVideoPost()) {
            this.type = "videoClip";
        }
        if (post.isGalleryPost()) {
            this.type = "PhotoGallery";
        }
        // Example: raw type Live_Channel with no flags shows the video area, while any unlisted
        // type hides the view.
        if (this.type != null) {
            switch (this.type) {
                case "Live_Channel":
                case "videoClip":
                case "videoPlaylist":
                    setVideo(post);
                    return;
                case "images":
                case "image":
                    setImage(post);
                    return;
                case "PhotoGallery":
                    setGallery(post);
                    return;
                default:
                    setError();
                    return;
            }
        }
    }

    private void setGallery(Post model) {
        this.galleryFrame.setVisibility(View.VISIBLE);
        // The base class's view field is expected to hold the layout from createView.
        LinearLayout layout = (LinearLayout) this.view;
        TextView count = (TextView) layout.findViewById(R.id.media_gallery_count);
        ImageView image = (ImageView) layout.findViewById(R.id.media_gallery_image);
        ArrayList<Image> images = model.getImages();
        if (model.getGalleryInfo() != null) {
            image.setContentDescription(model.getGalleryInfo().getDescription());
        }
        // No images, or no URL for the first one, hides the view; the click listener below is
        // attached either way.
        if (images == null || images.size() == 0) {
            setError();
        } else {
            String imageUrl = images.get(0).getImageUrl(this.screenWidth);
            if (imageUrl == null) {
                setError();
            } else {
                setImage(imageUrl, image);
                // A zero count hides the count label.
                if (model.getGalleryCount() > 0) {
                    count.setText(model.getGalleryCountString());
                } else {
                    count.setVisibility(View.GONE);
                }
            }
        }
        this.view.setOnClickListener(this);
    }

    private void setImage(Post post) {
        this.imageView.setVisibility(View.VISIBLE);
        setImage(post.getImageUrl(this.screenWidth), this.imageView);
        this.imageView.setContentDescription(post.getMediaCaption());
        this.view.setOnClickListener(this);
    }

    private void setVideo(Post post) {
        this.videoFrame.setVisibility(View.VISIBLE);
        ImageView image = (ImageView) this.view.findViewById(R.id.media_video_image);
        setImage(post.getImageUrl(this.screenWidth), image);
        // The video is read without a null check, so video-typed posts need video data.
        image.setContentDescription(post.getVideo().getTitle());
        this.view.setOnClickListener(this);
    }

    private void setImage(String url, ImageView view) {
        // Skipped for a gone or destroyed activity, since Glide rejects loads into a destroyed
        // one.
        if (this.activity != null && this.activity.get() != null && !this.activity.get().isDestroyed()) {
            // A failed load shows the missing-content placeholder rather than hiding the view.
            Glide.with(this.activity.get()).load(url).error(R.drawable.content_placeholder_missing).into(view);
        }
    }

    private void setCaption(String text) {
        // Only null hides the caption; an empty string keeps it visible.
        if (text != null) {
            this.captionView.setText(text);
            this.captionView.setVisibility(View.VISIBLE);
            return;
        }
        this.captionView.setVisibility(View.GONE);
    }

    private void setError() {
        hideView();
    }
}
