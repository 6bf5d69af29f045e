/*
 * Fragment-hosted counterpart of ExternalUrlNavigation: FragmentNavigator gets the fragment and a
 * lambda producing an ACTION_VIEW intent for the parsed argument url.
 */
package com.evtetec.abcnews.navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.DetailNavigator
import com.evtetec.navigation.FragmentNavigator

class FragmentExternalUrlNavigation(fragment: Fragment) :
    FragmentNavigator<Arguments.DetailArguments>(
        fragment,
        { Intent(Intent.ACTION_VIEW, Uri.parse(it.url)) }), DetailNavigator
