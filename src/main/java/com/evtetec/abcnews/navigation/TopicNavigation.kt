/*
 * Serves GuideNavigator requests through ActivityNavigator with the topic layout intent that
 * TopicLayoutIntents.newIntent builds from the argument's id.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.cuento.entity.topic.TopicLayoutIntents
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.GuideNavigator

class TopicNavigation(activity: Activity) : ActivityNavigator<Arguments.GuideArguments>(
    activity,
    { TopicLayoutIntents.newIntent(activity, it.id) }),
    GuideNavigator
