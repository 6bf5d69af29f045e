package com.soldedor.android.views.liveVideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.models.broadcast.Listing;
import com.soldedor.android.utils.LiveBroadcastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tile adapter: getItemCount is fixed at 2 whatever the list size, so binds must cope with a
 * list shorter than two.
 */
public class LiveBroadcastAdapter extends RecyclerView.Adapter<LiveBroadcastAdapter.ViewHolder> {

    private static final String TAG = "LiveBroadcastAdapter";
    private List<Listing> broadcasts; // All Broadcasts
    private final LiveBroadcastContract.Presenter presenter;

    // provide a suitable constructor (depends on the kind of dataset)
    public LiveBroadcastAdapter(LiveBroadcastContract.Presenter presenter, List<Listing> broadcasts) {
        // The list is kept as given and may be null; binding treats null as empty.
        this.broadcasts = broadcasts;
        this.presenter = presenter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout linearLayout;

        public ViewHolder(LinearLayout v) {
            super(v);
            linearLayout = v;
        }
    }

    // create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_video_broadcast, parent, false);

        return new ViewHolder(linearLayout);
    }

    // replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TextView title = holder.linearLayout.findViewById(R.id.title);
        final ToggleButton alarmSetButton = holder.linearLayout.findViewById(R.id.alarm_set_button);
        final TextView reminderSet = holder.linearLayout.findViewById(R.id.reminder_set);

        // Set invisible here so consecutive views don't have this enabled
        reminderSet.setVisibility(View.GONE);

        // Clear anything left from an earlier bind, so a spare tile is blank and does nothing when tapped
        title.setText("");
        alarmSetButton.setChecked(false);
        holder.linearLayout.setOnClickListener(null);

        // With zero or one listings, a spare tile returns here after the reset above.
        if (broadcasts == null || broadcasts.size() <= 0 || !isPositionValid(position)) {
            return;
        }

        Listing listing = broadcasts.get(position);

        if (listing == null) {
            return;
        }

        long timestamp = listing.getTimestamp();

        title.setText(presenter.getTime(
                holder.linearLayout.getResources().getString(R.string.time_zone_id),
                timestamp));

        // Display toggle if broadcast reminder is set or not
        alarmSetButton.setChecked(presenter.isBroadcastAlertSet(LiveBroadcastUtils.formatToMilliSecond(timestamp)));

        // Set on click
        holder.linearLayout.setOnClickListener(new LiveBroadcastOnClickListener(holder.linearLayout,
                presenter, timestamp, false));
    }

    /**
     * Because getItemCount is always 2, the size check is what keeps get() in range for a list of
     * 0 or 1 entries.
     */
    private boolean isPositionValid(int position) {
        return position < getItemCount() && position > -1 && broadcasts.size() > position;
    }

    /**
     * Swaps in the passed list itself and rebinds both tiles.
     */
    void replaceBroadcasts(ArrayList<Listing> broadcasts) {
        this.broadcasts = broadcasts;
        notifyDataSetChanged();
    }

    // return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // always shows 2 tiles
        return 2;
    }
}
