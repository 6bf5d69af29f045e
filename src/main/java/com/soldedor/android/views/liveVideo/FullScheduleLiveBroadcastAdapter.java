/*
 * Fills a RecyclerView with each listing in the given list, one inflated tile per listing. Each
 * tile shows the time that the presenter formats, a toggle that is checked when the presenter
 * reports a stored alert, and a click listener that flips that alert. The adapter itself only
 * chooses the divider under each tile, by checking whether this tile and the next one fall today.
 */
package com.soldedor.android.views.liveVideo;

import android.text.format.DateUtils;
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

import java.util.List;

public class FullScheduleLiveBroadcastAdapter extends RecyclerView.Adapter<FullScheduleLiveBroadcastAdapter.ViewHolder> {

    /**
     * Read directly at bind time rather than copied; null yields zero items and nothing is bound.
     */
    private final List<Listing> broadcasts;
    private final LiveBroadcastContract.Presenter presenter;

    // provide a suitable constructor (depends on the kind of dataset)
    public FullScheduleLiveBroadcastAdapter(LiveBroadcastContract.Presenter presenter, List<Listing> broadcasts) {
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
                .inflate(R.layout.item_full_schedule_broadcast, parent, false);

        return new ViewHolder(linearLayout);
    }

    // replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TextView title = holder.linearLayout.findViewById(R.id.title);
        final ToggleButton alarmSetButton = holder.linearLayout.findViewById(R.id.alarm_set_button);

        // Guards against a null list or an out-of-range position; on this early return the tile
        // keeps whatever it showed before.
        if (broadcasts == null || broadcasts.size() <= 0 || position >= broadcasts.size()
                || position <= -1) {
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

        // Alerts are stored under the millisecond value, so the listing's timestamp is converted
        // the same way the click listener converts it before storing.
        alarmSetButton.setChecked(presenter.isBroadcastAlertSet(LiveBroadcastUtils.formatToMilliSecond(timestamp)));

        // Passing true makes the listener also send the local LIVE_VIDEO_ALERT_SET broadcast after
        // each toggle.
        holder.linearLayout.setOnClickListener(new LiveBroadcastOnClickListener(holder.linearLayout,
                presenter, timestamp, true));

        View v = holder.linearLayout.findViewById(R.id.tile_divider);
        View vTwo = holder.linearLayout.findViewById(R.id.tile_tomorrow_divider);

        // The last tile has no following listing, so both dividers are hidden and the next-item
        // lookup below never reads past the end.
        if (broadcasts.size() - 1 == position) {
            v.setVisibility(View.GONE);
            // the last tile shows no divider
            vTwo.setVisibility(View.GONE);
            return;
        }

        // The tomorrow divider replaces the plain one only where today's listings end. For
        // listings at today 18:00, today 21:00 and tomorrow 09:00, tile 0 gets the plain divider,
        // tile 1 the tomorrow divider, and tile 2 none.
        if (!DateUtils.isToday(LiveBroadcastUtils.formatToMilliSecond(broadcasts.get(position + 1).getTimestamp()))
                && DateUtils.isToday(LiveBroadcastUtils.formatToMilliSecond(timestamp))) {
            v.setVisibility(View.GONE);
            vTwo.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.VISIBLE);
            vTwo.setVisibility(View.GONE);
        }
    }

    // return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Matches the null check in onBindViewHolder, so a null list shows an empty schedule.
        return broadcasts == null ? 0 : broadcasts.size();
    }
}
