package com.evtetec.abcnews.core

/**
 * String resource ids of the app's own settings: preference file, deep-link scheme, share text,
 * app configuration, sign-in, consent and ad identifiers.
 */
object CoreResources {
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
}
