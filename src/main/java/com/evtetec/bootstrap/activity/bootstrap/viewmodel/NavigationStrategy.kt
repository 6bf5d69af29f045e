/*
 * Picks how bootstrap navigates: the default navigation source, or a deep link given by its uri.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.net.Uri

sealed class NavigationStrategy {
    object DefaultStrategy : NavigationStrategy()
    data class DeepLink(val uri: Uri) : NavigationStrategy()
}
