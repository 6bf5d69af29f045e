/*
 * Acts as the gallery presenter. It registers itself with its view when constructed, forwards page
 * selection and image taps to the view, and shares an image. Sharing loads the full image as a
 * bitmap with Glide, saves it to get a local URI, and passes that URI with the caption and post
 * URL to the share navigator. prepareShareImage and finishPrepareShareImage bracket the
 * asynchronous load, and the finish call runs on both success and failure.
 */
package com.soldedor.android.views.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class GalleryPresenter implements GalleryContract.Presenter {
  public static final String TAG = "PRESENTER:Gallery";
  private final GalleryContract.View view;

  public GalleryPresenter(GalleryContract.View view) {
    this.view = view;
    // Constructing the presenter is enough to wire it to its view.
    this.view.setPresenter(this);
  }

  @Override
  public void start() {
    Log.d(TAG, "Start");
  }

  @Override
  public void shareImage(final Context context, final Post post, final Image image) {
    view.prepareShareImage();
    Glide
        .with(context)
        .load(image.getImageUrl())
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // If no local URI can be made, sharing is skipped, but the preparing state still ends
            // below.
            Uri bmpUri = Utils.getLocalBitmapUri(context, resource);
            if (bmpUri != null) {
              Navigator.shareImage(context, image.getCaption(), post.getPostUrl(), bmpUri);
            }
            view.finishPrepareShareImage();
          }

          @Override
          public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            // A failed load also ends the preparing state, so the view does not wait on a share
            // that will never happen.
            view.finishPrepareShareImage();
          }
        });
  }

  @Override
  public void showImage(int position) {
    view.showPager(position);
  }

  @Override
  public boolean onPagerItemClick() {
    // Returns the view's new toolbar state, which the gallery adapter stores as its layoutHidden
    // flag.
    return view.toggleToolbar(true);
  }
}
