/*
 * VOD ad switch; a missing block or the default counts as on.
 */
package com.soldedor.android.models.advertising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleVod(val enabled: Boolean = true) : Parcelable
