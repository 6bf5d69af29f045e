/*
 * Binds the webcam card. It picks the user's favourite webcam from the list, or else the first
 * one, and loads its image through Glide with a time-based query parameter. Per-webcam preferences
 * decide whether to bypass the caches, and a fresh download is recorded afterwards. Tapping the
 * title or the image opens the full webcam list.
 */
package com.soldedor.android.views.weatherCards;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.weather.WeatherItemArray;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.WeatherUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * <p>
 * Recyclerview ViewHolder to bind Weather Webcam Card
 */

public class WeatherWebcamViewHolder extends AbstractWeatherContentViewHolder implements WeatherCardContract.View{

    public WeatherWebcamViewHolder(View itemView) {
        super(itemView);

        // imageView and titleView, like presenter, are fields of AbstractWeatherContentViewHolder.
        imageView = itemView.findViewById(R.id.weather_image);
        titleView = itemView.findViewById(R.id.weather_title);
    }

    public void bind(WeatherItemArray array){

        // Reference to prefs
        AppPreferences prefs = AppPreferences.getInstance(itemView.getContext());

        // Display the users favorite webcam if found
        WeatherPost webcam = null;
        // A null value inside the returned field means no favourite is looked up.
        ObservableField<String> webcamUser = prefs.getFavoriteWebcam(null);
        if(array != null){

            // webcam
            if(webcamUser.get() != null){
                webcam = WeatherUtils.getFavoriteWebcam(webcamUser.get(), array.getItems());
            }
            // The first item is used when there is no favourite or it isn't found; a null or empty
            // list leaves webcam null, so no image is loaded.
            if(webcam == null && array.getItems() != null && array.getItems().size() > 0){
                webcam = (WeatherPost) array.getItems().get(0);
            }
        }

        if(webcam != null){

            String imageUrl = webcam.getSource();

            if (imageUrl != null) {

                // URL with timestamp for caching
                long timestamp = Utils.getTimestamp(15);
                // The "t" parameter from Utils.getTimestamp(15) means the URL, and so Glide's
                // cache key, changes only when that value changes.
                String timestampedUrl = Utils.addParamToUrl(imageUrl, "t", timestamp + "");

                // Set the content description and caching policy
                boolean download = prefs.shouldDownloadWebcam(webcam.getId());
                Log.d("CACHE_IMAGE", "webcam: " + webcam.getId() + " " + download);

                // When a download is due, both the disk and memory caches are skipped to force a
                // network fetch; otherwise Glide caches everything.
                Glide.with(itemView.getContext())
                        .load(timestampedUrl)
                        .diskCacheStrategy(download ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
                        .skipMemoryCache(download)
                        .error(R.drawable.content_placeholder_missing)
                        .into(imageView);

                imageView.setContentDescription(itemView.getContext().getString(R.string.label_webcams));

                // Save last download time
                if (download) {
                    // Recorded only after a forced fetch, so the preferences can judge the next
                    // download from this time.
                    prefs.setWebcamItemDownload(webcam.getId());
                }

            }
        }

        // The title is set even when no webcam image was loaded.
        titleView.setText(R.string.label_webcams);

        Context context = itemView.getContext();
        final String header = context.getString(R.string.label_webcams);
        // A null array passes a null list to the webcam list screen.
        final ArrayList<WeatherPost> webcams = array != null ? array.getItems() : null;

        // The title and the image share this listener, so both open the same list with the webcams
        // label as its header.
        View.OnClickListener clickListener = v -> {
            Navigator.showWebcamList(context, webcams, header);
        };

        titleView.setOnClickListener(clickListener);
        imageView.setOnClickListener(clickListener);

    }

    @Override
    public void setPresenter(WeatherCardContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String message) {

    }
}
