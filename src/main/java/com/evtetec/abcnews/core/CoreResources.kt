package com.evtetec.abcnews.core

/**
 * String resource ids of the app's own settings: preference file, deep-link scheme, share text,
 * app configuration, sign-in, consent and ad identifiers.
 */
object CoreResources {
    val SELECT_ALL = R.string.entity_selection_select_all
    val DESELECT_ALL = R.string.entity_selection_deselect_all
    val titleLogoContentDescription = R.string.home_title_logo_content_description
    val sharedPreferencesName = R.string.shared_preferences_name
    val shareApplicationText = R.string.share_application_text
    val deepLinkScheme = R.string.deep_link_scheme
    /** The scheme of the app's own settings links (notification settings). */
    val STRING_PACKAGE = R.string.deep_link_scheme
    val appConfigurationPrimary = R.string.app_configuration_version_name
    val appConfigurationSecondary = R.string.app_configuration_brand_name
    val appConfigurationTertiary = R.string.app_configuration_platform
    val checkCircleDescription = R.string.check_circle_description
    val expectedLaunchTag = R.string.expected_launch_tag
    val oneIdUrl = R.string.oneid_url
    val oneTrustAppId = R.string.onetrust_app_id
    val oneTrustDomainId = R.string.onetrust_domain_id
    val bannerAdUnitId = R.string.banner_ad_unit_id
    val horizontalTraitClass = R.string.horizontal_trait_class
    val settingsTitle = R.string.settings_title
    val navigationContentDescription = R.string.toolbar_navigation_content_description
    /** Title of the one-time popup entry of the article screen. */
    val menuTitle = R.string.entity_popup_item
    /** Label of the live blog screen's popup entry. */
    val popupItemLabel = R.string.blog_popup_item
    /** Labels of the personalization actions (PersonalizationMessageResolver). */
    val addBookmarkHeading = R.string.personalization_add_bookmark_heading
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
    val addBookmarkState = R.string.personalization_add_bookmark_state
    val removeBookmarkState = R.string.personalization_remove_bookmark_state
    val addFollowState = R.string.personalization_add_follow_state
    val removeFollowState = R.string.personalization_remove_follow_state
    val markProgressCompletedState = R.string.personalization_mark_completed_state
    val removeProgressState = R.string.personalization_remove_progress_state
    val downloadState = R.string.personalization_download_state
    val cancelDownloadState = R.string.personalization_cancel_download_state
    val deleteDownloadState = R.string.personalization_delete_download_state
    val downloadTitle = R.string.personalization_download_title
}
