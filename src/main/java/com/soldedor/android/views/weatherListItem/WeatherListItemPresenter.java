/*
 * Shares the image of a doppler item or a webcam post. Glide downloads the image as a bitmap, a
 * utility turns it into a local Uri, and Navigator opens a share with a title and a link. The view
 * is told to show progress before the load starts and to clear it when the load succeeds or fails.
 * The constructor registers this presenter on the view. A null item, or one without image data,
 * does nothing and does not touch the view.
 */
package com.soldedor.android.views.weatherListItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Presenter for weather list item
 */
public class WeatherListItemPresenter implements WeatherListItemContract.Presenter {

    public static final String TAG = "PRESENTER:WeatherList";
    private final WeatherListItemContract.View view;

    public WeatherListItemPresenter (WeatherListItemContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void shareDopplerImage(final Context context, final DopplerItem item) {

        // Both the item and its images object must be present before anything is loaded or shown.
        if (item != null && item.getImages() != null) {

            String image = item.getImages().getAnimated();
            // The animated image is preferred; the static one is used only when the animated value
            // is null.
            if (image == null) image = item.getImages().getStaticImage();

            view.prepareShareImage();

            // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk, so
            // sharing the same image again can skip the download.
            Glide.with(context)
                    .load(image)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Uri uri = Utils.getLocalBitmapUri(context, resource);
                            // When no local Uri can be made, nothing is shared, but the progress
                            // state is still cleared below.
                            if (uri != null) {
                                // The item's headline and link URL become the share text that goes
                                // with the image.
                                Navigator.shareImage(context, item.getHeadline(), item.getLink().getUrl(), uri);
                            }
                            view.finishPrepareShareImage();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // A failed load clears the progress state without sharing anything.
                            view.finishPrepareShareImage();
                        }
                    });
        }
    }

    @Override
    public void shareWebcamImage(final Context context, final WeatherPost item) {

        // The source string is the image to load, so a post without one is skipped before any
        // progress is shown.
        if (item != null && item.getSource() != null) {

            view.prepareShareImage();

            String image = item.getSource();

            Glide.with(context)
                    .load(image)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Uri uri = Utils.getLocalBitmapUri(context, resource);
                            if (uri != null) {
                                // The caption and post URL become the share text; as in the
                                // doppler path, no Uri means no share.
                                Navigator.shareImage(context, item.getCaption(), item.getUrl(), uri);
                            }
                            view.finishPrepareShareImage();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // A failed load only clears the progress state, matching the doppler
                            // path.
                            view.finishPrepareShareImage();
                        }
                    });
        }
    }
}
