/*
 * Bundles what mParticle start-up takes: context, API credentials, FCM sender id, starting
 * identity, data plan and consent string. Work runs on RxJava's io scheduler by default.
 */
package com.evtetec.telx.mparticle

import android.content.Context
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

data class MParticleInitData(
    val context: Context,
    val apiKey: String,
    val apiSecret: String,
    val fcmSenderId: String,
    val identity: MParticleBase,
    val dataPlanId: String,
    val dataPlanVersion: Int,
    val oneTrustConsent: String,
    val ioScheduler: Scheduler = Schedulers.io()
)
