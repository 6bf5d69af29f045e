/*
 * Binds the views of the gallery item layout to typed fields, so callers reach them without their
 * own findViewById calls. inflate creates the layout from LayoutIds.layoutGalleryItem and passes
 * the new root to bind. bind looks up each required child by id, wraps the header and buttons
 * subtrees in their own binding objects, and only then calls the private constructor. One missing
 * view stops the whole bind with a NullPointerException that names that view's resource, so a
 * returned instance has every field set. The root must be a FrameLayout, because bind casts it.
 */
package com.evtetec.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetec.common.databinding.CommonItemBinding;
import com.evtetec.gallery.LayoutIds;
import com.evtetec.gallery.ViewIds;
import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the bound views and does not change them; the only ways to get an instance are inflate and
 * bind.
 */
public final class GalleryBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind stores the same object in container as
     * well.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialCardView card;

    /**
     * Nested binding built by CommonItemBinding.bind from the view with id ViewIds.header.
     */
    @NonNull
    public final CommonItemBinding headerBinding;

    @NonNull
    public final ExpandableTextView description;

    @NonNull
    public final View divider;

    /**
     * Not found by id: bind fills this with the root view itself, so container and getRoot() are
     * the same FrameLayout.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final Guideline guideStart;

    /**
     * Nested binding over the ViewIds.buttons subtree; its button, title, subtitle and guideline
     * are reached through this object, not as fields of this class.
     */
    @NonNull
    public final GalleryButtonsBinding buttonsBinding;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final MaterialTextView caption;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final View spacer;

    @NonNull
    public final Guideline guideBottom;

    @NonNull
    public final MaterialToolbar toolbar;

    private GalleryBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBar,
            @NonNull MaterialCardView card, @NonNull CommonItemBinding headerBinding,
            @NonNull ExpandableTextView description, @NonNull View divider,
            @NonNull FrameLayout container, @NonNull MaterialTextView title,
            @NonNull ImageView image, @NonNull MaterialTextView subtitle,
            @NonNull Guideline guideStart, @NonNull GalleryButtonsBinding buttonsBinding,
            @NonNull ViewPager2 pager, @NonNull MaterialTextView label,
            @NonNull MaterialCardView cardSecond, @NonNull ConstraintLayout contentLayout,
            @NonNull Guideline guideEnd, @NonNull MaterialTextView caption,
            @NonNull ScrollView scroll, @NonNull View spacer, @NonNull Guideline guideBottom,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.card = card;
        this.headerBinding = headerBinding;
        this.description = description;
        this.divider = divider;
        this.container = container;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.guideStart = guideStart;
        this.buttonsBinding = buttonsBinding;
        this.pager = pager;
        this.label = label;
        this.cardSecond = cardSecond;
        this.contentLayout = contentLayout;
        this.guideEnd = guideEnd;
        this.caption = caption;
        this.scroll = scroll;
        this.spacer = spacer;
        this.guideBottom = guideBottom;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // parent without adding the view; the view is attached just below when asked.
        View root = inflater.inflate(LayoutIds.layoutGalleryItem, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException. With false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id, which is named in the exception.
        int id;
        // Lookups run in this fixed order and bind stops at the first one that fails. For example,
        // if both card and toolbar are missing, the message names card, because card is checked
        // earlier.
        missingId: {
            id = ViewIds.appBar;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id; that null is what leads to the break.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ViewIds.header;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // The header binding is built as soon as its view is found, so any exception from
            // CommonItemBinding.bind leaves this method before description is looked up.
            CommonItemBinding binding_headerBinding = CommonItemBinding.bind(headerBinding);

            id = ViewIds.description;
            ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // container needs no id check because it is the root itself. This cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            id = ViewIds.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.guideStart;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = ViewIds.buttons;
            View buttonsBinding = ViewBindings.findChildViewById(rootView, id);
            if (buttonsBinding == null) {
                break missingId;
            }
            // GalleryButtonsBinding.bind checks its own four child ids and throws its own
            // NullPointerException if one is absent. In that case the error comes from that call,
            // not from the break in this method.
            GalleryButtonsBinding binding_buttonsBinding = GalleryButtonsBinding.bind(buttonsBinding);

            id = ViewIds.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = ViewIds.label;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.cardSecond;
            MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.guideEnd;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = ViewIds.caption;
            MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = ViewIds.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = ViewIds.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = ViewIds.guideBottom;
            Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all twenty id lookups have found a view. The root is passed twice:
            // once as root and again as container.
            return new GalleryBinding((FrameLayout) rootView, appBar, card, binding_headerBinding,
                    description, divider, container, title, image, subtitle, guideStart,
                    binding_buttonsBinding, pager, label, cardSecond, contentLayout, guideEnd,
                    caption, scroll, spacer, guideBottom, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // An id that these resources do not know makes this call throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
