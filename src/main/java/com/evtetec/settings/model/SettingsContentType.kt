/*
 * Seventeen kinds of settings entry, used as the type of both SettingsContent and Page.
 */
package com.evtetec.settings.model

enum class SettingsContentType {
    Options,
    WebLink,
    Deeplink,
    Toggle,
    TextOnly,
    Page,
    Authentication,
    Paywall,
    Banner,
    SoftwareLicense,
    LinkPrintSubscription,
    Actionable,
    Support,
    Navigation,
    Share,
    Dialog,
    DeviceTextSettings,
}
