/*
 * Serves NewsNavigator requests with an image gallery intent built from the argument's id, type,
 * initialPosition and enableRecirculation, passed to ImageGalleryIntents in that order.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.gallery.ImageGalleryIntents
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.NewsNavigator

class GalleryNavigation(activity: Activity) : ActivityNavigator<Arguments.NewsArguments>(
    activity,
    { ImageGalleryIntents.createIntent(activity, it.id, it.type, it.initialPosition, it.enableRecirculation) }),
    NewsNavigator
