/*
 * Holds the two privacy page URLs, each starting as StringUtils.EMPTY.
 */
package com.soldedor.android.models.advertising

import com.soldedor.android.utils.StringUtils

class SettingsConfiguration {
    val doNotSellMyInfoURL: String = StringUtils.EMPTY
    val yourCaliforniaPrivacyRightsURL: String = StringUtils.EMPTY
}
