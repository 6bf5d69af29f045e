/*
 * Holds Int resource ids from the module's generated R.string class, which sits in this same
 * package and so needs no import. A caller still has to resolve each id through a Context or
 * Resources to get its text. Nothing here reads resources, so these vals can be used before any
 * Context exists. Several names point at one resource: deepLinkScheme, STRING_PACKAGE and
 * urlScheme all read R.string.deep_link_scheme, so an edit to that string reaches every caller of
 * any of the three.
 */
package com.evtetec.abcnews.core

/**
 * String resource ids of the app's own settings: preference file, deep-link scheme, share text,
 * app configuration, sign-in, consent and ad identifiers.
 */
object CoreResources {
    /**
     * SELECT_ALL and DESELECT_ALL are ordinary vals despite their constant-style names, and like
     * every entry here they hold a resource id, not the label text.
     */
    val SELECT_ALL = R.string.entity_selection_select_all
    val DESELECT_ALL = R.string.entity_selection_deselect_all
    val titleLogoContentDescription = R.string.home_title_logo_content_description
    /**
     * The text behind this id names the preference file, so changing that text makes the app read
     * a different file and lose sight of values stored under the old name.
     */
    val sharedPreferencesName = R.string.shared_preferences_name
    val shareApplicationText = R.string.share_application_text
    /**
     * Same resource as STRING_PACKAGE below and urlScheme at the end, so all three resolve to the
     * same text.
     */
    val deepLinkScheme = R.string.deep_link_scheme
    /** The scheme of the app's own settings links (notification settings). */
    val STRING_PACKAGE = R.string.deep_link_scheme
    /**
     * The three app configuration entries are named by rank, not content. Primary reads the
     * version name, secondary the brand name and tertiary the platform, so match them by their
     * resource names when wiring a new caller.
     */
    val appConfigurationPrimary = R.string.app_configuration_version_name
    val appConfigurationSecondary = R.string.app_configuration_brand_name
    val appConfigurationTertiary = R.string.app_configuration_platform
    val checkCircleDescription = R.string.check_circle_description
    val expectedLaunchTag = R.string.expected_launch_tag
    /**
     * oneIdUrl, the two oneTrust ids and bannerAdUnitId hold configuration values rather than
     * display text. A locale-specific copy of any of them would change the value the app uses in
     * that locale.
     */
    val oneIdUrl = R.string.oneid_url
    val oneTrustAppId = R.string.onetrust_app_id
    val oneTrustDomainId = R.string.onetrust_domain_id
    val bannerAdUnitId = R.string.banner_ad_unit_id
    /** The Shield playback session's configuration key (MediaPlayerModule2). */
    val shieldSessionConfig = R.string.shield_session_config
    val horizontalTraitClass = R.string.horizontal_trait_class
    val settingsTitle = R.string.settings_title
    val navigationContentDescription = R.string.toolbar_navigation_content_description
    /** Title of the one-time popup entry of the article screen. */
    val menuTitle = R.string.entity_popup_item
    /** Label of the live blog screen's popup entry. */
    val popupItemLabel = R.string.blog_popup_item
    /** Labels of the personalization actions (PersonalizationMessageResolver). */
    val addBookmarkHeading = R.string.personalization_add_bookmark_heading
    /**
     * Each personalization heading is paired with its reverse: add and remove bookmark, mark
     * completed and remove progress, download with cancel and delete, and add and remove for plain
     * follows, elections, BopC, BopP and key races.
     */
    val removeBookmarkHeading = R.string.personalization_remove_bookmark_heading
    val markProgressCompletedHeading = R.string.personalization_mark_completed_heading
    val removeProgressHeading = R.string.personalization_remove_progress_heading
    val downloadHeading = R.string.personalization_download_heading
    val cancelDownloadHeading = R.string.personalization_cancel_download_heading
    val deleteDownloadHeading = R.string.personalization_delete_download_heading
    val addFollowHeading = R.string.personalization_add_follow_heading
    val removeFollowHeading = R.string.personalization_remove_follow_heading
    val addFollowElectionHeading = R.string.personalization_add_follow_election_heading
    val removeFollowElectionHeading = R.string.personalization_remove_follow_election_heading
    val addFollowBopCHeading = R.string.personalization_add_follow_bop_c_heading
    val removeFollowBopCHeading = R.string.personalization_remove_follow_bop_c_heading
    val addFollowBopPHeading = R.string.personalization_add_follow_bop_p_heading
    val removeFollowBopPHeading = R.string.personalization_remove_follow_bop_p_heading
    val addFollowKeyRacesHeading = R.string.personalization_add_follow_key_races_heading
    val removeFollowKeyRacesHeading = R.string.personalization_remove_follow_key_races_heading
    /**
     * The state strings form a smaller set. Bookmark, follow, progress and download have state
     * entries, but the election, BopC, BopP and key-race follows have headings only.
     */
    val addBookmarkState = R.string.personalization_add_bookmark_state
    val removeBookmarkState = R.string.personalization_remove_bookmark_state
    val addFollowState = R.string.personalization_add_follow_state
    val removeFollowState = R.string.personalization_remove_follow_state
    val markProgressCompletedState = R.string.personalization_mark_completed_state
    val removeProgressState = R.string.personalization_remove_progress_state
    val downloadState = R.string.personalization_download_state
    val cancelDownloadState = R.string.personalization_cancel_download_state
    val deleteDownloadState = R.string.personalization_delete_download_state
    /**
     * downloadTitle stands apart from the heading and state pairs: it is a single entry with no
     * remove or cancel counterpart.
     */
    val downloadTitle = R.string.personalization_download_title

