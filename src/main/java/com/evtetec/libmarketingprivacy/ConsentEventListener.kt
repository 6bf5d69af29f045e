package com.evtetec.libmarketingprivacy

import com.lansano.otpublishers.headless.Public.OTEventListener

/**
 * Event listener from OneTrust used to monitor the lifecycle of
 * the UI displayed by the SDK.
 */
internal abstract class ConsentEventListener : OTEventListener() {

    /** Initialization and destruction events */

    override fun onHideBanner() = Unit

    /**
     * Every callback defaults to a no-op, so subclasses override only what they need. The listener
     * in MarketingPrivacyService overrides allSDKViewsDismissed and
     * onPreferenceCenterConfirmChoices.
     */
    override fun onShowBanner() = Unit

    override fun onShowPreferenceCenter() = Unit

    override fun onHidePreferenceCenter() = Unit

    override fun onShowVendorList() = Unit

    override fun onHideVendorList() = Unit

    /** Button Click Handlers */

    override fun onBannerClickedAcceptAll() = Unit

    override fun onBannerClickedRejectAll() = Unit

    override fun onPreferenceCenterAcceptAll() = Unit

    override fun onPreferenceCenterRejectAll() = Unit

    override fun onVendorConfirmChoices() = Unit

    /** Selection Changed handlers */

    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int) = Unit

    /**
     * Per-item selection changes are ignored here. Status is published only when choices are
     * confirmed.
     */
    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitInterest: Int) = Unit

    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) = Unit

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitInterest: Int) = Unit
}
