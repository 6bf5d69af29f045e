/*
 * Holds a file-private log tag string, compiled into class GoogleAdManagerKt.
 */
@file:JvmName("GoogleAdManagerKt")

package com.soldedor.android.ads

private const val GOOGLE_AD_MANAGER_TAG = "GoogleAdManager"
