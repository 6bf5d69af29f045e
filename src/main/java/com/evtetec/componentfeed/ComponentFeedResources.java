/*
 * Republishes the view ids of the component feed layouts as int constants, each read from the
 * generated R.id class when this class loads. The class has no state or behaviour and only gives
 * the layout ids names that other code can use. An id removed or renamed in the layout XML stops
 * the matching line here from compiling, so the two must change together.
 */
package com.evtetec.componentfeed;

/**
 * View ids of the component feed layouts, looked up by the view bindings in
 * com.evtetec.componentfeed.databinding (declared in res/values/ids_p04.xml).
 */
public final class ComponentFeedResources {

    public static final int actionButtonId = R.id.component_feed_action_button;
    public static final int actionSubtitleId = R.id.component_feed_action_subtitle;
    public static final int actionTitleId = R.id.component_feed_action_title;
    /**
     * animationView, like feedList, headerView, imageView and titleView, holds a view id even
     * though it lacks the Id suffix of the other names.
     */
    public static final int animationView = R.id.component_feed_animation_view;
    public static final int appBarId = R.id.component_feed_app_bar;
    public static final int backgroundViewId = R.id.component_feed_background_view;
    public static final int barrierId = R.id.component_feed_barrier;
    public static final int cardBindingId = R.id.component_feed_card_binding;
    public static final int collapsingToolbarId = R.id.component_feed_collapsing_toolbar;
    public static final int contentDividerId = R.id.component_feed_content_divider;
    public static final int contentLayoutId = R.id.component_feed_content_layout;
    public static final int emptyTextId = R.id.component_feed_empty_text;
    public static final int errorBindingId = R.id.component_feed_error_binding;
    public static final int errorViewId = R.id.component_feed_error_view;
    public static final int feedList = R.id.component_feed_feed_list;
    public static final int firstScrollViewId = R.id.component_feed_first_scroll_view;
    public static final int footerLayoutId = R.id.component_feed_footer_layout;
    public static final int groupId = R.id.component_feed_group;
    public static final int headerIconId = R.id.component_feed_header_icon;
    public static final int headerImageId = R.id.component_feed_header_image;
    public static final int headerTextId = R.id.component_feed_header_text;
    public static final int headerTitleId = R.id.component_feed_header_title;
    public static final int headerView = R.id.component_feed_header_view;
    public static final int imageView = R.id.component_feed_image_view;
    public static final int itemListId = R.id.component_feed_item_list;
    public static final int listDividerId = R.id.component_feed_list_divider;
    public static final int listTitleId = R.id.component_feed_list_title;
    public static final int loadingIndicatorId = R.id.component_feed_loading_indicator;
    public static final int pinwheelViewId = R.id.component_feed_pinwheel_view;
    public static final int progressBarId = R.id.component_feed_progress_bar;
    public static final int progressIconId = R.id.component_feed_progress_icon;
    public static final int progressIndicatorId = R.id.component_feed_progress_indicator;
    public static final int progressTextId = R.id.component_feed_progress_text;
    public static final int promoTextId = R.id.component_feed_promo_text;
    public static final int secondScrollViewId = R.id.component_feed_second_scroll_view;
    public static final int sectionSubtitleId = R.id.component_feed_section_subtitle;
    public static final int sectionTitleId = R.id.component_feed_section_title;
    public static final int subtitleId = R.id.component_feed_subtitle;
    public static final int thumbnailId = R.id.component_feed_thumbnail;
    public static final int titleId = R.id.component_feed_title;
    /**
     * titleView and titleViewId both read R.id.component_feed_title_view, so the two names always
     * hold the same id and either one finds the same view.
     */
    public static final int titleView = R.id.component_feed_title_view;
    public static final int titleViewId = R.id.component_feed_title_view;
    /**
     * toolbarId is the only constant read from an id without the component_feed_ prefix; Android
     * merges ids by name across modules, so any layout in the app that declares the plain toolbar
     * id shares this value.
     */
    public static final int toolbarId = R.id.toolbar;
}
