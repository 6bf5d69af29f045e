/*
 * Sets a heading row's text and visibility from the two list sizes and from whether the row sits
 * at position 0.
 */
package com.soldedor.android.views.settings.personalization;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;

public class PersonalizationHeadingHeadlineViewHolder extends RecyclerView.ViewHolder {

    public PersonalizationHeadingHeadlineViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int subscribedSize, int unsubscribedSize, int position) {
        // With both lists empty the heading keeps its place in the layout but is fully
        // transparent.
        if (subscribedSize == 0 && unsubscribedSize == 0) {
            itemView.setAlpha(0);
        } else {
            itemView.setAlpha(1);
        }

        int txtID = R.string.empty;
        // Position 0 is either the first heading in headline mode or the second heading when
        // nothing is followed; it uses the following text unless the followed list is empty.
        if (position == 0) {
            txtID = R.string.settings_heading_following;
            if (subscribedSize == 0) {
                txtID = R.string.settings_heading_topics_all;
                itemView.setVisibility(View.VISIBLE);
            } else {
                if (unsubscribedSize == 0) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (subscribedSize == 0) {
                txtID = R.string.settings_heading_topics_all;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // Between the sections, the heading is removed from layout when every category is
                // followed, and keeps the empty text.
                if (unsubscribedSize == 0) {
                    itemView.setVisibility(View.GONE);
                } else {
                    txtID = R.string.settings_heading_topics;
                    itemView.setVisibility(View.VISIBLE);
                }
            }
        }

        // The inflated root view must be a TextView for this cast.
        TextView heading = (TextView) itemView;
        heading.setText(txtID);
    }
}
