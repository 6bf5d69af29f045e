/*
 * Closed icon type whose only form wraps an Android drawable resource id.
 */
package com.evtetec.activity.home.model

import androidx.annotation.DrawableRes

sealed class Icon2 {

    class ResourceIcon(@DrawableRes val resId: Int) : Icon2()
}
