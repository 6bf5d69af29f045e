/*
 * Holds a notification's type string and big-picture string, both defaulting to empty.
 */
package com.soldedor.android.models.notification

data class BigPictureStyleNotification(
    var type: String = "",
    var big_picture: String = ""
)
