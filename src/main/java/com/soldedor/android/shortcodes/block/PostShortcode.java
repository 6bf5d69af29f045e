/*
 * Loads a post by the shortcode's "id" attribute and shows its headline and image in an inflated
 * layout, hiding the view when the load fails. createView must run before the network result
 * arrives, since setData writes into the views it looks up. The video player and original video
 * are handed in through setPlayer and setOriginalVideo and are read only when the view is tapped.
 * A tap opens the video screen for video clips and playlists, and the regular post screen for
 * every other type.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldedor.android.R;
import com.soldedor.android.common.Navigator;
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

import java.util.Map;

public class PostShortcode extends AbstractShortcode<RelativeLayout> implements ShortcodeAsync, ShortcodeMediaPlayer {

    /**
     * Once this holds a post, fetch() skips the network call. A null success result leaves it
     * null, so a later fetch() tries again.
     */
    private Post model = null;
    /**
     * Set through setOriginalVideo; the video branch of the click handler reads its id when the
     * tap happens.
     */
    private Post originalVideo = null;

    private int screenWidth;

    // views
    private ImageView postImage;
    private TextView postHeadline;
    /**
     * Set through setPlayer; it may stay null, and the click handler checks for that before
     * reading the position and play state.
     */
    private VideoPlayer videoPlayer;

    public PostShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "post", attrs, null);
        screenWidth = Utils.getDisplayWidth(activity);
        // Chooses the layout that the base createView inflates.
        this.viewId = R.layout.shortcode_post;
    }

    @Override
    public RelativeLayout createView(LayoutInflater inflater, ViewGroup roperParent) {
        RelativeLayout view = super.createView(inflater, roperParent);
        // setData fills these two views, so they must be looked up before any fetch result is
        // bound.
        postImage = view.findViewById(R.id.embeded_post_image);
        postHeadline = view.findViewById(R.id.embeded_post_headline);

        return view;
    }

    @Override
    public void fetch() {
        if (model != null) {
            return;
        }

        AbcNetwork.createApi().getPostContent(attrs.get("id")).enqueue(new AbcApiResponse<Post>(new AbcNetwork.Callback<Post>() {
            @Override
            public void onSuccess(Post post) {
                model = post;
                // A null post or a cleared activity hides the view instead of binding data.
                if (model == null || activity == null || activity.get() == null) {
                    setError();
                    return;
                }

                setData(model);
            }

            @Override
            public void onError(Throwable error) {
                setError();
            }
        }));
    }

    @Override
    public void setPlayer(VideoPlayer player) {
        this.videoPlayer = player;
    }

    @Override
    public void setOriginalVideo(Post originalVideo) {
        this.originalVideo = originalVideo;
    }

    private void setData(Post data) {
        // Glide cannot load into a destroyed activity, so binding stops once the activity is gone.
        if (activity == null || activity.get() == null || activity.get().isDestroyed()) {
            return;
        }

        postHeadline.setText(data.getLinkText());

        // Without media the image is set to GONE, so it takes no space, instead of showing the
        // missing-content placeholder.
        if (data.hasMedia()) {
            Glide.with(activity.get())
                    .load(data.getImageUrl(Utils.getDisplayWidth(activity.get())))
                    .error(R.drawable.content_placeholder_missing)
                    .into(postImage);
            postImage.setContentDescription(data.getMediaCaption());
        } else {
            postImage.setVisibility(View.GONE);
        }
        view.setOnClickListener(v -> {
            switch (data.getType()) {
                case "videoClip":
                case "videoPlaylist": {
                    // With no player the position is 0 and the state 2 is passed. With a player,
                    // its current position and play state are carried into the video screen.
                    int videoPosition = 0;
                    boolean hasPlayer = false;
                    if (videoPlayer != null) {
                        hasPlayer = true;
                        videoPosition = videoPlayer.getCurrentPosition();
                    }
                    // The last argument joins the original and clicked ids with a comma; for
                    // example, ids 12 and 34 give "12,34".
                    Navigator.video(
                            activity.get(),
                            data,
                            originalVideo,
                            -1,
                            videoPosition,
                            true,
                            true,
                            hasPlayer
                                    ? videoPlayer.getPlayState()
                                    : 2,
                            hasPlayer,
                            originalVideo.getId() + "," + data.getId()
                    );
                    break;
                }
                // Any other type opens through the post launcher, which also receives the player.
                default:
                    ViewUtils.launchPost(
                            activity.get(),
                            data,
                            null,
                            0,
                            videoPlayer
                    );
                    break;
            }
        });
    }

    private void setError() {
        hideView();
    }
}
