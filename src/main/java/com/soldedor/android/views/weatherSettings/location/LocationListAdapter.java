package com.soldedor.android.views.weatherSettings.location;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.views.weatherSettings.WeatherSettingsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The saved weather locations, one row each ("zipcode:City, ST" is shown as "City, ST"). A row is
 * dragged by its handle to reorder the list and swiped away to remove it; every change is saved
 * through the presenter.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {
    private final WeatherSettingsContract.Presenter presenter;
    private final List<String> locations = new ArrayList<>();

    public LocationListAdapter(WeatherSettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setLocations(List<String> locations) {
        this.locations.clear();
        if (locations != null) {
            this.locations.addAll(locations);
        }
        notifyDataSetChanged();
    }

    /**
     * Moves a row while it is dragged, and saves the new order.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(locations, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        presenter.setWeatherLocation(new ArrayList<>(locations));
    }

    /**
     * Removes a swiped row, and saves the shorter list.
     */
    public void onItemDismiss(int position) {
        locations.remove(position);
        notifyItemRemoved(position);
        presenter.setWeatherLocation(new ArrayList<>(locations));
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_settings_location, parent, false);
        return new LocationViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        String location = locations.get(position);
        int separator = location.indexOf(':');
        holder.name.setText(separator >= 0 ? location.substring(separator + 1) : location);
        holder.handle.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                presenter.onMotionEventActionDown(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View handle;

        LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.location_name);
            handle = itemView.findViewById(R.id.location_drag_handle);
        }
    }
}
