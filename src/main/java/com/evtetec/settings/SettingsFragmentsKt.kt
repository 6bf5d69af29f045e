/*
 * Creates a SettingsFragment with its page id and inbox flag in the argument bundle. The fragment
 * reads the inbox flag back when it builds its menu.
 */
package com.evtetec.settings

import android.os.Bundle

fun newInstance(
    pageId: String,
    showInboxOnSettingsPage: Boolean = false
): SettingsFragment {
    val fragment = SettingsFragment()
    val args = Bundle()
    args.putString(ARG_SETTINGS_PAGE_ID, pageId)
    args.putBoolean(ARG_SHOW_INBOX_ON_SETTINGS_PAGE, showInboxOnSettingsPage)
    fragment.arguments = args
    return fragment
}

private const val ARG_SETTINGS_PAGE_ID = "arg_settings_page_id"
/**
 * This key is internal because SettingsFragment reads it.
 */
internal const val ARG_SHOW_INBOX_ON_SETTINGS_PAGE = "arg_show_inbox_on_settings_page"
