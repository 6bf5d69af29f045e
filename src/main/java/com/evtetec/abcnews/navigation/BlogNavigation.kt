/*
 * Serves BrowseNavigator requests through ActivityNavigator, building the blog layout intent from
 * the argument's id and focusedComponentId.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.cuento.layout.blog.createIntent
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.BrowseNavigator

class BlogNavigation(activity: Activity) : ActivityNavigator<Arguments.BrowseArguments>(
    activity,
    { createIntent(activity, it.id, it.focusedComponentId) }),
    BrowseNavigator
