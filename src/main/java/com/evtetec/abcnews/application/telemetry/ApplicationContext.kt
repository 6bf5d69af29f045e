/*
 * Immutable snapshot of app state found in a telemetry context chain; the attribute builder uses
 * the first one it meets and reads only brandName, environment and platform from it.
 */
package com.evtetec.abcnews.application.telemetry

import com.evtetec.following.model.Follow
import com.evtetec.libmarketingprivacy.data.MarketingPrivacyData

data class ApplicationContext(
    val following: Set<Follow>,
    val entitlementId: String,
    val issueViewerModeSettings: IssueViewerModeSettings,
    val oneTrustConsentStatus: MarketingPrivacyData,
    val brandName: String,
    val platform: String,
    val environment: String,
    val sessionId: String
) {
    /** Ids of the followed tags, in the order of [following]. */
    fun followingKeys(): List<String> = following.map { it.id }

    /**
     * Replaces the generated data-class text with the ABCNewsApplicationContext prefix and lists
     * every field in declaration order.
     */
    override fun toString(): String {
        return "ABCNewsApplicationContext(following=$following, entitlementId=$entitlementId, " +
            "issueViewerModeSettings=$issueViewerModeSettings, oneTrustConsentStatus=$oneTrustConsentStatus, " +
            "brandName=$brandName, platform=$platform, environment=$environment, sessionId=$sessionId)"
    }
}
