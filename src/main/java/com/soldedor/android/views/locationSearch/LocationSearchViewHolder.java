/*
 * Holds the views of one location search result row, looked up once when the row is created, so an
 * adapter in this package can fill them directly.
 */
package com.soldedor.android.views.locationSearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;

/**
 * One search result row: the tappable row, and the city, state and zip code texts.
 */
public class LocationSearchViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are package-private, so classes in this package read them directly.
     */
    final View layout;
    final TextView city;
    final TextView state;
    final TextView zipcode;

    public LocationSearchViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null if the row layout lacks this id.
        layout = itemView.findViewById(R.id.location_search_item);
        city = itemView.findViewById(R.id.location_city);
        state = itemView.findViewById(R.id.location_state);
        zipcode = itemView.findViewById(R.id.location_zipcode);
    }
}
