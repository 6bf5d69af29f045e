/*
 * RecyclerView adapter that shows one title per row and sends a tapped row's title to the
 * presenter's onAddFavorite. It keeps its own copy of the titles, replaced as a whole by setData.
 */
package com.soldedor.android.views.weatherSettings.favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Adapter to show title available as favorite.
 * </p>
 */
public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteViewHolder>  {

    /**
     * Owned list: setData copies into it, so later changes to the caller's list do not show until
     * setData is called again.
     */
    private final List<String> data = new ArrayList<>();
  private final FavoriteContract.Presenter presenter;


  public FavoriteListAdapter(FavoriteContract.Presenter presenter) {
      this.presenter = presenter;
  }

    public void setData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        // The whole list is redrawn, since any row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_settings_favorite, parent, false);
        return new FavoriteViewHolder(view);
    }


    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {

        // The index is fixed when the row is bound; the click reads the title at that index in the
        // current list.
        final int currentPosition = position;
        holder.textView.setText(data.get(currentPosition));

        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddFavorite(data.get(currentPosition));
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
