/*
 * Smart panel off, or on with two full-page flags; the singleton and data-class equality let
 * distinctUntilChanged drop repeated values.
 */
package com.evtetec.abcnews.application.telemetry

sealed class IssueViewerModeSettings {
    object Disabled : IssueViewerModeSettings()
    data class SmartPanelMode(
        val showFullPageFirst: Boolean,
        val showFullPageLast: Boolean
    ) : IssueViewerModeSettings() {
        override fun toString(): String {
            return "SmartPanel(showFullPageFirst=$showFullPageFirst, showFullPageLast=$showFullPageLast)"
        }
    }
}
