/*
 * Holds Int ids from the module's generated R.drawable. Reading them needs no Context, and the
 * caller loads the image itself. Most entries come from the placeholder_badge group, while
 * titleLogo, checkIcon, notificationSmallIcon and updateIcon come from drawables outside it.
 */
package com.evtetec.abcnews.core

/**
 * Drawable resource ids of the image badges and day-part images that the app resolves by name
 * (ImageResourceProvider).
 */
object DrawableIds {
    val titleLogo = R.drawable.home_title_logo
    val clock = R.drawable.placeholder_badge_clock
    val livePulseDark = R.drawable.placeholder_badge_live_pulse_dark
    val livePulseLight = R.drawable.placeholder_badge_live_pulse_light
    val smallChevron = R.drawable.placeholder_badge_small_chevron
    /**
     * evening, night, afternoon and morning are the day-part images, listed out of clock order.
     */
    val evening = R.drawable.placeholder_badge_evening
    val brandLiveLogo = R.drawable.placeholder_badge_brand_live_logo
    val chevron = R.drawable.placeholder_badge_chevron
    val arrowRight = R.drawable.placeholder_badge_arrow_right
    /**
     * Party badges exist only for the Republican and Democratic parties, with no entry for any
     * other party.
     */
    val partyRepublican = R.drawable.placeholder_badge_party_republican
    val night = R.drawable.placeholder_badge_night
    val partyDemocratic = R.drawable.placeholder_badge_party_democratic
    val afternoon = R.drawable.placeholder_badge_afternoon
    val checkCircle = R.drawable.placeholder_badge_check_circle
    val morning = R.drawable.placeholder_badge_morning
    val settings = R.drawable.placeholder_badge_settings
    val checkIcon = R.drawable.placeholder_check_icon
    val notificationSmallIcon = R.drawable.placeholder_notification_small_icon
    val updateIcon = R.drawable.placeholder_app_update_icon
}
