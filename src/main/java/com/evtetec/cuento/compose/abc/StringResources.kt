/*
 * Maps readable property names to the module's R.string ids as Int values that the caller resolves
 * with stringResource or a Context. Another object with the same simple name lives in
 * com.evtetec.prism.cards, and AbcInlineAmbientComponentDetailBinder imports that one, not this
 * one. The import decides which thumbnailClickLabel or other id is used. Property names and
 * resource names do not always match, so search by the property when tracing a caller.
 */
package com.evtetec.cuento.compose.abc

import androidx.annotation.StringRes

/**
 * String resources of the ABC compose module, named as the component binders use them.
 */
object StringResources {
    /**
     * followLabel, followingLabel and unfollowLabel are three distinct strings.
     */
    @StringRes val followLabel: Int = R.string.abc_follow_label
    @StringRes val followingLabel: Int = R.string.abc_following_label
    @StringRes val unfollowLabel: Int = R.string.abc_unfollow_label
    @StringRes val blogLiveBadge: Int = R.string.abc_blog_live_badge
    @StringRes val liveLabel: Int = R.string.abc_live_label
    @StringRes val seeAllUpdates: Int = R.string.abc_see_all_updates
    @StringRes val breakingNews: Int = R.string.abc_breaking_news
    @StringRes val developingNews: Int = R.string.abc_developing_news
    @StringRes val weatherAlert: Int = R.string.abc_weather_alert
    @StringRes val weatherAlerts: Int = R.string.abc_weather_alerts
    @StringRes val weatherModuleActionTitle: Int = R.string.abc_weather_module_action_title
    @StringRes val forecastItemIconDescription: Int = R.string.abc_forecast_item_icon_description
    /**
     * The property name and the resource name differ; this maps to abc_live_updates_title.
     */
    @StringRes val title_abc_news_live_updates: Int = R.string.abc_live_updates_title
    @StringRes val scheduledAiringTitleSuffix: Int = R.string.abc_scheduled_airing_title_suffix
    /**
     * This is not the thumbnail label the inline ambient binder passes to modifierWithClick; that
     * binder reads the prism cards StringResources.
     */
    @StringRes val thumbnailClickLabel: Int = R.string.abc_thumbnail_click_label
    @StringRes val cardItemClickLabel: Int = R.string.abc_card_item_click_label
    @StringRes val imageActionLabel: Int = R.string.abc_image_action_label
    /**
     * This is a format resource, so callers pass format arguments when resolving it. The string
     * resource itself fixes how many arguments there are and of what type.
     */
    @StringRes val cardPositionFormat: Int = R.string.abc_card_position_format
    @StringRes val durationContentDescription: Int = R.string.abc_duration_content_description
    @StringRes val caretDescription: Int = R.string.abc_caret_description
    @StringRes val closeDescription: Int = R.string.abc_close_description
    /**
     * These accessibility descriptions are separate resources from CuentoStrings.showMore and
     * showLess.
     */
    @StringRes val show_more_description: Int = R.string.abc_show_more_description
    @StringRes val show_less_description: Int = R.string.abc_show_less_description
    @StringRes val stateBadgeLabel: Int = R.string.abc_state_badge_label
    @StringRes val updated_label: Int = R.string.abc_updated_label
    @StringRes val priceRangeSeparator: Int = R.string.abc_price_range_separator
    @StringRes val familyBundleDescription: Int = R.string.abc_family_bundle_description
    @StringRes val subscriptionRequiringDescription: Int = R.string.abc_subscription_requiring_description
    /**
     * downloading, downloaded and downloadFailed are three separate strings.
     */
    @StringRes val downloading: Int = R.string.abc_downloading
    @StringRes val downloaded: Int = R.string.abc_downloaded
    @StringRes val downloadFailed: Int = R.string.abc_download_failed
    /**
     * These error strings are distinct from CuentoStrings' error title, body and retry.
     */
    @StringRes val errorHeader: Int = R.string.abc_error_header
    @StringRes val errorMessage: Int = R.string.abc_error_message
    @StringRes val errorButtonText: Int = R.string.abc_error_button_text
    /**
     * alertSubject through alertDismissText are five separate alert strings.
     */
    @StringRes val alertSubject: Int = R.string.abc_alert_subject
    @StringRes val alertTitle: Int = R.string.abc_alert_title
    @StringRes val alertMessage: Int = R.string.abc_alert_message
    @StringRes val alertButtonText: Int = R.string.abc_alert_button_text
    @StringRes val alertDismissText: Int = R.string.abc_alert_dismiss_text
    /**
     * These are the on and off labels, plus a separate state description for the toggle.
     */
    @StringRes val liveActivityOn: Int = R.string.abc_live_activity_on
    @StringRes val liveActivityOff: Int = R.string.abc_live_activity_off
    @StringRes val liveActivityStateDescription: Int = R.string.abc_live_activity_state_description
    @StringRes val showLogoDescription: Int = R.string.abc_show_logo_description
    @StringRes val showThumbnailDescription: Int = R.string.abc_show_thumbnail_description
    @StringRes val TOOLTIP_ICON_DESCRIPTION: Int = R.string.abc_tooltip_icon_description
    @StringRes val EMPTY_PARAGRAPH_DESCRIPTION: Int = R.string.abc_empty_paragraph_description
    @StringRes val DEMOCRATIC_LABEL: Int = R.string.abc_democratic_label
    @StringRes val REPUBLICAN_LABEL: Int = R.string.abc_republican_label
    @StringRes val OTHER_LABEL: Int = R.string.abc_other_label
    /**
     * PERCENT_FORMAT, NUMBER_FORMAT and DEFAULT_FORMAT are format resources like
     * cardPositionFormat, so callers supply their arguments.
     */
    @StringRes val PERCENT_FORMAT: Int = R.string.abc_percent_format
    @StringRes val NUMBER_FORMAT: Int = R.string.abc_number_format
    @StringRes val DEFAULT_FORMAT: Int = R.string.abc_default_format
}
