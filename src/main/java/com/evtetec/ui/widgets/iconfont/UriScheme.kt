/*
 * Maps each supported icon URI scheme to its scheme text.
 */
package com.evtetec.ui.widgets.iconfont

/**
 * Uri Scheme
 */
enum class UriScheme(val type: String) {
    ICON_FONT("iconfont"),
    LOCAL_RESOURCE("imagenamed"),
    RESOURCE_ID("resource-id"),
    HTTP("http"),
    HTTPS("https")
}
