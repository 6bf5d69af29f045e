/*
 * Builds an explicit intent that launches MarketingPrivacyActivity from the given context.
 */
package com.evtetec.libmarketingprivacy

import android.content.Context
import android.content.Intent

fun createIntent(context: Context): Intent {
    return Intent(context, MarketingPrivacyActivity::class.java)
}
