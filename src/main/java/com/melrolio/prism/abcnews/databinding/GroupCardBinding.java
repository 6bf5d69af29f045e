/*
 * Gives typed access to the eleven views of a group card under one ConstraintLayout root. bind
 * walks the ids in a fixed order, from the breaking news banner down to the footer, and stops at
 * the first one ViewBindings.findChildViewById cannot find, throwing with that id's resource name.
 * Only when all eleven are found does it build the binding. The fields are final and set once by
 * the private constructor, so each binding keeps pointing at the views of the root it was bound
 * to.
 */
package com.melrolio.prism.abcnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrolio.prism.abcnews.R;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handles to a group card: banner, header, inner list, view-more and footer (group_card, group_grid_card).
 */
public final class GroupCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout breakingNewsBanner;

    @NonNull
    public final TextView breakingNewsBannerTitle;

    @NonNull
    public final ImageView takeoverBannerImage;

    /**
     * Typed only as ViewGroup, so any kind of container can serve as the header in the layouts
     * bound here.
     */
    @NonNull
    public final ViewGroup cardHeader;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView cardTitleDescription;

    @NonNull
    public final View titleBottomSpace;

    @NonNull
    public final RecyclerView innerRecyclerView;

    @NonNull
    public final TextView viewMore;

    @NonNull
    public final TextView footer;

    /**
     * Private, so bind is the only way in, and every view stored here has already passed its null
     * check.
     */
    private GroupCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout breakingNewsBanner, @NonNull TextView breakingNewsBannerTitle, @NonNull ImageView takeoverBannerImage, @NonNull ViewGroup cardHeader, @NonNull ImageView cardIcon, @NonNull TextView cardTitle, @NonNull TextView cardTitleDescription, @NonNull View titleBottomSpace, @NonNull RecyclerView innerRecyclerView, @NonNull TextView viewMore, @NonNull TextView footer) {
        this.rootView = rootView;
        this.breakingNewsBanner = breakingNewsBanner;
        this.breakingNewsBannerTitle = breakingNewsBannerTitle;
        this.takeoverBannerImage = takeoverBannerImage;
        this.cardHeader = cardHeader;
        this.cardIcon = cardIcon;
        this.cardTitle = cardTitle;
        this.cardTitleDescription = cardTitleDescription;
        this.titleBottomSpace = titleBottomSpace;
        this.innerRecyclerView = innerRecyclerView;
        this.viewMore = viewMore;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Both layouts named above must hold all eleven ids with matching view types and a
     * ConstraintLayout root; a found view of another type fails with ClassCastException when
     * assigned, and so does the final cast of any other kind of root.
     */
    @NonNull
    public static GroupCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step first stores the id it is about to look up, so that after a break the code
        // below the block knows which id was absent.
        missingId: {
            id = R.id.group_breaking_news_banner;
            ConstraintLayout breakingNewsBanner = ViewBindings.findChildViewById(rootView, id);
            if (breakingNewsBanner == null) {
                break missingId;
            }

            id = R.id.group_breaking_news_banner_title;
            TextView breakingNewsBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (breakingNewsBannerTitle == null) {
                break missingId;
            }

            id = R.id.group_takeover_banner_image;
            ImageView takeoverBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (takeoverBannerImage == null) {
                break missingId;
            }

            id = R.id.group_card_header;
            ViewGroup cardHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardHeader == null) {
                break missingId;
            }

            id = R.id.group_card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.group_card_title;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.group_card_title_description;
            TextView cardTitleDescription = ViewBindings.findChildViewById(rootView, id);
            if (cardTitleDescription == null) {
                break missingId;
            }

            id = R.id.group_title_bottom_space;
            View titleBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (titleBottomSpace == null) {
                break missingId;
            }

            id = R.id.group_inner_recycler_view;
            RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (innerRecyclerView == null) {
                break missingId;
            }

            id = R.id.group_view_more;
            TextView viewMore = ViewBindings.findChildViewById(rootView, id);
            if (viewMore == null) {
                break missingId;
            }

            // Footer is the last lookup; if, say, only it and view-more were absent, the error
            // would name the view-more id, since the walk stops at the first gap.
            id = R.id.group_footer;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            return new GroupCardBinding((ConstraintLayout) rootView, breakingNewsBanner, breakingNewsBannerTitle, takeoverBannerImage, cardHeader, cardIcon, cardTitle, cardTitleDescription, titleBottomSpace, innerRecyclerView, viewMore, footer);
        }
        // getResourceName gives the full package:type/entry form of the id, which goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
