/*
 * Renders a RecyclerView of either doppler or webcam items, chosen by the content type given at
 * construction; only the list for that type is held and the other stays null. Before each change
 * is shown, the item whose id matches the favorite is moved to the front. Each bind asks
 * AppPreferences whether the item's image needs a fresh download, passes that flag to the view
 * holder and then records the download. Row taps report the bound position to a weakly held
 * listener.
 */
package com.soldedor.android.views.weatherList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.utils.WeatherUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Adapter class for rendering the WeatherList Recyclerview
 */
public class WeatherListAdapter extends RecyclerView.Adapter<WeatherListItemViewHolder> {

    /** List of doppler items */
    private ArrayList<DopplerItem> dopplerList = null;

    /** List of webcam items */
    private ArrayList<WeatherPost> webcamList = null;

    /**
     * These are weak references: once the context, inflater or listener is collected, rows are not
     * inflated and taps are dropped.
     */
    private WeakReference<LayoutInflater> inflaterRef;
    private WeakReference<Context> contextRef;
    private WeakReference<OnAdapterListener> listenerRef;
    private String favorite;
    private String contentType;

    /**
     * Listener for adapter interaction events (on row item tap)
     */
    public interface OnAdapterListener {
        void onAdapterItemClick(int index);
    }

    public WeatherListAdapter(Context context, String contentType,
            ArrayList<DopplerItem> dopplerList, ArrayList<WeatherPost> webcamList, String favorite,
            OnAdapterListener listener) {
        inflaterRef = new WeakReference<>(LayoutInflater.from(context));
        contextRef = new WeakReference<>(context);
        this.contentType = contentType;
        listenerRef = new WeakReference<>(listener);

        // An unrecognized content type leaves both lists null; getItemCount then returns 0 and
        // sortFavorite does nothing.
        switch (contentType) {
            case WeatherListActivity.CONTENT_TYPE_DOPPLER:
                this.dopplerList = dopplerList != null ? dopplerList : new ArrayList<>();
                break;
            case WeatherListActivity.CONTENT_TYPE_WEBCAMS:
                this.webcamList = webcamList != null ? webcamList : new ArrayList<>();
                break;
        }

        this.favorite = favorite;
        sortFavorite();
    }

    @Override
    public WeatherListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = inflaterRef.get();
        if (inflater != null) {
            View row = inflater.inflate(R.layout.item_weather_list_item, parent, false);
            return new WeatherListItemViewHolder(row);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(WeatherListItemViewHolder holder, final int position) {
        AppPreferences prefs = AppPreferences.getInstance(contextRef.get());

        switch (contentType) {
            case WeatherListActivity.CONTENT_TYPE_DOPPLER:
                DopplerItem item = dopplerList.get(position);
                boolean dopplerDownload = prefs.shouldDownloadDoppler(item.getId());
                holder.bindDopplerItem(item, dopplerDownload);
                // The holder receives the flag read before the preference is updated, so this bind
                // loads the image without the cache.
                if (dopplerDownload) {
                    prefs.setDopplerItemDownload(item.getId());
                }
                break;
            case WeatherListActivity.CONTENT_TYPE_WEBCAMS:
                WeatherPost post = webcamList.get(position);
                boolean webcamDownload = prefs.shouldDownloadWebcam(post.getId());
                holder.bindWebcamItem(post, webcamDownload);
                if (webcamDownload) {
                    prefs.setWebcamItemDownload(post.getId());
                }
                break;
        }

        // The captured position indexes the sorted list; after any reorder, notifyDataSetChanged
        // rebinds the rows so the captured positions match again.
        holder.itemView.setOnClickListener(v -> {
            OnAdapterListener listener = listenerRef.get();
            if (listener != null) {
                listener.onAdapterItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        switch (contentType) {
            case WeatherListActivity.CONTENT_TYPE_DOPPLER:
                return dopplerList.size();
            case WeatherListActivity.CONTENT_TYPE_WEBCAMS:
                return webcamList.size();
        }
        return 0;
    }

    public void addDopplerItems(ArrayList<DopplerItem> items) {
        // The list is stored by reference, not copied, so the in-place favorite sort also reorders
        // the caller's list; the fragment relies on this to keep tapped indexes matching the list
        // it opens.
        dopplerList = items;
        sortFavorite();
        notifyDataSetChanged();
    }

    public void addWebcamItems(ArrayList<WeatherPost> items) {
        webcamList = items;
        sortFavorite();
        notifyDataSetChanged();
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
        sortFavorite();
        notifyDataSetChanged();
    }

    /**
     * Moves the favorite to index 0 and keeps the rest in order: for [A, B, C] with C as favorite
     * the list becomes [C, A, B]. When no match is found, indexOf gives -1 and the list is
     * untouched; a null favorite skips the step entirely.
     */
    public void sortFavorite() {
        if (favorite != null) {
            switch (contentType) {
                case WeatherListActivity.CONTENT_TYPE_DOPPLER:
                    DopplerItem dopplerItem = WeatherUtils.getFavoriteDoppler(favorite, dopplerList);
                    int dopplerIndex = dopplerList.indexOf(dopplerItem);
                    if (dopplerIndex != -1) {
                        dopplerList.remove(dopplerIndex);
                        dopplerList.add(0, dopplerItem);
                    }
                    break;
                case WeatherListActivity.CONTENT_TYPE_WEBCAMS:
                    WeatherPost webcamItem = WeatherUtils.getFavoriteWebcam(favorite, webcamList);
                    int webcamIndex = webcamList.indexOf(webcamItem);
                    if (webcamIndex != -1) {
                        // Removes by object here, which drops the first equal element, the same
                        // one indexOf found.
                        webcamList.remove(webcamItem);
                        webcamList.add(0, webcamItem);
                    }
                    break;
            }
        }
    }

}
