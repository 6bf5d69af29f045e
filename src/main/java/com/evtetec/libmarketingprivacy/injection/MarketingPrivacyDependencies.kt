/*
 * Bundles a MarketingPrivacyService and an EventChainNode with two RxJava schedulers. Unless
 * callers pass others, mainScheduler defaults to the Android main thread and ioScheduler to
 * Schedulers.io().
 */
package com.evtetec.libmarketingprivacy.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

data class MarketingPrivacyDependencies(
    val marketingPrivacyService: MarketingPrivacyService,
    val courier: EventChainNode,
    val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    val ioScheduler: Scheduler = Schedulers.io()
)
