/*
 * Builds an explicit HomeActivity intent with the tab name under ARG_TAB_NAME. A null name is
 * still stored as an extra.
 */
package com.evtetec.activity.home

import android.content.Context
import android.content.Intent

public const val ARG_TAB_NAME: String = "com.evtetec.home.HomeActivity.ArgumentTabName"

public fun createIntent(context: Context, tabName: String?): Intent {
    return Intent(context, HomeActivity::class.java)
        .apply { putExtra(ARG_TAB_NAME, tabName) }
}
