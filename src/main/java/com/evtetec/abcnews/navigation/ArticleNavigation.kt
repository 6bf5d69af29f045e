/*
 * Serves AccountNavigator requests by giving ActivityNavigator the activity and a lambda that
 * builds the article intent from the argument's id and inlineVideoMuted flag.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.cuento.entity.article.createArticleIntent
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.AccountNavigator
import com.evtetec.navigation.Arguments

class ArticleNavigation(activity: Activity) : ActivityNavigator<Arguments.AccountArguments>(
    activity,
    { createArticleIntent(activity, it.id, it.inlineVideoMuted) }),
    AccountNavigator
