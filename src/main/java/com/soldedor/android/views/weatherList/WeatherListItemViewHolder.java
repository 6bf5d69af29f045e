/*
 * Holds one row's title and image views and fills them from a doppler or webcam item. Images load
 * through Glide from a URL carrying an added t parameter, and the download flag chooses between
 * bypassing Glide's caches and using them.
 */
package com.soldedor.android.views.weatherList;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * ViewHolder for doppler or webcam item list
 */
public class WeatherListItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView titleView;

    public WeatherListItemViewHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.weather_list_item_title);
        imageView = (ImageView) view.findViewById(R.id.weather_list_item_image);
    }

    public void bindDopplerItem(DopplerItem item, boolean download) {
        // update image
        if (itemView.getContext() != null && item != null && item.getImages() != null) {
            String url = item.getImages().getStaticImage();
            // Glide keys its caches by URL, so the t value from Utils.getTimestamp(15) makes the
            // URL change whenever that value changes.
            url = Utils.addParamToUrl(url, "t",
                    "" + Utils.getTimestamp(15));
            Log.d("CACHE_IMAGE", "doppler: " + item.getId() + " " + download);

            Glide.with(itemView.getContext())
                .load(url)
                .diskCacheStrategy(download ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
                .skipMemoryCache(download)
                .error(R.drawable.content_placeholder_missing)
                .into(imageView);
        }

        titleView.setText(item.getTitle());
    }

    public void bindWebcamItem(WeatherPost item, boolean download) {
        Log.d("CACHE_IMAGE", "webcam: " + item.getId() + " " + download);
        // Webcam posts use their source as the image URL.
        String url = item.getSource();
        url = Utils.addParamToUrl(url, "t",
            "" + Utils.getTimestamp(15));
        Glide.with(itemView.getContext())
            .load(url)
            .diskCacheStrategy(download ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
            .skipMemoryCache(download)
            .error(R.drawable.content_placeholder_missing)
            .into(imageView);

        titleView.setText(item.getTitle());
    }

}
