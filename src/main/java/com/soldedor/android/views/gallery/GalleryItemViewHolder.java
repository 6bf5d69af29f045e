/*
 * Binds one gallery image into a grid cell's ImageView through Glide as a bitmap, asking for a URL
 * sized to the list width, and sends taps to the presenter's showImage with the image's list
 * index. The last Glide target is kept so that a rebind clears the earlier load before starting a
 * new one. Transient state is set for each load and cleared when that load succeeds, fails or is
 * cleared while still pending.
 */
package com.soldedor.android.views.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.models.media.Image;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    private int listWidth;
    private GalleryContract.Presenter callback;
    /**
     * Target of the most recent load; null until the first bind.
     */
    private SimpleTarget<Bitmap> imageTarget;

    public GalleryItemViewHolder(View itemView, GalleryContract.Presenter callback, int listWidth) {
        super(itemView);
        this.listWidth = listWidth;
        this.callback = callback;
    }

    /**
     * indexInList is the position in the image list, without the title row or ads, and is what the
     * click reports.
     */
    public void setImageSource(Image image, int indexInList) {
        itemView.setContentDescription(image.getCaption());
        if (imageTarget != null) {
            // A pending load that is cleared reports neither callback, so its transient state ends
            // here.
            if (imageTarget.getRequest() != null && (imageTarget.getRequest().isRunning() || imageTarget.getRequest().isPaused())) {
                itemView.setHasTransientState(false);
            }
            Glide.clear(imageTarget);
        }
        // Keeps RecyclerView from recycling this view while the load is pending. The flag is
        // cleared in onResourceReady or onLoadFailed.
        itemView.setHasTransientState(true);
        // Loads straight into the bitmap with full disk caching and shows the error drawable when
        // the load fails.
        imageTarget = Glide.with(itemView.getContext())
                .load(image.getImageUrl(listWidth))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Eliminates crossfade animation
                .dontAnimate()
                .error(R.drawable.content_placeholder_missing)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        itemView.setHasTransientState(false);
                        ((ImageView) itemView).setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        itemView.setHasTransientState(false);
                    }
                });
        itemView.setOnClickListener(view -> callback.showImage(indexInList));
    }
}
