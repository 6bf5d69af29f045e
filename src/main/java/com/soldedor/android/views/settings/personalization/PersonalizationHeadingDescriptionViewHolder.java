/*
 * Holds the description heading row, which shows fixed layout content; onBindViewHolder binds
 * nothing to it.
 */
package com.soldedor.android.views.settings.personalization;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PersonalizationHeadingDescriptionViewHolder extends RecyclerView.ViewHolder {

    public PersonalizationHeadingDescriptionViewHolder(View itemView) {
        super(itemView);
    }
}
