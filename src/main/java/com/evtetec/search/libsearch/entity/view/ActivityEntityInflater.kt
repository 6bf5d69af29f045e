/*
 * Adapts the generated ActivityEntityBinding.inflate call to a three-argument function so
 * EntityView can return it as its bindingInflater; the companion holds one shared instance that
 * keeps no state.
 */
package com.evtetec.search.libsearch.entity.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.search.libsearch.databinding.ActivityEntityBinding

internal class ActivityEntityInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivityEntityBinding> {

    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityEntityBinding {
        return ActivityEntityBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {

        val instance: ActivityEntityInflater = ActivityEntityInflater()

    }

}
