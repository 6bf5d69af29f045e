package com.evtetec.abcnews.core

/**
 * Drawable resource ids of the image badges and day-part images that the app resolves by name
 * (ImageResourceProvider).
 */
object DrawableIds {
    val titleLogo = R.drawable.home_title_logo
    val clock = R.drawable.p10_badge_clock
    val livePulseDark = R.drawable.p10_badge_live_pulse_dark
    val livePulseLight = R.drawable.p10_badge_live_pulse_light
    val smallChevron = R.drawable.p10_badge_small_chevron
    val evening = R.drawable.p10_badge_evening
    val brandLiveLogo = R.drawable.p10_badge_brand_live_logo
    val chevron = R.drawable.p10_badge_chevron
    val arrowRight = R.drawable.p10_badge_arrow_right
    val partyRepublican = R.drawable.p10_badge_party_republican
    val night = R.drawable.p10_badge_night
    val partyDemocratic = R.drawable.p10_badge_party_democratic
    val afternoon = R.drawable.p10_badge_afternoon
    val checkCircle = R.drawable.p10_badge_check_circle
    val morning = R.drawable.p10_badge_morning
    val settings = R.drawable.p10_badge_settings
    val checkIcon = R.drawable.p11_check_icon
    val notificationSmallIcon = R.drawable.p11_notification_small_icon
    val updateIcon = R.drawable.p09_update_icon
}
