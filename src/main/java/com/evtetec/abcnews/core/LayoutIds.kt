/*
 * Holds Int ids from R.layout that callers inflate or pass on; the vals do no work themselves.
 * Besides the live-activity layouts, this object also names entitySelectionItem, the radar screen
 * and the two settings cards.
 */
package com.evtetec.abcnews.core

/**
 * Layouts of the election live-activity notifications (RemoteViews).
 */
object LayoutIds {
    /**
     * The val name differs from its layout, interest_toggle_card, so search by the resource name
     * when tracing where the card's views are defined.
     */
    val entitySelectionItem = R.layout.interest_toggle_card
    val liveActivity = R.layout.live_activity
    val liveActivityNotification = R.layout.live_activity_notification
    val congressionalContent = R.layout.live_activity_congressional_content
    val congressionalResult = R.layout.live_activity_congressional_result
    val congressionalCandidate = R.layout.live_activity_congressional_candidate
    /**
     * democratsProgressBar and progressBarDemocrats read the same layout, as do the republicans
     * and other pairs below, so either name inflates identical views.
     */
    val democratsProgressBar = R.layout.live_activity_progress_bar_democrats
    val republicansProgressBar = R.layout.live_activity_progress_bar_republicans
    val otherProgressBar = R.layout.live_activity_progress_bar_other
    val progressBarDemocrats = R.layout.live_activity_progress_bar_democrats
    val progressBarRepublicans = R.layout.live_activity_progress_bar_republicans
    val progressBarOther = R.layout.live_activity_progress_bar_other
    val keyRacesContent = R.layout.live_activity_key_races_content
    val keyRacesSeparator = R.layout.live_activity_key_races_separator
    val keyRaceCard = R.layout.live_activity_key_race_card
    val keyRaceRow = R.layout.live_activity_key_race_row
    val presidentialContent = R.layout.live_activity_presidential_content
    val presidentialRow = R.layout.live_activity_presidential_row
    /**
     * Bar title layouts exist for democrats and republicans only, unlike the progress bars, which
     * also have an other variant.
     */
    val barTitleDemocrats = R.layout.live_activity_bar_title_democrats
    val barTitleRepublicans = R.layout.live_activity_bar_title_republicans
    /** The weather radar screen (RadarWebViewActivity). */
    val activityRadarWebView = R.layout.activity_radar_web_view
    /** The settings screen's button and contact cards (SettingsAdapterFactory). */
    val settingsButtonCard = R.layout.settings_button_card
    val settingsContactCard = R.layout.settings_contact_card
}
