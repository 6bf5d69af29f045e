/*
 * Supplies the hourly forecast to a RecyclerView, inflating one item layout per ForecastItem and
 * leaving the binding to ForecastHourlyViewHolder. A null list is replaced with an empty one, so
 * the item count is zero instead of failing.
 */
package com.soldedor.android.views.forecast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.models.weather.ForecastItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ForecastHourlyAdapter extends RecyclerView.Adapter<ForecastHourlyViewHolder> {

    /**
     * Held weakly, so the adapter itself does not keep the fragment's context alive.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<LayoutInflater> inflaterRef;

    private ArrayList<ForecastItem> list;

    public ForecastHourlyAdapter(Context context, ArrayList<ForecastItem> list) {

        contextRef = new WeakReference<>(context);
        this.list = list == null ? new ArrayList<>() : list;
        inflaterRef = new WeakReference<>(LayoutInflater.from(context));
    }

    @Override
    public ForecastHourlyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // When the weakly held inflater has been collected, a fresh one is made from the weakly
        // held context.
        LayoutInflater inflater = inflaterRef.get();
        if (inflater == null) {
            inflater = LayoutInflater.from(contextRef.get());
        }

        View view = inflater.inflate(R.layout.item_forecast_hourly, parent, false);
        return new ForecastHourlyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ForecastHourlyViewHolder holder, int position) {
        // getItemCount bounds position to 0 through size minus 1.
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
