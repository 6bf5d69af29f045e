package com.evtetec.api.unison.raw

/**
 * Indicates the access level of content.
 *
 * Valid values: [UNGATED], [METERED], [GATED_REQUIRES_LOGIN], [GATED_REQUIRES_ENTITLEMENTS]
 */
enum class ContentAccess(val value: String) {

    UNGATED("ungated"),

    METERED("metered"),

    /**
     * The colon is part of the API value, so matching must use the full string.
     */
    GATED_REQUIRES_LOGIN("gated:requiresLogin"),

    GATED_REQUIRES_ENTITLEMENTS("gated:requiresEntitlements")
}
