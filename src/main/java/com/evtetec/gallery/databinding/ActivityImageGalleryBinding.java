/*
 * Holds typed, final references to the views of the image gallery screen. inflate builds the
 * layout and always finishes in bind, which finds each view by its ViewIds constant in a fixed
 * order and, on the first one not found, throws a NullPointerException naming that id. The banner
 * content and the error view are held as nested bindings, created by handing their root views to
 * those classes' own bind methods. Every field is set once in the private constructor, so a
 * binding either has all its views or is never created.
 */
package com.evtetec.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.evtetec.gallery.LayoutIds;
import com.evtetec.gallery.ViewIds;
import com.evtetec.gallery.databinding.ImageGalleryBannerContentBinding;
import com.evtetec.gallery.databinding.ImageGalleryErrorViewBinding;
import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handles to the image gallery screen layout. Instances come only from inflate or bind.
 */
public final class ActivityImageGalleryBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than
     * a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final Guideline middleScreenGuideline;

    @NonNull
    public final View captionOverlayView;

    @NonNull
    public final NestedScrollView scrollableCaptionArea;

    @NonNull
    public final TextView photoTitle;

    @NonNull
    public final TextView photoCounter;

    @NonNull
    public final TextView contributor;

    @NonNull
    public final View contributorDivider;

    @NonNull
    public final TextView disclaimer;

    @NonNull
    public final ExpandableTextView caption;

    @NonNull
    public final MaterialCardView bannerCard;

    /**
     * A nested binding rather than a view; its root is the view found under ViewIds.bannerContent.
     */
    @NonNull
    public final ImageGalleryBannerContentBinding bannerContent;

    @NonNull
    public final View galleryProgressIndicatorView;

    /**
     * A nested binding like bannerContent; its title, message and button are reached through it.
     */
    @NonNull
    public final ImageGalleryErrorViewBinding errorView;

    @NonNull
    public final CoordinatorLayout snackContainer;

    /**
     * Private, so bind is the only way to build an instance; the argument order must match the
     * single call in bind.
     */
    private ActivityImageGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull Guideline middleScreenGuideline, @NonNull View captionOverlayView, @NonNull NestedScrollView scrollableCaptionArea, @NonNull TextView photoTitle, @NonNull TextView photoCounter, @NonNull TextView contributor, @NonNull View contributorDivider, @NonNull TextView disclaimer, @NonNull ExpandableTextView caption, @NonNull MaterialCardView bannerCard, @NonNull ImageGalleryBannerContentBinding bannerContent, @NonNull View galleryProgressIndicatorView, @NonNull ImageGalleryErrorViewBinding errorView, @NonNull CoordinatorLayout snackContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.middleScreenGuideline = middleScreenGuideline;
        this.captionOverlayView = captionOverlayView;
        this.scrollableCaptionArea = scrollableCaptionArea;
        this.photoTitle = photoTitle;
        this.photoCounter = photoCounter;
        this.contributor = contributor;
        this.contributorDivider = contributorDivider;
        this.disclaimer = disclaimer;
        this.caption = caption;
        this.bannerCard = bannerCard;
        this.bannerContent = bannerContent;
        this.galleryProgressIndicatorView = galleryProgressIndicatorView;
        this.errorView = errorView;
        this.snackContainer = snackContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root has no container to build its layout parameters
        // from until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand, because inflating
        // with true would return the parent instead of the layout root that bind needs.
        View root = inflater.inflate(LayoutIds.layoutImageGallery, parent, false);
        // With attachToParent true and a null parent, parent.addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by its id and names the first one missing.
     */
    @NonNull
    public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so after a break it still names the view that was
        // missing.
        int id;
        // Any break leaves this labelled block, skips the return and falls through to the throw
        // below.
        missingId: {
            id = ViewIds.appBar;
            // findChildViewById searches the root's children only, and the assignment casts the
            // result, so a view of the wrong class under this id throws ClassCastException rather
            // than the missing-view exception.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = ViewIds.middleScreenGuideline;
            Guideline middleScreenGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleScreenGuideline == null) {
                break missingId;
            }

            id = ViewIds.captionOverlayView;
            View captionOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (captionOverlayView == null) {
                break missingId;
            }

            id = ViewIds.scrollableCaptionArea;
            NestedScrollView scrollableCaptionArea = ViewBindings.findChildViewById(rootView, id);
            if (scrollableCaptionArea == null) {
                break missingId;
            }

            id = ViewIds.photoTitle;
            TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
            if (photoTitle == null) {
                break missingId;
            }

            id = ViewIds.photoCounter;
            TextView photoCounter = ViewBindings.findChildViewById(rootView, id);
            if (photoCounter == null) {
                break missingId;
            }

            id = ViewIds.contributor;
            TextView contributor = ViewBindings.findChildViewById(rootView, id);
            if (contributor == null) {
                break missingId;
            }

            id = ViewIds.contributorDivider;
            View contributorDivider = ViewBindings.findChildViewById(rootView, id);
            if (contributorDivider == null) {
                break missingId;
            }

            id = ViewIds.disclaimer;
            TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
            if (disclaimer == null) {
                break missingId;
            }

            id = ViewIds.caption;
            ExpandableTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = ViewIds.bannerCard;
            MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
            if (bannerCard == null) {
                break missingId;
            }

            id = ViewIds.bannerContent;
            View bannerContentView = ViewBindings.findChildViewById(rootView, id);
            if (bannerContentView == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException, naming a banner id, if the
            // banner's text or close button is missing.
            ImageGalleryBannerContentBinding bannerContent = ImageGalleryBannerContentBinding.bind(bannerContentView);

            id = ViewIds.galleryProgressIndicatorView;
            View galleryProgressIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (galleryProgressIndicatorView == null) {
                break missingId;
            }

            id = ViewIds.errorView;
            View errorViewView = ViewBindings.findChildViewById(rootView, id);
            if (errorViewView == null) {
                break missingId;
            }
            // As with the banner, a missing title, message or button inside the error view is
            // reported by the nested bind with its own id.
            ImageGalleryErrorViewBinding errorView = ImageGalleryErrorViewBinding.bind(errorViewView);

            id = ViewIds.snackContainer;
            CoordinatorLayout snackContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackContainer == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root class throws
            // ClassCastException here.
            return new ActivityImageGalleryBinding((ConstraintLayout) rootView, appBar, toolbar, viewPager, middleScreenGuideline, captionOverlayView, scrollableCaptionArea, photoTitle, photoCounter, contributor, contributorDivider, disclaimer, caption, bannerCard, bannerContent, galleryProgressIndicatorView, errorView, snackContainer);
        }
        // For example, if the layout lacks the photo counter, id is still ViewIds.photoCounter
        // when the break runs and the message ends with "id/gallery_photo_counter".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
