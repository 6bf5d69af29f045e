/*
 * Supplies ViewPager pages that show either doppler items or webcam posts, picked by the
 * contentType given at construction ("DOPPLER" or "WEBCAMS"). Each page inflates one layout and
 * loads its images with Glide, reading the context from a weak reference and skipping a load once
 * it is gone. A per-item preference decides whether a load bypasses Glide's disk and memory
 * caches, and the item is then recorded in preferences. The add and set methods replace the data,
 * move the favorite to index 0 and notify the pager, which then rebuilds its pages because
 * getItemPosition answers POSITION_NONE.
 */
package com.soldedor.android.views.weatherListItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.WeatherUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WeatherListPagerAdapter extends PagerAdapter {

    /**
     * A weak reference does not keep the context from being collected, so each Glide load below
     * reads it again and does nothing when it returns null.
     */
    private WeakReference<Context> contextRef;
    private LayoutInflater inflater;

    /**
     * contentType drives every switch in the class; any value other than "DOPPLER" or "WEBCAMS"
     * leaves both lists null and the count at 0. favorite is an id that WeatherUtils resolves to
     * the item moved to the front.
     */
    private String contentType, favorite;

    private ArrayList<DopplerItem> dopplerList = null;
    private ArrayList<WeatherPost> webcamList = null;
    private int screenWidth;

    public WeatherListPagerAdapter(Context context, String contentType, ArrayList<DopplerItem> dopplerItems,
                                   ArrayList<WeatherPost> webcamItems, String favorite) {
        contextRef = new WeakReference<>(context);
        this.contentType = contentType;
        this.favorite = favorite;
        inflater = LayoutInflater.from(contextRef.get());
        screenWidth = Utils.getDisplayWidth(contextRef.get());

        // Only the list matching contentType is filled, and a null argument becomes an empty list
        // so getCount returns 0. The constructor does not call sortFavorite, so the favorite stays
        // in place until a setter runs.
        switch (contentType) {
            case "DOPPLER":
                dopplerList = dopplerItems == null ? new ArrayList<DopplerItem>() : dopplerItems;
                break;
            case "WEBCAMS":
                webcamList = webcamItems == null ? new ArrayList<WeatherPost>() : webcamItems;
                break;
        }
    }

    /**
     * The page is inflated without attaching (attachToRoot false), filled for the item at
     * position, and then added to the container here. The view itself is returned as the page key
     * that isViewFromObject compares against.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final FrameLayout view = (FrameLayout) inflater.inflate(R.layout.item_weather_list_pager, container, false);
        TextView title = view.findViewById(R.id.weather_list_pager_title);
        ImageView image = view.findViewById(R.id.weather_list_pager_image);
        final ImageView staticImageView = view.findViewById(R.id.weather_list_pager_image_static);

        AppPreferences prefs = AppPreferences.getInstance(contextRef.get());

        switch (contentType) {
            case "DOPPLER":
                final DopplerItem dopplerItem = dopplerList.get(position);
                if (dopplerItem != null && dopplerItem.getImages() != null) {

                    // A true answer forces a fresh fetch, using DiskCacheStrategy.NONE together
                    // with skipMemoryCache(true). A false answer lets Glide serve the image from
                    // either cache.
                    final boolean shouldDownload = prefs.shouldDownloadDoppler(dopplerItem.getId());

                    // The appended "t" parameter changes the request URL, and with it Glide's
                    // cache key, whenever the Utils.getTimestamp(15) value changes.
                    String staticImageUrl = Utils.addParamToUrl(dopplerItem.getImages().getStaticImage(), "t", "" + Utils.getTimestamp(15));

                    final DiskCacheStrategy cacheStrategy = shouldDownload ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL;

                    // Load the Static Image
                    Context context = contextRef.get();
                    if (context != null) {
                        // The static frame is loaded as a Bitmap first. The GIF is requested only
                        // after it arrives, so the bitmap can serve as the GIF's error drawable
                        // and stays shown if the animation fails.
                        Glide.with(context)
                                .load(staticImageUrl)
                                .asBitmap()
                                .diskCacheStrategy(cacheStrategy)
                                .skipMemoryCache(shouldDownload)
                                .dontAnimate()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        Context context = contextRef.get();
                                        if (context != null) {
                                            staticImageView.setImageBitmap(resource);
                                            // The GIF request is skipped when the built URL is
                                            // null or empty, which leaves only the static frame on
                                            // screen.
                                            String animatedImageUrl = Utils.addParamToUrl(dopplerItem.getImages().getAnimated(), "t", "" + Utils.getTimestamp(15));
                                            if (animatedImageUrl != null && !animatedImageUrl.isEmpty()) {
                                                Glide.with(context)
                                                        .load(animatedImageUrl)
                                                        .asGif()
                                                        .diskCacheStrategy(cacheStrategy)
                                                        .skipMemoryCache(shouldDownload)
                                                        .error(new BitmapDrawable(context.getResources(), resource))
                                                        .into(image);
                                            }
                                        }
                                    }
                                });

                        // The item is marked in preferences as soon as the request is issued, not
                        // when it completes.
                        if (shouldDownload) {
                            prefs.setDopplerItemDownload(dopplerItem.getId());
                        }

                        title.setText(dopplerItem.getTitle());
                    }
                } else {
                    // A null item, or one without images, gets the missing-content placeholder and
                    // no title.
                    Context context = contextRef.get();
                    if (context != null) {
                        Glide.with(context)
                                .load(R.drawable.content_placeholder_missing)
                                .into(image);
                    }
                }
                break;

            case "WEBCAMS":
                // Webcam pages use a single image view, so the static overlay view is hidden.
                staticImageView.setVisibility(View.GONE);
                WeatherPost webcamItem = webcamList.get(position);
                if (webcamItem != null) {
                    boolean shouldDownload = prefs.shouldDownloadWebcam(webcamItem.getId());

                    String imageUrl = webcamItem.getSource();
                    imageUrl = Utils.addParamToUrl(imageUrl, "t", "" + Utils.getTimestamp(15));
                    DiskCacheStrategy cacheStrategy = shouldDownload ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL;
                    Context context = contextRef.get();
                    if (context != null) {
                        // This is a single request with the placeholder as its error drawable;
                        // there is no static-then-animated chain here.
                        Glide.with(context)
                                .load(imageUrl)
                                .diskCacheStrategy(cacheStrategy)
                                .skipMemoryCache(shouldDownload)
                                .error(R.drawable.content_placeholder_missing)
                                .into(image);
                    }

                    if (shouldDownload) {
                        prefs.setWebcamItemDownload(webcamItem.getId());
                    }

                    title.setText(webcamItem.getTitle());
                } else {
                    Context context = contextRef.get();
                    if (context != null) {
                        Glide.with(context)
                                .load(R.drawable.content_placeholder_missing)
                                .into(image);
                    }
                }
                break;
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getCount() {
        switch (contentType) {
            case "DOPPLER":
                return dopplerList != null ? dopplerList.size() : 0;
            case "WEBCAMS":
                return webcamList != null ? webcamList.size() : 0;
        }
        return 0;
    }


    /**
     * POSITION_NONE makes ViewPager treat every page as removed on notifyDataSetChanged, so it
     * destroys and re-instantiates them. Without this, pages would keep showing stale items after
     * the list is replaced or reordered.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The list is replaced, not appended to, and the given list object is then reordered in place
     * by sortFavorite.
     */
    public void addDopplerItems(ArrayList<DopplerItem> dopplerItems) {
        this.dopplerList = dopplerItems;
        sortFavorite();
        notifyDataSetChanged();
    }

    public void addWebcamItems(ArrayList<WeatherPost> webcamItems) {
        this.webcamList = webcamItems;
        sortFavorite();
        notifyDataSetChanged();
    }

    public void setFavorite(String favoriteId) {
        this.favorite = favoriteId;
        sortFavorite();
        notifyDataSetChanged();
    }

    /**
     * Moves the favorite to index 0 and keeps the other items in their relative order. For
     * example, [A, B, C] with favorite C becomes [A, B] after the remove at index 2 and then [C,
     * A, B]. If indexOf gives -1 the list is left unchanged, and a null favorite returns at once.
     */
    public void sortFavorite() {
        if (favorite == null)
            return;

        switch (contentType) {
            case "DOPPLER":
                DopplerItem favoriteDoppler = WeatherUtils.getFavoriteDoppler(favorite, dopplerList);
                int favoritePosition = dopplerList.indexOf(favoriteDoppler);
                if (favoritePosition != -1) {
                    dopplerList.remove(favoritePosition);
                    dopplerList.add(0, favoriteDoppler);
                }
                break;
            case "WEBCAMS":
                WeatherPost favoriteWebcam = WeatherUtils.getFavoriteWebcam(favorite, webcamList);
                favoritePosition  = webcamList.indexOf(favoriteWebcam);
                if (favoritePosition != -1) {
                    webcamList.remove(favoritePosition);
                    webcamList.add(0, favoriteWebcam);
                }
                break;
        }
    }

    /**
     * Supplies empty scroll callbacks so a subclass needs to implement only onPageSelected.
     */
    public abstract static class OnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {}
    }
}
