package com.evtetec.abcnews.application.injection

import android.app.Activity
import com.evtetec.libdeeplink.execution.NavigatorFactory

/**
 * Supplies the deep link executors that can be used from the given [Activity].
 */
interface DeepLinkExecutorProvider {

    /**
     * The activity is passed in, so implementations can tie the returned factories to it.
     */
    fun deepLinkExecutors(activity: Activity): List<NavigatorFactory<*, *>>
}
