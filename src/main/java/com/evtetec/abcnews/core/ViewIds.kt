/*
 * Holds Int ids from R.id that callers use to find views or to target them in RemoteViews calls.
 * Android ids share one namespace across layouts, so a generic id such as title or description can
 * match views in more than one layout. Which view it finds depends on the layout it is looked up
 * in.
 */
package com.evtetec.abcnews.core

/**
 * View ids of the election live-activity notification layouts (RemoteViews).
 */
object ViewIds {
    val title = R.id.title
    /** The article screen's popup entry. */
    val menuItem = R.id.menuItem
    /** The live blog screen's popup entry. */
    val popupItem = R.id.popupItem
    val description = R.id.description
    val headline = R.id.headline
    val nestedContent = R.id.nestedContent
    val nestedContainer = R.id.nestedContainer
    /**
     * notificationTitle through barTitleText follow the live-activity layouts' parts: progress
     * bars, candidate entries, results, key-race cards and their rows.
     */
    val notificationTitle = R.id.notificationTitle
    val progressBarContainer = R.id.progressBarContainer
    val progressBar = R.id.progressBar
    val candidateLeadingText = R.id.candidateLeadingText
    val candidateTrailingText = R.id.candidateTrailingText
    val candidateBadge = R.id.candidateBadge
    val candidateCheck = R.id.candidateCheck
    val candidateRows = R.id.candidateRows
    val resultContainer = R.id.resultContainer
    val resultDescription = R.id.resultDescription
    val resultTitle = R.id.resultTitle
    val resultSubtitle = R.id.resultSubtitle
    val cardRows = R.id.cardRows
    val cardTitle = R.id.cardTitle
    val cardSubtitle = R.id.cardSubtitle
    val cardTrailing = R.id.cardTrailing
    val rowCheck = R.id.rowCheck
    val rowRunOff = R.id.rowRunOff
    val rowLeadingText = R.id.rowLeadingText
    val rowName = R.id.rowName
    val rowSecondParagraph = R.id.rowSecondParagraph
    val rowThirdParagraph = R.id.rowThirdParagraph
    /**
     * rowLeadingPlaceholder and rowNamePlaceholder are separate ids from rowLeadingText and
     * rowName, so each of these views can be targeted on its own.
     */
    val rowLeadingPlaceholder = R.id.rowLeadingPlaceholder
    val rowNamePlaceholder = R.id.rowNamePlaceholder
    val keyRacesContainer = R.id.keyRacesContainer
    val candidateImage = R.id.candidateImage
    val leadingText = R.id.leadingText
    val firstParagraph = R.id.firstParagraph
    val secondParagraph = R.id.secondParagraph
    val bottomText = R.id.bottomText
    val checkIcon = R.id.checkIcon
    val resultsContainer = R.id.resultsContainer
    val barTitleText = R.id.barTitleText
    /** Views and menu items of the weather radar screen (RadarWebViewActivity). */
    val toolbar = R.id.toolbar
    val radarWebView = R.id.radar_web_view
    /**
     * share names a menu item in the radar options menu rather than a view, so it is not found in
     * a layout.
     */
    val share = R.id.radar_share
}
