/*
 * Shows a single photo with its caption, loaded from a post fetched by the id attribute.
 * createView binds the image and caption views, fetch requests the post while none is stored, and
 * setData loads the image through Glide and fills or collapses the caption. A failed request hides
 * the whole view through setError, while a null post or a lost activity in onSuccess is ignored.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldedor.android.R;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.shortcodes.AbstractShortcode;
import com.soldedor.android.shortcodes.ShortcodeAsync;
import com.soldedor.android.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.Map;

import retrofit2.Call;

public class PhotoShortcode extends AbstractShortcode<LinearLayout> implements ShortcodeAsync {
    private TextView captionView;
    private ImageView imageView;
    private Post model;

    public PhotoShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "photo", attrs, null);
        this.viewId = R.layout.shortcode_photo;
    }

    @Override
    public LinearLayout createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout layout = super.createView(inflater, parent);
        this.imageView = (ImageView) layout.findViewById(R.id.photo_image);
        this.captionView = (TextView) layout.findViewById(R.id.photo_caption);
        return layout;
    }

    @Override
    public void fetch() {
        // A stored model stops later calls from requesting again.
        if (this.model == null) {
            Call<Post> apiCall = AbcNetwork.createApi().getPostContent(this.attrs.get("id"));
            Log.d("PHOTO_SHORTCODE", "id: " + this.attrs.get("id"));
            apiCall.enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<Post>() {
                @Override
                public void onSuccess(Post model) {
                    // A null post or lost activity is dropped without hiding the view, unlike
                    // onError.
                    if (model != null && PhotoShortcode.this.activity != null && PhotoShortcode.this.activity.get() != null) {
                        PhotoShortcode.this.model = model;
                        PhotoShortcode.this.setData(PhotoShortcode.this.model);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    PhotoShortcode.this.setError();
                }
            }));
        }
    }

    private void setData(Post post) {
        // Nothing is drawn into a gone or destroyed activity, which Glide would reject.
        if (this.activity != null && this.activity.get() != null && !this.activity.get().isDestroyed()) {
            String imageUrl = null;
            String caption = null;
            if (post != null) {
                this.model = post;
                // The requested image size follows the display width.
                imageUrl = this.model.getImageUrl(Utils.getDisplayWidth(this.activity.get()));
                Glide.with(this.activity.get()).load(imageUrl).error(R.drawable.content_placeholder_missing).into(this.imageView);
                // The post description, not the caption, labels the image for accessibility.
                this.imageView.setContentDescription(this.model.getDescription());
                caption = post.getCaption();
                // A missing caption collapses the caption view so it takes no
                // space.
                if (caption != null) {
                    this.captionView.setText(caption);
                } else {
                    this.captionView.setVisibility(View.GONE);
                }
            }
            // Example: a post with neither image URL nor caption hides the view, while a caption
            // with no image URL keeps it and shows the caption.
            if (caption == null && imageUrl == null) {
                setError();
            }
        }
    }

    private void setError() {
        hideView();
    }
}
