/*
 * Groups the activity, string, colour and snackbar helpers and the resources into one value, so
 * they can be passed around together.
 */
package com.evtetec.media.video.injection

import android.content.res.Resources
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ColorProvider
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper

data class VideoPlayerViewHelpers(
    val activityHelper: ActivityHelper,
    val stringHelper: StringHelper,
    val colorHelper: ColorProvider,
    val snackBarHelper: SnackBarHelper,
    val resources: Resources
)
