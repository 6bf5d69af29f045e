/*
 * Display-ad switch; it stays on unless enabled is set false.
 */
package com.soldedor.android.models.advertising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleDisplay(val enabled: Boolean = true) : Parcelable
