/*
 * Feeds the gallery grid: adapter position 0 is the title, the rest are images, with LanvaLor ad
 * rows wherever the ad manager says. Each view type is a layout resource id, so onCreateViewHolder
 * inflates viewType directly and then picks the holder by it. Adapter positions map to image
 * indexes by subtracting the title offset and the ads the manager reports before that position.
 * The constructor starts the ad fetch, and its callback refreshes the whole list.
 */
package com.soldedor.android.views.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.models.media.Image;

import java.util.ArrayList;
import java.util.List;

public class GalleryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position 0 holds the title, so image index i appears at position i + 1 when no ads come
     * first.
     */
    public static final int TITLE_INDEX = 0, IMAGE_INDEX_OFFSET = 1;
    private static final int TITLE_LAYOUT = R.layout.item_gallery_list_title;
    private static final int IMAGE_LAYOUT = R.layout.item_gallery_list_image;
    private static final int LANVALOR_LAYOUT = R.layout.item_ad_lanvalor;
    private GalleryContract.Presenter callback;
    private List<Image> list;
    private String title;
    private int screenWidth;
    private AbcAdManager adManager;

    public GalleryListAdapter(String title, List<Image> images, int screenWidth,
                              GalleryContract.Presenter callback, AbcAdManager adManager) {
        this.title = title;
        // A null image list becomes an empty one, which leaves just the title and any ads.
        list = images == null ? new ArrayList<>() : images;
        this.screenWidth = screenWidth;
        this.callback = callback;
        this.adManager = adManager;

        fetchAds();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType, so it can be inflated as it is.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case LANVALOR_LAYOUT:
                return new GalleryLanvalorAdViewHolder(view);
            case TITLE_LAYOUT:
                return new GalleryTitleViewHolder(view);
            case IMAGE_LAYOUT:
            default:
                return new GalleryItemViewHolder(view, callback, screenWidth);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // Example: position 5 with one ad before it gives image index 5 - 1 - 1 = 3.
        int newIndex = index - IMAGE_INDEX_OFFSET - getAdsBeforePosition(index);
        if (holder instanceof GalleryTitleViewHolder) {
            ((GalleryTitleViewHolder) holder).setTitle(title);
            // Title and ad rows span both grid columns.
            setFullSpan(holder);
        } else if (holder instanceof GalleryLanvalorAdViewHolder) {
            ((GalleryLanvalorAdViewHolder) holder).bind(adManager.getLanvaLorAdConfig(), index);
            setFullSpan(holder);
        } else {
            GalleryItemViewHolder imageHolder = (GalleryItemViewHolder) holder;
            // Skips binding when the computed index runs past the image list.
            if (newIndex < list.size()) {
                // Reset image to default
                ((ImageView) imageHolder.itemView).setImageResource(R.drawable.content_placeholder_missing);
                imageHolder.setImageSource(list.get(newIndex), newIndex);
            }
        }
    }

    @Override
    public int getItemViewType(int index) {
        // The ad check comes before the title check, so the manager's answer wins even at position
        // 0.
        if (adManager != null && adManager.shouldReturnLanvaLorAd(index)) {
            return LANVALOR_LAYOUT;
        } else if (index == TITLE_INDEX) {
            return TITLE_LAYOUT;
        }
        return IMAGE_LAYOUT;
    }

    @Override
    public int getItemCount() {
        //Image and List Top Items Plus all Ads
        int itemCount = list.size() + IMAGE_INDEX_OFFSET;
        if (adManager != null) {
            itemCount = itemCount + adManager.getAdsBeforePosition(itemCount);
        }
        return itemCount;
    }

    /**
     * Works only with StaggeredGridLayoutManager params, which the fragment's grid provides.
     */
    private void setFullSpan(RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Returns 0 when there is no ad manager, so positions then map straight to images.
     */
    private int getAdsBeforePosition(int position) {
        int adsBeforePosition = 0;
        if (adManager != null) {
            adsBeforePosition = adsBeforePosition + adManager.getAdsBeforePosition(position);
        }
        return adsBeforePosition;
    }

    private void fetchAds() {
        if (adManager != null) {
            // Once ads arrive, every position's type and count may change, so the whole list is
            // refreshed.
            adManager.fetchLanvaLorAds(() -> {
                notifyDataSetChanged();
            });
        }
    }
}
