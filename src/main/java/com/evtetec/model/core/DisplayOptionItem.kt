/*
 * Parcelable record of a target's selected display layout, its verticals and a drawable resource
 * icon.
 */
package com.evtetec.model.core

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayOptionItem(
    val target: String,
    val selectedDisplayOption: DisplayLayout,
    val verticals: List<DisplayOptionVertical>,
    @DrawableRes val icon: Int,
) : Parcelable
