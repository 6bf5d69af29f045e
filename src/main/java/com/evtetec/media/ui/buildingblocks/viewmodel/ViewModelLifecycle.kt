/*
 * Declares the lifecycle a feature part follows: it binds to a parent, receives events, and
 * unbinds.
 */
package com.evtetec.media.ui.buildingblocks.viewmodel

import com.evtetec.media.ui.buildingblocks.actions.Action2

interface ViewModelLifecycle {
    fun onEvent(event: Action2)
    fun bind(parent: FeatureViewModel)
    fun unbind()
}
