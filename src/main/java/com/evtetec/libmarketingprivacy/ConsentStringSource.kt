/*
 * Reads the status once and emits its web-view consent script only when it is non-null and not
 * blank; otherwise completes empty.
 */
package com.evtetec.libmarketingprivacy

import com.evtetec.extension.rx.justMaybe
import io.reactivex.Maybe

fun observeConsentString(marketingPrivacyService: MarketingPrivacyService): Maybe<String> =
    marketingPrivacyService
        .statusOnce
        .flatMapMaybe { consentStatus ->
            val script = consentStatus.webViewConsentScript
            if (script != null && !script.isBlank()) script.justMaybe() else Maybe.empty<String>()
        }
