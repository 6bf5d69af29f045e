/*
 * Re-exposes the module's ent_* view ids as public static int constants with shorter names.
 * EntityLayoutViewBinding.bind builds its lookup list from these constants, so each one it uses
 * must name a view present in ent_entity_layout_view. The class holds no state beyond these ids.
 */
package com.evtetec.cuento.entity;

/** View ids of the entity layout screens (toolbar, collapsing tabs and image-text rows). */
public final class EntityConstants {
    public static final int toolbar = R.id.ent_toolbar;
    public static final int appBar = R.id.ent_app_bar;
    public static final int loadingStub = R.id.ent_loading_stub;
    public static final int emptyStub = R.id.ent_empty_stub;
    public static final int collapsingToolbar = R.id.ent_collapsing_toolbar;
    public static final int coordinator = R.id.ent_coordinator;
    public static final int progressIndicator = R.id.ent_progress_indicator;
    public static final int errorView = R.id.ent_error_view;
    public static final int contentLayout = R.id.ent_content_layout;
    public static final int heroImage = R.id.ent_hero_image;
    public static final int searchView = R.id.ent_search_view;
    public static final int navButton = R.id.ent_nav_button;
    public static final int tabLayout = R.id.ent_tab_layout;
    /**
     * The binding looks this id up for its toolbarTitle field, so the field name and the id name
     * differ.
     */
    public static final int titleText = R.id.ent_title_text;
    public static final int viewPager = R.id.ent_view_pager;
    public static final int iconImage = R.id.ent_icon_image;
    public static final int label = R.id.ent_label;
    public static final int headerCardView = R.id.ent_header_card_view;
    public static final int logoImageView = R.id.ent_logo_image_view;
    /**
     * The binding casts the view under this id to ViewStub, not to a button.
     */
    public static final int castButton = R.id.ent_cast_button;
    public static final int settingsButton = R.id.ent_settings_button;
    public static final int entityProgressBar = R.id.ent_entity_progress_bar;
    public static final int errorStateLayout = R.id.ent_error_state_layout;
    /**
     * Like castButton, the binding receives this view as a ViewStub.
     */
    public static final int castMiniControllerViewStub = R.id.ent_cast_mini_controller_view_stub;
}
