package com.soldedor.android.views.postsCards;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.List;

public class PostsGoogleAdViewHolder extends RecyclerView.ViewHolder {

    public PostsGoogleAdViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(List<Object> list, int position) {
        // The entry at this position must be an AdManagerAdView, or the cast throws
        // ClassCastException.
        AdManagerAdView adView = (AdManagerAdView) list.get(position);
        ViewGroup container = (ViewGroup) itemView;
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Detach the ad view from any previous container before reusing it
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Only show ads at positions up to 16
        if (position <= 16) {
            // A view can have only one parent, so this holds only because the ad was detached
            // above.
            container.addView(adView);
        }
    }
}
