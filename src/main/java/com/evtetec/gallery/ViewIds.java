/*
 * Gives each view id of the gallery layouts a short constant name; the gallery binding classes
 * look their views up through these constants, so renaming an id in a layout changes only its
 * entry here. Each field only copies an R.id value and holds no other state.
 */
package com.evtetec.gallery;

import com.evtetec.abcnews.R;

/**
 * View ids of the image gallery layouts.
 */
public final class ViewIds {
    public static final int appBar = R.id.gallery_app_bar;
    public static final int bottomSheet = R.id.gallery_bottom_sheet;
    public static final int button = R.id.gallery_button;
    public static final int buttons = R.id.gallery_buttons;
    public static final int buttonsGuideline = R.id.gallery_buttons_guideline;
    public static final int buttonsSubtitle = R.id.gallery_buttons_subtitle;
    public static final int buttonsTitle = R.id.gallery_buttons_title;
    public static final int caption = R.id.gallery_caption;
    public static final int card = R.id.gallery_card;
    public static final int cardSecond = R.id.gallery_card_second;
    public static final int contentLayout = R.id.gallery_content_layout;
    public static final int description = R.id.gallery_description;
    public static final int divider = R.id.gallery_divider;
    public static final int guideBottom = R.id.gallery_guide_bottom;
    public static final int guideEnd = R.id.gallery_guide_end;
    public static final int guideStart = R.id.gallery_guide_start;
    public static final int header = R.id.gallery_header;
    public static final int image = R.id.gallery_image;
    public static final int label = R.id.gallery_label;
    public static final int list = R.id.gallery_list;
    public static final int listIcon = R.id.gallery_list_icon;
    public static final int listImage = R.id.gallery_list_image;
    public static final int listLabel = R.id.gallery_list_label;
    public static final int pager = R.id.gallery_pager;
    public static final int photoView = R.id.gallery_photo_view;
    public static final int scroll = R.id.gallery_scroll;
    public static final int spacer = R.id.gallery_spacer;
    public static final int subtitle = R.id.gallery_subtitle;
    public static final int title = R.id.gallery_title;
    public static final int toolbar = R.id.gallery_toolbar;
    public static final int viewPager = R.id.gallery_view_pager;
    public static final int snackContainer = R.id.gallery_snack_container;
    public static final int scrollableCaptionArea = R.id.gallery_scrollable_caption_area;
    /**
     * ActivityImageGalleryBinding.bind expects the root of the included error layout to carry this
     * id, then hands that view to ImageGalleryErrorViewBinding.bind.
     */
    public static final int errorView = R.id.gallery_error_view;
    public static final int captionOverlayView = R.id.gallery_caption_overlay_view;
    public static final int bannerCard = R.id.gallery_banner_card;
    /**
     * The screen binding finds the banner content view by this id and binds it as
     * ImageGalleryBannerContentBinding, which reads bannerText and bannerCloseButton under it.
     */
    public static final int bannerContent = R.id.gallery_banner_content;
    public static final int photoTitle = R.id.gallery_photo_title;
    public static final int photoCounter = R.id.gallery_photo_counter;
    public static final int contributor = R.id.gallery_contributor;
    public static final int contributorDivider = R.id.gallery_contributor_divider;
    public static final int disclaimer = R.id.gallery_disclaimer;
    public static final int middleScreenGuideline = R.id.gallery_middle_screen_guideline;
    public static final int galleryProgressIndicatorView = R.id.gallery_gallery_progress_indicator_view;
    /**
     * These three ids are searched for only inside the error view subtree, by
     * ImageGalleryErrorViewBinding.bind.
     */
    public static final int errorViewTitle = R.id.gallery_error_view_title;
    public static final int errorViewMessage = R.id.gallery_error_view_message;
    public static final int errorViewButton = R.id.gallery_error_view_button;
    /**
     * These two ids are searched for only inside the banner content subtree, by
     * ImageGalleryBannerContentBinding.bind.
     */
    public static final int bannerText = R.id.gallery_banner_text;
    public static final int bannerCloseButton = R.id.gallery_banner_close_button;
}