    /** Labels of the settings page sections. */
    val accountTitle = R.string.settings_account_title
    /**
     * From accountTitle on, the settings entries are ordered alphabetically by val name, with
     * Title and Label entries mixed in that order rather than grouped.
     */
    val audienceMeasurementOptOutTitle = R.string.settings_audience_measurement_opt_out_title
    val authenticationLabel = R.string.settings_authentication_label
    val autoPlayTitle = R.string.settings_auto_play_title
    val browseLandingLabel = R.string.settings_browse_landing_label
    val californiaPrivacyRightsTitle = R.string.settings_california_privacy_rights_title
    val chromecastTitle = R.string.settings_chromecast_title
    val extendedPlayerLabel = R.string.settings_extended_player_label
    val featureTitle = R.string.settings_feature_title
    val generalTitle = R.string.settings_general_title
    val homeRedesignLabel = R.string.settings_home_redesign_label
    val immersiveStoryTellingLabel = R.string.settings_immersive_storytelling_label
    val inlineAmbientLabel = R.string.settings_inline_ambient_label
    val legalSectionTitle = R.string.settings_legal_section_title
    val locationTitle = R.string.settings_location_title
    val loginLabel = R.string.settings_login_label
    val manageAccountLabel = R.string.settings_manage_account_label
    val nativeElectionWidgetsLabel = R.string.settings_native_election_widgets_label
    /**
     * The off and on labels are separate resources, one per notifications state, so each can be
     * worded on its own.
     */
    val notificationsOffLabel = R.string.settings_notifications_off_label
    val notificationsOnLabel = R.string.settings_notifications_on_label
    val notificationsTitle = R.string.settings_notifications_title
    val onlineTrackingTitle = R.string.settings_online_tracking_title
    val playerReuseLabel = R.string.settings_player_reuse_label
    val prePlayLabel = R.string.settings_pre_play_label
    val previewQueryLabel = R.string.settings_preview_query_label
    val privacyPolicyTitle = R.string.settings_privacy_policy_title
    val privacySettingsTitle = R.string.settings_privacy_settings_title
    val registerLabel = R.string.settings_register_label
    val stickyVideoLabel = R.string.settings_sticky_video_label
    val termsOfUseTitle = R.string.settings_terms_of_use_title
    val videoPlayerArticleViewerLabel = R.string.settings_video_player_article_viewer_label
    val videoPlayerHomeLabel = R.string.settings_video_player_home_label
    val videoPlayerTitle = R.string.settings_video_player_title
    /**
     * videoPlaylistLabel closes the alphabetical run, and urlScheme after it is the third name for
     * the deep-link scheme resource.
     */
    val videoPlaylistLabel = R.string.settings_video_playlist_label
    /** The scheme of the settings page's own links. */
    val urlScheme = R.string.deep_link_scheme
}
