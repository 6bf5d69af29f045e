/*
 * Binds each search result Location to a row showing the city, the full state name and the
 * zipcode, and sends a tapped row's Location to the presenter's onClickLocation. The list is held
 * by reference as given, and both getItemCount and binding read it directly.
 */
package com.soldedor.android.views.locationSearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.utils.Utils;

import java.util.List;

public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchViewHolder> {
    private final List<Location> locations;
    private final LocationSearchContract.Presenter presenter;

    public LocationSearchAdapter(List<Location> locations, LocationSearchContract.Presenter presenter) {
        super();
        this.locations = locations;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public LocationSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_weather_settings_location_search, parent, false);
        return new LocationSearchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationSearchViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final Location location = this.locations.get(position);

        // The trailing comma and space join the two views into a line like "Springfield,
        // Illinois".
        holder.city.setText(String.format("%s, ", location.getCity()));
        holder.state.setText(location.getStateFull());

        final String zipcode = location.getZipcode();

        holder.zipcode.setText(zipcode);
        // Screen readers announce the description built by Utils.contentDescriptionZipcode rather
        // than the plain zipcode text.
        holder.zipcode.setContentDescription(Utils.contentDescriptionZipcode(zipcode));


        // The lambda captures the Location bound at this position. Rebinding a reused holder sets
        // a new listener, so a tap always reports the row currently shown.
        holder.layout.setOnClickListener(view -> {
            LocationSearchAdapter.this.presenter.onClickLocation(location);
        });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
