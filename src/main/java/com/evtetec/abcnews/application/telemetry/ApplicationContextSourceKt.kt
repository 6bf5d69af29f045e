/*
 * Assembles a live ApplicationContext stream from followed items, issue viewer settings and
 * marketing privacy status, plus fixed strings from the caller, and can wrap such a stream in a
 * passthrough chain node. combineLatest emits only after every source has emitted once, then again
 * on each change of any source. The privacy source therefore starts with the default
 * configuration, so it cannot hold the context back. Issue viewer settings come from three
 * preference streams collapsed into one sealed value.
 */
package com.evtetec.abcnews.application.telemetry

import com.evtetec.courier.CourierChainNode
import com.evtetec.courier.EventChainNode
import com.evtetec.courier.PassthroughStage
import com.evtetec.extension.rx.timeoutWithDefault
import com.evtetec.following.repository.FollowChanges
import com.evtetec.identity.core.Identifiable
import com.evtetec.issueviewer.repository.OverflowMenuPreferences
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.libmarketingprivacy.data.ConfigurationDefaults
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun ApplicationContextSource(
        followRepository: FollowChanges,
        issueOverflowMenuPreferenceRepository: OverflowMenuPreferences,
        deviceInstallIdRepository: Identifiable,
        marketingPrivacyService: MarketingPrivacyService,
        brandName: String,
        platform: String,
        environment: String,
        sessionId: String
): Observable<ApplicationContext>
{
    // The install id is read again on every combination, while the other strings stay fixed for
    // the life of the stream.
    return Observable.combineLatest(
        followRepository.followsStream,
        createIssueViewerModeSettingsSource(issueOverflowMenuPreferenceRepository),
        marketingPrivacyService.shareStatus()
            .timeoutWithDefault(ConfigurationDefaults.defaultConfiguration, 5L, TimeUnit.SECONDS)
            .startWith(ConfigurationDefaults.defaultConfiguration),
        { follows, settings, privacyData ->
            ApplicationContext(
                follows,
                deviceInstallIdRepository.id,
                settings,
                privacyData,
                brandName,
                platform,
                environment,
                sessionId)
        })
}

fun createTelexContext(parent: CourierChainNode, applicationTelexContextSource: Observable<ApplicationContext>): EventChainNode =
    PassthroughStage(parent, applicationTelexContextSource)


fun createIssueViewerModeSettingsSource(issueOverflowMenuPreferenceRepository: OverflowMenuPreferences): Observable<IssueViewerModeSettings> {
    // With the smart panel on and the two full-page streams at true and false, the result is
    // SmartPanelMode(true, false). distinctUntilChanged drops repeats, such as flag changes while
    // the panel is off, because those all map to Disabled.
    return Observable.combineLatest<Boolean, Boolean, Boolean, IssueViewerModeSettings>(
        issueOverflowMenuPreferenceRepository.observeSmartPanelEnabled(),
        issueOverflowMenuPreferenceRepository.observeFullPageEnabled(11),
        issueOverflowMenuPreferenceRepository.observeFullPageEnabled(12))
    { smartPanelEnabled, showFullPageFirstEnabled, showFullPageLastEnabled ->
        if (!smartPanelEnabled) {
            IssueViewerModeSettings.Disabled
        } else {
            IssueViewerModeSettings.SmartPanelMode(showFullPageFirstEnabled, showFullPageLastEnabled)
        }
    }.distinctUntilChanged()
}
