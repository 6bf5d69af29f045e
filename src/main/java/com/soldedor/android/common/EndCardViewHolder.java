/*
 * Binds an EndCardLink to the end-card TextView, hiding the view for a null or blank link and
 * otherwise showing the label followed by the bold link text, wired to the link's click handler.
 */
package com.soldedor.android.common;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;

public class EndCardViewHolder extends RecyclerView.ViewHolder {

    private TextView endCardLinksView;
    public EndCardViewHolder(View endCardView) {
        super(endCardView);

        endCardLinksView = (TextView)endCardView.findViewById(R.id.end_card_links);
    }

    public void bind (EndCardLink links) {
        if (links != null) {
            if (links.isBlank()) {
                endCardLinksView.setVisibility(View.GONE);
            } else {
                endCardLinksView.setVisibility(View.VISIBLE);
                // Both strings are parsed as HTML along with the b tag, so any markup in them is
                // rendered; a null label or link text shows as the word null.
                endCardLinksView.setText(Html.fromHtml(links.getLabelText() + " <b>" + links.getLinkText() + "</b>"));
                endCardLinksView.setOnClickListener(links.getClickhandler());
            }
        } else {
            endCardLinksView.setVisibility(View.GONE);
        }
    }
}
